/*
 * Gives typed access to the webview_layout layout, whose one named view is the WebView stored in
 * wvContent. The subclass finds that view in the inflated tree and passes it to the protected
 * constructor. The inflate overloads create a new tree and the bind overloads wrap an existing
 * one, and those without a component argument pass DataBindingUtil.getDefaultComponent() on to
 * deprecated versions that give R.layout.webview_layout to ViewDataBinding.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class WebviewLayoutBinding extends ViewDataBinding {
  /**
   * The WebView found by the id wv_content inside the inflated layout.
   */
  @NonNull
  public final WebView wvContent;

  /**
   * wvContent must belong to the same tree as _root; the subclass passes 0 local fields because
   * nothing is observed.
   */
  protected WebviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvContent = wvContent;
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent lends only its layout parameters and the view is
    // returned unattached.
    return ViewDataBinding.<WebviewLayoutBinding>inflateInternal(inflater, R.layout.webview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<WebviewLayoutBinding>inflateInternal(inflater, R.layout.webview_layout, null, false, component);
  }

  public static WebviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by layout id, so the cast holds only for a view inflated from
    // webview_layout.
    return (WebviewLayoutBinding)bind(component, view, R.layout.webview_layout);
  }
}
