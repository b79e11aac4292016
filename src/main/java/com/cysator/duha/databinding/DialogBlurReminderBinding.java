/*
 * Exposes the three views of the blur-reminder dialog layout, a CheckBox and two TextViews, as
 * final fields. It also provides static factories to create or attach the binding. The inflate
 * overloads inflate R.layout.dialog_blur_reminder via inflateInternal, and the bind overloads wrap
 * an existing view. Each path uses DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class DialogBlurReminderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView keep;

  @NonNull
  public final TextView remove;

  /**
   * Assigns the three views directly. _localFieldCount is forwarded to ViewDataBinding.
   */
  protected DialogBlurReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check, TextView keep, TextView remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.keep = keep;
    this.remove = remove;
  }

  @NonNull
  public static DialogBlurReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is true, the inflated root joins root. When it is false, root, if not
    // null, only shapes the layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBlurReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Returns the binding that inflateInternal builds for dialog_blur_reminder.
    return ViewDataBinding.<DialogBlurReminderBinding>inflateInternal(inflater, R.layout.dialog_blur_reminder, root, attachToParent, component);
  }

  @NonNull
  public static DialogBlurReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with no parent, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBlurReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's XML layout parameters unresolved.
    return ViewDataBinding.<DialogBlurReminderBinding>inflateInternal(inflater, R.layout.dialog_blur_reminder, null, false, component);
  }

  public static DialogBlurReminderBinding bind(@NonNull View view) {
    // Expects a view inflated from dialog_blur_reminder; the overload below relies on that for its
    // cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlurReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast without a check; a view from another layout causes a
    // ClassCastException.
    return (DialogBlurReminderBinding)bind(component, view, R.layout.dialog_blur_reminder);
  }
}
