/*
 * Exposes the single ImageView of the item_home_tab_search layout and gives static entry points to
 * inflate that layout or bind an existing view of it. All inflate overloads reach inflateInternal
 * with R.layout.item_home_tab_search, and both bind overloads pass the same layout id to the
 * library's bind. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent(), so callers normally need only the shorter overloads.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class ItemHomeTabSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  /**
   * Keeps the view found during mapping; _localFieldCount is passed up to size the tracking of
   * observables.
   */
  protected ItemHomeTabSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
  }

  @NonNull
  public static ItemHomeTabSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTabSearchBinding>inflateInternal(inflater, R.layout.item_home_tab_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTabSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemHomeTabSearchBinding>inflateInternal(inflater, R.layout.item_home_tab_search, null, false, component);
  }

  public static ItemHomeTabSearchBinding bind(@NonNull View view) {
    // The view must come from item_home_tab_search for the library to return this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTabSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid because the library chooses the concrete class from the layout id given
    // here.
    return (ItemHomeTabSearchBinding)bind(component, view, R.layout.item_home_tab_search);
  }
}
