/*
 * Declares typed references for the dialog_account_info layout: a close image, text views showing
 * the user id and password, and two copy text views. Static factories either inflate the layout or
 * wrap an existing view; in both cases ViewDataBinding supplies the concrete subclass, which
 * passes the views to the protected constructor. Each reference is final and assigned once.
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

public abstract class DialogAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userPassword;

  @NonNull
  public final TextView viewCopyId;

  @NonNull
  public final TextView viewCopyPassword;

  /**
   * The view parameters are alphabetical: ivClose, userId, userPassword, viewCopyId,
   * viewCopyPassword. Four of them are TextViews, so a subclass passing them in another order
   * would not fail a cast and would silently put views into the wrong fields.
   */
  protected DialogAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView userId, TextView userPassword, TextView viewCopyId,
      TextView viewCopyPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.userId = userId;
    this.userPassword = userPassword;
    this.viewCopyId = viewCopyId;
    this.viewCopyPassword = viewCopyPassword;
  }

  /**
   * Uses the default component; the new root is attached to root only when attachToParent is true.
   */
  @NonNull
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with R.layout.dialog_account_info, so the returned
   * binding always matches this layout.
   */
  @Deprecated
  @NonNull
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogAccountInfoBinding>inflateInternal(inflater, R.layout.dialog_account_info, root, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the caller places getRoot() in the dialog itself.
   */
  @NonNull
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAccountInfoBinding>inflateInternal(inflater, R.layout.dialog_account_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_account_info; no new tree is created.
   */
  public static DialogAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from dialog_account_info; a view from another layout does not
   * yield this binding type.
   */
  @Deprecated
  public static DialogAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAccountInfoBinding)bind(component, view, R.layout.dialog_account_info);
  }
}
