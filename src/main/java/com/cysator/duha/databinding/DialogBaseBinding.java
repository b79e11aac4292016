/*
 * Declares a binding for the base dialog layout that exposes two views, a FrameLayout container
 * and a shadow view. It also provides the static inflate and bind entry points that return it. All
 * of them delegate to ViewDataBinding with R.layout.dialog_base. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), and a subclass supplies the views through the
 * protected constructor.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class DialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View shadow;

  /**
   * Keeps the two views as given. _localFieldCount is passed through unchanged to ViewDataBinding.
   */
  protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.shadow = shadow;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // If attachToParent is true, the inflated layout is added to root. Otherwise root, when not
    // null, only provides layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates dialog_base and returns the binding built for it, cast to this
    // type.
    return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dialog_base, root, attachToParent, component);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root view detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dialog_base, null, false, component);
  }

  public static DialogBaseBinding bind(@NonNull View view) {
    // The view should come from dialog_base, or the cast in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The unchecked cast assumes the base bind produced a DialogBaseBinding.
    return (DialogBaseBinding)bind(component, view, R.layout.dialog_base);
  }
}
