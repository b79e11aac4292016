/*
 * Gives callers the single FrameLayout container of the item_message_native_ad layout, into which
 * other views can be placed. Its factories either inflate that layout or bind to a view that
 * already exists. All of them hand R.layout.item_message_native_ad to the data binding library,
 * which chooses the concrete binding class. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the older overloads that take a component are
 * deprecated.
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

public abstract class ItemMessageNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frContainer;

  /**
   * frContainer arrives already located by the subclass, so the constructor only stores it in the
   * final field.
   */
  protected ItemMessageNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
  }

  @NonNull
  public static ItemMessageNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only provides layout params and the
    // view is not added to it.
    return ViewDataBinding.<ItemMessageNativeAdBinding>inflateInternal(inflater, R.layout.item_message_native_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root view gets no container layout params.
    return ViewDataBinding.<ItemMessageNativeAdBinding>inflateInternal(inflater, R.layout.item_message_native_ad, null, false, component);
  }

  public static ItemMessageNativeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageNativeAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding type is produced. The cast therefore holds only for a
    // view inflated from item_message_native_ad.
    return (ItemMessageNativeAdBinding)bind(component, view, R.layout.item_message_native_ad);
  }
}
