/*
 * Declares typed references to the views of the account-login dialog layout, along with the static
 * ways to obtain them. The inflate overloads inflate R.layout.dialog_account_login through
 * inflateInternal. The bind overloads wrap a view that is already inflated. Both paths return this
 * abstract type, and a concrete subclass fills the final fields through the protected constructor.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class DialogAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final View headSpace;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteId;

  @NonNull
  public final ImageView ivDeletePw;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView viewLogin;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * DialogAccountLoginBindingImpl passes 0. Each view argument is stored unchanged in the field of
   * the same name.
   */
  protected DialogAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etId, EditText etPw, View headSpace, ImageView ivBack, ImageView ivDeleteId,
      ImageView ivDeletePw, ImageView ivEye, TextView viewLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etId = etId;
    this.etPw = etPw;
    this.headSpace = headSpace;
    this.ivBack = ivBack;
    this.ivDeleteId = ivDeleteId;
    this.ivDeletePw = ivDeletePw;
    this.ivEye = ivEye;
    this.viewLogin = viewLogin;
  }

  @NonNull
  public static DialogAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to root. With false, root only supplies
    // layout parameters. A null root gives neither.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding type to build
    // for it.
    return ViewDataBinding.<DialogAccountLoginBinding>inflateInternal(inflater, R.layout.dialog_account_login, root, attachToParent, component);
  }

  @NonNull
  public static DialogAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned binding's root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's own layout parameters from the XML are not resolved against
    // any container.
    return ViewDataBinding.<DialogAccountLoginBinding>inflateInternal(inflater, R.layout.dialog_account_login, null, false, component);
  }

  public static DialogAccountLoginBinding bind(@NonNull View view) {
    // Expects a view inflated from dialog_account_login. The cast in the overload below relies on
    // the binding for that layout being this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast without a check, so a view from another layout would
    // fail here with a ClassCastException.
    return (DialogAccountLoginBinding)bind(component, view, R.layout.dialog_account_login);
  }
}
