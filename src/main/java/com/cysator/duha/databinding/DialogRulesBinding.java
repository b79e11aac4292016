/*
 * Typed view holder for the dialog_rules layout that keeps its two buttons, btnRefuse and
 * btnRequest, in public final fields. The inflate overloads create the view tree from
 * R.layout.dialog_rules, and the bind overloads wrap an existing one. Each overload without a
 * component looks up DataBindingUtil.getDefaultComponent() and delegates to the deprecated version
 * that takes it.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class DialogRulesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final Button btnRequest;

  /**
   * The buttons arrive already resolved by the subclass and are never reassigned.
   */
  protected DialogRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRefuse, Button btnRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefuse = btnRefuse;
    this.btnRequest = btnRequest;
  }

  @NonNull
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Passing root lets the inflated layout take root's layout params even when attachToParent is
    // false.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogRulesBinding>inflateInternal(inflater, R.layout.dialog_rules, root, attachToParent, component);
  }

  @NonNull
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRulesBinding>inflateInternal(inflater, R.layout.dialog_rules, null, false, component);
  }

  public static DialogRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding returns for view to this type.
    return (DialogRulesBinding)bind(component, view, R.layout.dialog_rules);
  }
}
