/*
 * Declares typed references to the confirm and description text views of the dialog_account_ban
 * layout, with static factories that inflate the layout or wrap an existing view. ViewDataBinding
 * supplies the concrete subclass, which passes both views to the protected constructor, and each
 * is kept in a final field.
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

public abstract class DialogAccountBanBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tvDesc;

  /**
   * The parameters are alphabetical, confirm before tvDesc, and the subclass must pass its views
   * in that order.
   */
  protected DialogAccountBanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.tvDesc = tvDesc;
  }

  /**
   * Uses the default component; when attachToParent is false, root only lends layout parameters.
   */
  @NonNull
  public static DialogAccountBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogAccountBanBinding>inflateInternal(inflater, R.layout.dialog_account_ban, root, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to the dialog's
   * container.
   */
  @NonNull
  public static DialogAccountBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAccountBanBinding>inflateInternal(inflater, R.layout.dialog_account_ban, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_account_ban instead of building a new one.
   */
  public static DialogAccountBanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountBanBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAccountBanBinding)bind(component, view, R.layout.dialog_account_ban);
  }
}
