/*
 * Exposes the views of a locked-media overlay: a background image, a lock icon, a text and a
 * subscribe row with its icon and label. Static factories inflate the layout or bind to an
 * existing tree. Every factory ends in ViewDataBinding with the same integer, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutMediaLockedBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llSubscribeVip;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvVip;

  /**
   * The views are stored once and never reassigned. Several parameters share a type, such as lock
   * and ivVip, or text and tvVip, so the caller must pass them in this exact order.
   */
  protected LayoutMediaLockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivBg, ImageView ivVip, LinearLayout llSubscribeVip, ImageView lock,
      TextView text, TextView tvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivVip = ivVip;
    this.llSubscribeVip = llSubscribeVip;
    this.lock = lock;
    this.text = text;
    this.tvVip = tvVip;
  }

  /**
   * Binds to an already inflated view rather than creating a new tree.
   */
  public static LayoutMediaLockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMediaLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params to the inflated view, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMediaLockedBinding bind(@NonNull View view, @Nullable Object component) {
    // The integer must match the one in the inflate factories. The cast narrows the library's base
    // return type.
    return (LayoutMediaLockedBinding) ViewDataBinding.bind(component, view, 2131558743);
  }

  @Deprecated
  @NonNull
  public static LayoutMediaLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMediaLockedBinding>inflateInternal(inflater, 2131558743, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMediaLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload with a null parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMediaLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a tree with no parent, and the caller must attach it.
    return ViewDataBinding.<LayoutMediaLockedBinding>inflateInternal(inflater, 2131558743, null, false, component);
  }
}
