/*
 * Gives callers a typed binding for the item_do_not_disturb_view layout, with direct references to
 * two of its views, btnClick and btnSwitch. The inflate overloads inflate the layout, and the bind
 * overloads wrap a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. All paths reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_do_not_disturb_view.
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
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ItemDoNotDisturbViewBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so any view class under that id satisfies the cast made when the binding
   * is built.
   */
  @NonNull
  public final View btnClick;

  /**
   * SwitchButton comes from the com.kyleduo.switchbutton library, and the layout's view under this
   * id must be of that class.
   */
  @NonNull
  public final SwitchButton btnSwitch;

  /**
   * The view references are stored exactly as passed, with no null or type checks here; the
   * subclass supplies them from its mapped binding array.
   */
  protected ItemDoNotDisturbViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnClick, SwitchButton btnSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClick = btnClick;
    this.btnSwitch = btnSwitch;
  }

  @NonNull
  public static ItemDoNotDisturbViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoNotDisturbViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null component that is not a DataBindingComponent makes the superclass throw
    // IllegalArgumentException.
    return ViewDataBinding.<ItemDoNotDisturbViewBinding>inflateInternal(inflater, R.layout.item_do_not_disturb_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoNotDisturbViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoNotDisturbViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach binding.getRoot() somewhere itself.
    return ViewDataBinding.<ItemDoNotDisturbViewBinding>inflateInternal(inflater, R.layout.item_do_not_disturb_view, null, false, component);
  }

  public static ItemDoNotDisturbViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoNotDisturbViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding is for this layout; another layout's binding raises
    // ClassCastException.
    return (ItemDoNotDisturbViewBinding)bind(component, view, R.layout.item_do_not_disturb_view);
  }
}
