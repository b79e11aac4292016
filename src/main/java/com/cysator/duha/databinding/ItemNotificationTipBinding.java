/*
 * Declares the binding type for item_notification_tip, which exposes the ivClose ImageView and the
 * tvOpen TextView, along with factories that produce it. The three-argument and one-argument
 * inflate overloads delegate to their component-taking twins with DataBindingUtil's default
 * component, and those inflate R.layout.item_notification_tip through inflateInternal. bind
 * instead attaches to an already inflated view. The constructor stores whatever views the subclass
 * resolved.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class ItemNotificationTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOpen;

  protected ItemNotificationTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvOpen) {
    // The superclass is set up before the fields are assigned, because a Java constructor must
    // call super first. The local field count is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvOpen = tvOpen;
  }

  @NonNull
  public static ItemNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationTipBinding>inflateInternal(inflater, R.layout.item_notification_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ItemNotificationTipBinding>inflateInternal(inflater, R.layout.item_notification_tip, null, false, component);
  }

  public static ItemNotificationTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotificationTipBinding)bind(component, view, R.layout.item_notification_tip);
  }
}
