/*
 * Typed view holder for dialog_vip_quit_reminder that holds its cancel and confirm TextViews in
 * public final fields. The static inflate overloads create the layout from
 * R.layout.dialog_vip_quit_reminder, and the bind overloads wrap an existing view. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and call their
 * deprecated counterparts, so the deprecated ones make the real ViewDataBinding calls.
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

public abstract class DialogVipQuitReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * tvCancel and tvConfirm are assigned once here and stay fixed for the binding's life.
   */
  protected DialogVipQuitReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogVipQuitReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is true, the inflated tree is added to root as a child.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipQuitReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogVipQuitReminderBinding>inflateInternal(inflater, R.layout.dialog_vip_quit_reminder, root, attachToParent, component);
  }

  @NonNull
  public static DialogVipQuitReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipQuitReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVipQuitReminderBinding>inflateInternal(inflater, R.layout.dialog_vip_quit_reminder, null, false, component);
  }

  public static DialogVipQuitReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipQuitReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result.
    return (DialogVipQuitReminderBinding)bind(component, view, R.layout.dialog_vip_quit_reminder);
  }
}
