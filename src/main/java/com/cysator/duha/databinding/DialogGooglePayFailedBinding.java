/*
 * Gives typed access to the confirm text view of a dialog layout, either by inflating the layout
 * or by binding a view already inflated from it. Overloads without a component argument use the
 * default component and forward to the overloads taking one. Those overloads pass the layout id to
 * ViewDataBinding, and the subclass supplies the view for confirm.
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

public abstract class DialogGooglePayFailedBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  /**
   * The field is final and set only here, so it keeps pointing at the view found when the binding
   * was created.
   */
  protected DialogGooglePayFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
  }

  @NonNull
  public static DialogGooglePayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGooglePayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogGooglePayFailedBinding>inflateInternal(inflater, R.layout.dialog_google_pay_failed, root, attachToParent, component);
  }

  @NonNull
  public static DialogGooglePayFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGooglePayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root's layout parameters unresolved against any container.
    return ViewDataBinding.<DialogGooglePayFailedBinding>inflateInternal(inflater, R.layout.dialog_google_pay_failed, null, false, component);
  }

  public static DialogGooglePayFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGooglePayFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the same layout the inflate overloads use, and the result is
    // cast to this type.
    return (DialogGooglePayFailedBinding)bind(component, view, R.layout.dialog_google_pay_failed);
  }
}
