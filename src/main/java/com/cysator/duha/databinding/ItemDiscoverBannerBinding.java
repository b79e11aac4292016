/*
 * Gives callers a typed binding for the item_discover_banner layout. The inflate overloads inflate
 * it, and the bind overloads attach a binding to a view already inflated from it. Overloads that
 * lack a component argument fill in DataBindingUtil.getDefaultComponent(), which may be null, and
 * call the overload that takes one. All paths end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_discover_banner.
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

public abstract class ItemDiscoverBannerBinding extends ViewDataBinding {
  protected ItemDiscoverBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The superclass casts component to DataBindingComponent and throws IllegalArgumentException
    // for a non-null value of another type. attachToRoot true adds the inflated view to root.
    return ViewDataBinding.<ItemDiscoverBannerBinding>inflateInternal(inflater, R.layout.item_discover_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so layout params on the layout's root view are not
    // resolved against a container.
    return ViewDataBinding.<ItemDiscoverBannerBinding>inflateInternal(inflater, R.layout.item_discover_banner, null, false, component);
  }

  public static ItemDiscoverBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this subclass fails with ClassCastException if the view's binding belongs to a
    // different layout.
    return (ItemDiscoverBannerBinding)bind(component, view, R.layout.item_discover_banner);
  }
}
