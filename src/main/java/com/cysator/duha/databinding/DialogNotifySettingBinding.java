/*
 * Binding entry point for the dialog_notify_setting layout, which exposes no id'd views, so the
 * class carries no fields and only supplies the inflate and bind overloads. Each overload passes
 * R.layout.dialog_notify_setting to ViewDataBinding.inflateInternal or bind. The component-free
 * forms substitute DataBindingUtil.getDefaultComponent().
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

public abstract class DialogNotifySettingBinding extends ViewDataBinding {
  /**
   * With no view fields to fill, the constructor only forwards its arguments to ViewDataBinding.
   */
  protected DialogNotifySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, root gives only layout params, and the caller attaches the
    // result.
    return ViewDataBinding.<DialogNotifySettingBinding>inflateInternal(inflater, R.layout.dialog_notify_setting, root, attachToParent, component);
  }

  @NonNull
  public static DialogNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached, with no parent layout params.
    return ViewDataBinding.<DialogNotifySettingBinding>inflateInternal(inflater, R.layout.dialog_notify_setting, null, false, component);
  }

  public static DialogNotifySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotifySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is keyed to dialog_notify_setting, so the view must be that layout's root.
    return (DialogNotifySettingBinding)bind(component, view, R.layout.dialog_notify_setting);
  }
}
