/*
 * Exposes the item_about_us_header layout with one typed child, a TextView that is set once in the
 * constructor. Callers create the binding through inflate, which builds the views from the layout
 * resource, or through bind, which wraps views already inflated. Every default-component overload
 * forwards to its deprecated twin, which passes the component and layout id to ViewDataBinding.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class ItemAboutUsHeaderBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; the implementing subclass fills it from mapped slot 1.
   */
  @NonNull
  public final TextView appVersion;

  protected ItemAboutUsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
  }

  @NonNull
  public static ItemAboutUsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAboutUsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAboutUsHeaderBinding>inflateInternal(inflater, R.layout.item_about_us_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAboutUsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAboutUsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied, and the
    // caller attaches the returned root.
    return ViewDataBinding.<ItemAboutUsHeaderBinding>inflateInternal(inflater, R.layout.item_about_us_header, null, false, component);
  }

  public static ItemAboutUsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAboutUsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAboutUsHeaderBinding)bind(component, view, R.layout.item_about_us_header);
  }
}
