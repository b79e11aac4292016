/*
 * Gives typed access to the view_windows layout: eleven public final fields hold a background
 * view, a shine view, three call buttons, three click buttons and the bindings of three included
 * item_windows layouts. The subclass finds each of these in the inflated tree and passes them to
 * the protected constructor, which only stores them. The inflate and bind overloads work as they
 * do for the other layout bindings: versions without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to deprecated versions that pass R.layout.view_windows
 * to ViewDataBinding.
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

public abstract class ViewWindowsBinding extends ViewDataBinding {
  @NonNull
  public final View bgWindows;

  @NonNull
  public final Button call1;

  @NonNull
  public final Button call2;

  @NonNull
  public final Button call3;

  @NonNull
  public final Button click1;

  @NonNull
  public final Button click2;

  @NonNull
  public final Button click3;

  /**
   * item1 to item3 are child bindings, not views. Their included views are reached through each
   * binding's getRoot().
   */
  @NonNull
  public final ItemWindowsBinding item1;

  @NonNull
  public final ItemWindowsBinding item2;

  @NonNull
  public final ItemWindowsBinding item3;

  @NonNull
  public final View viewShine;

  /**
   * _localFieldCount is the number of observed slots ViewDataBinding keeps for this binding; the
   * subclass passes 3, one for each included item. Every view argument must come from the same
   * inflated tree.
   */
  protected ViewWindowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgWindows, Button call1, Button call2, Button call3, Button click1, Button click2,
      Button click3, ItemWindowsBinding item1, ItemWindowsBinding item2, ItemWindowsBinding item3,
      View viewShine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgWindows = bgWindows;
    this.call1 = call1;
    this.call2 = call2;
    this.call3 = call3;
    this.click1 = click1;
    this.click2 = click2;
    this.click3 = click3;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.viewShine = viewShine;
  }

  @NonNull
  public static ViewWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent supplies layout parameters only and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWindowsBinding>inflateInternal(inflater, R.layout.view_windows, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout parameters and is not attached.
    return ViewDataBinding.<ViewWindowsBinding>inflateInternal(inflater, R.layout.view_windows, null, false, component);
  }

  public static ViewWindowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWindowsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding being resolved by this layout's id, so it holds only for a
    // view from view_windows.
    return (ViewWindowsBinding)bind(component, view, R.layout.view_windows);
  }
}
