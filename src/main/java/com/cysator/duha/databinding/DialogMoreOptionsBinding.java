/*
 * Gives typed access to the block row, the report row and the cancel text of the
 * dialog_more_options layout, by inflating the layout or by binding to a root that already holds
 * it. Every inflate and bind overload forwards R.layout.dialog_more_options to
 * ViewDataBinding.inflateInternal or bind. The component-free overloads add
 * DataBindingUtil.getDefaultComponent(). A subclass constructor sets the three final view fields
 * exactly once.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class DialogMoreOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final TextView tvCancel;

  protected DialogMoreOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBlock, LinearLayout llReport, TextView tvCancel) {
    // _localFieldCount is forwarded unchanged, and the subclass supplies the views already cast to
    // LinearLayout and TextView.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBlock = llBlock;
    this.llReport = llReport;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, root is used only for layout params, and adding the returned root
    // is left to the caller.
    return ViewDataBinding.<DialogMoreOptionsBinding>inflateInternal(inflater, R.layout.dialog_more_options, root, attachToParent, component);
  }

  @NonNull
  public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false give a detached root with no parent layout params.
    return ViewDataBinding.<DialogMoreOptionsBinding>inflateInternal(inflater, R.layout.dialog_more_options, null, false, component);
  }

  public static DialogMoreOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMoreOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is keyed to dialog_more_options, so the view must be that layout's root.
    return (DialogMoreOptionsBinding)bind(component, view, R.layout.dialog_more_options);
  }
}
