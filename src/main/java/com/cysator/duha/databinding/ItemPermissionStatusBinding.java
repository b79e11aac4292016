/*
 * Declares the binding type for item_permission_status, which exposes two ImageViews, ivLabel and
 * ivStatus, and two TextViews, tvAllow and tvLabel. The inflate overloads supply DataBindingUtil's
 * default component when the caller gives none and inflate R.layout.item_permission_status via
 * inflateInternal. bind wraps a view that was already inflated. The protected constructor takes
 * the four views, resolved by the subclass, in field order.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class ItemPermissionStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvLabel;

  protected ItemPermissionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLabel, ImageView ivStatus, TextView tvAllow, TextView tvLabel) {
    // Each view is assigned once after super runs and never reassigned, since the fields are
    // final.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabel = ivLabel;
    this.ivStatus = ivStatus;
    this.tvAllow = tvAllow;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ItemPermissionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPermissionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPermissionStatusBinding>inflateInternal(inflater, R.layout.item_permission_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPermissionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPermissionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPermissionStatusBinding>inflateInternal(inflater, R.layout.item_permission_status, null, false, component);
  }

  public static ItemPermissionStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPermissionStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was built for R.layout.item_permission_status.
    return (ItemPermissionStatusBinding)bind(component, view, R.layout.item_permission_status);
  }
}
