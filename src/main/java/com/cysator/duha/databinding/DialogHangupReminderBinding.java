/*
 * Gives typed access to the two text views of the dialog_hangup_reminder layout, created by
 * inflating the layout or by binding a view already inflated from it. Overloads without a
 * component argument fetch the default component and forward to the overloads that accept one.
 * Those overloads pass the layout id to ViewDataBinding, and the subclass decides which found view
 * fills no and which fills yes.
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

public abstract class DialogHangupReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  /**
   * Both fields are final and set only here, so they keep referring to the views found when the
   * binding was created.
   */
  protected DialogHangupReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView no, TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.no = no;
    this.yes = yes;
  }

  @NonNull
  public static DialogHangupReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true the tree is added to root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHangupReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogHangupReminderBinding>inflateInternal(inflater, R.layout.dialog_hangup_reminder, root, attachToParent, component);
  }

  @NonNull
  public static DialogHangupReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHangupReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<DialogHangupReminderBinding>inflateInternal(inflater, R.layout.dialog_hangup_reminder, null, false, component);
  }

  public static DialogHangupReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHangupReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_hangup_reminder, and the returned binding is cast to
    // this type.
    return (DialogHangupReminderBinding)bind(component, view, R.layout.dialog_hangup_reminder);
  }
}
