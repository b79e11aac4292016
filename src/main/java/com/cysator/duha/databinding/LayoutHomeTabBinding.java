/*
 * Exposes a scrolling list and a shadow view from one tab layout, and offers factories that
 * inflate that layout or bind to an existing tree. Every factory reaches ViewDataBinding with the
 * same integer, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final View shadow;

  /**
   * The subclass passes the views by position, and both parameters are typed separately, so the
   * order cannot be mixed up silently.
   */
  protected LayoutHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.shadow = shadow;
  }

  public static LayoutHomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params to the inflated view, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // This integer must match the one in every inflate factory, so that bind and inflate describe
    // the same layout.
    return (LayoutHomeTabBinding) ViewDataBinding.bind(component, view, 2131558740);
  }

  @Deprecated
  @NonNull
  public static LayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeTabBinding>inflateInternal(inflater, 2131558740, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached and without parent layout params.
    return ViewDataBinding.<LayoutHomeTabBinding>inflateInternal(inflater, 2131558740, null, false, component);
  }
}
