/*
 * Gives typed access to one text input and two text views of the dialog_delete_account_reminder
 * layout, either by inflating that layout or by binding a view already inflated from it. Each
 * overload without a component argument fetches the default component and forwards to the overload
 * that takes one. That overload passes the layout id to ViewDataBinding. The concrete subclass
 * decides which found view goes into which field.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class DialogDeleteAccountReminderBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  /**
   * The three fields are final and set only here, so they keep pointing at the views found when
   * this binding was created.
   */
  protected DialogDeleteAccountReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInput, TextView no, TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.no = no;
    this.yes = yes;
  }

  @NonNull
  public static DialogDeleteAccountReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAccountReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteAccountReminderBinding>inflateInternal(inflater, R.layout.dialog_delete_account_reminder, root, attachToParent, component);
  }

  @NonNull
  public static DialogDeleteAccountReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAccountReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the layout root's size attributes are not resolved against
    // any container.
    return ViewDataBinding.<DialogDeleteAccountReminderBinding>inflateInternal(inflater, R.layout.dialog_delete_account_reminder, null, false, component);
  }

  public static DialogDeleteAccountReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteAccountReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_delete_account_reminder, and the result is cast to this
    // type.
    return (DialogDeleteAccountReminderBinding)bind(component, view, R.layout.dialog_delete_account_reminder);
  }
}
