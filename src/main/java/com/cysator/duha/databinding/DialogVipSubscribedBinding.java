/*
 * Typed view holder for dialog_vip_subscribed with a single public field, the tvContinue TextView.
 * Static inflate overloads build the tree from R.layout.dialog_vip_subscribed, and bind overloads
 * wrap one already inflated. Each overload lacking a component argument asks
 * DataBindingUtil.getDefaultComponent() for one before delegating to the deprecated overload that
 * takes it.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class DialogVipSubscribedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContinue;

  /**
   * The subclass finds tvContinue in the tree and passes it in; the field is then fixed.
   */
  protected DialogVipSubscribedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContinue = tvContinue;
  }

  @NonNull
  public static DialogVipSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogVipSubscribedBinding>inflateInternal(inflater, R.layout.dialog_vip_subscribed, root, attachToParent, component);
  }

  @NonNull
  public static DialogVipSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached and no parent layout params apply, since root is null and attachToParent
    // is false.
    return ViewDataBinding.<DialogVipSubscribedBinding>inflateInternal(inflater, R.layout.dialog_vip_subscribed, null, false, component);
  }

  public static DialogVipSubscribedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipSubscribedBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under this layout id from ViewDataBinding and casts it to this
    // type.
    return (DialogVipSubscribedBinding)bind(component, view, R.layout.dialog_vip_subscribed);
  }
}
