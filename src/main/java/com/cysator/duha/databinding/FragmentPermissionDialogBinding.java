/*
 * Holds typed references to the request button, close image and list of the
 * fragment_permission_dialog layout, and gives static factories that produce an instance. An
 * instance comes either from inflating that layout or from attaching to a view that is already
 * inflated. The overloads without a component argument fetch DataBindingUtil's default component
 * and forward to the deprecated overloads, which pass the layout id to ViewDataBinding. A concrete
 * subclass then fills the three final fields through the protected constructor.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.duha.R;

public abstract class FragmentPermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRequest;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Each view is assigned once here and never changes afterwards; _localFieldCount tells the base
   * class how many observable fields it must track for change callbacks.
   */
  protected FragmentPermissionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRequest, ImageView ivClose, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRequest = btnRequest;
    this.ivClose = ivClose;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentPermissionDialogBinding>inflateInternal(inflater, R.layout.fragment_permission_dialog, root, attachToParent, component);
  }

  @NonNull
  public static FragmentPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is neither attached nor given layout parameters
    // from a container.
    return ViewDataBinding.<FragmentPermissionDialogBinding>inflateInternal(inflater, R.layout.fragment_permission_dialog, null, false, component);
  }

  public static FragmentPermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class registered for this layout id, and the cast assumes
    // view was inflated from fragment_permission_dialog.
    return (FragmentPermissionDialogBinding)bind(component, view, R.layout.fragment_permission_dialog);
  }
}
