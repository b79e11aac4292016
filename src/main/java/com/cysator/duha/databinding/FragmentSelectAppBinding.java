/*
 * Holds a typed reference to the one list of the fragment_select_app layout, and provides static
 * factories for an instance. inflate builds a new tree from that layout, while bind wraps a view
 * already inflated from it. The overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated ones, which hand the layout id to ViewDataBinding. A
 * subclass sets rvItems once through the protected constructor.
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

import com.cysator.duha.R;

public abstract class FragmentSelectAppBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItems;

  protected FragmentSelectAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItems) {
    // _localFieldCount sizes the base class's table of observed fields; rvItems is a view
    // reference only.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItems = rvItems;
  }

  @NonNull
  public static FragmentSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the new tree is added under root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<FragmentSelectAppBinding>inflateInternal(inflater, R.layout.fragment_select_app, root, attachToParent, component);
  }

  @NonNull
  public static FragmentSelectAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the result is detached and lacks container layout parameters.
    return ViewDataBinding.<FragmentSelectAppBinding>inflateInternal(inflater, R.layout.fragment_select_app, null, false, component);
  }

  public static FragmentSelectAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_select_app, because the base bind selects the
    // binding class by that layout id.
    return (FragmentSelectAppBinding)bind(component, view, R.layout.fragment_select_app);
  }
}
