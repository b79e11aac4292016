/*
 * Binding entry point for the dialog_payment_failed layout, which has no id'd views, so the class
 * holds no fields and offers only the inflate and bind overloads. Every overload hands
 * R.layout.dialog_payment_failed to ViewDataBinding.inflateInternal or bind. The shorter forms use
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class DialogPaymentFailedBinding extends ViewDataBinding {
  /**
   * There are no view fields to assign, so the arguments go straight to ViewDataBinding.
   */
  protected DialogPaymentFailedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, root serves only for layout params, and the caller adds the root
    // view.
    return ViewDataBinding.<DialogPaymentFailedBinding>inflateInternal(inflater, R.layout.dialog_payment_failed, root, attachToParent, component);
  }

  @NonNull
  public static DialogPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached root that has no parent layout params.
    return ViewDataBinding.<DialogPaymentFailedBinding>inflateInternal(inflater, R.layout.dialog_payment_failed, null, false, component);
  }

  public static DialogPaymentFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the view up under dialog_payment_failed, so the view must be that layout's root.
    return (DialogPaymentFailedBinding)bind(component, view, R.layout.dialog_payment_failed);
  }
}
