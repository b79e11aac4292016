/*
 * Typed handle for the fragment_login layout. It exposes a policy checkbox, three LinearLayout
 * rows, a close image and a policy text as final fields. Instances come from the inflate
 * overloads, which create a new tree from R.layout.fragment_login, or from bind, which wraps an
 * existing root. The variants without a component argument supply DataBindingUtil's default
 * component and delegate to the deprecated ones.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreePolicy;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final LinearLayout llUserId;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final TextView tvPolicy;

  /**
   * llFacebook, llGoogle and llUserId all have the LinearLayout type, so argument order is the
   * only thing that ties each field to its view.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreePolicy, LinearLayout llFacebook, LinearLayout llGoogle, LinearLayout llUserId,
      ImageView loginClose, TextView tvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreePolicy = cbAgreePolicy;
    this.llFacebook = llFacebook;
    this.llGoogle = llGoogle;
    this.llUserId = llUserId;
    this.loginClose = loginClose;
    this.tvPolicy = tvPolicy;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToParent, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this on a view that is the root of fragment_login; the result is cast to this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
