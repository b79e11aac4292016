/*
 * Gives a binding for the view_ask_gift layout that exposes no child views. The static inflate
 * methods create a new tree, and bind wraps an existing one. Both delegate to ViewDataBinding,
 * which constructs the concrete subclass.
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

public abstract class ViewAskGiftBinding extends ViewDataBinding {
  /**
   * Takes no views because none are exposed. _localFieldCount still sets the size of
   * ViewDataBinding's observable-field listener table.
   */
  protected ViewAskGiftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewAskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the DataBindingComponent installed through DataBindingUtil, or null when none
    // is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_ask_gift and returns the binding of its root. When attachToRoot is
    // false, the parent only contributes layout params.
    return ViewDataBinding.<ViewAskGiftBinding>inflateInternal(inflater, R.layout.view_ask_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAskGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the tree comes back detached and its root's XML layout params are not
    // applied.
    return ViewDataBinding.<ViewAskGiftBinding>inflateInternal(inflater, R.layout.view_ask_gift, null, false, component);
  }

  public static ViewAskGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAskGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view_ask_gift tree, because the binding is found through that layout
    // id.
    return (ViewAskGiftBinding)bind(component, view, R.layout.view_ask_gift);
  }
}
