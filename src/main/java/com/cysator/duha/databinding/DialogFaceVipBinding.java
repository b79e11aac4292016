/*
 * Provides typed handles to a container frame and a close text view of the dialog_face_vip layout,
 * produced by inflating the layout or by binding a view already inflated from it. Overloads
 * without a component fetch the default one and delegate to the overloads that take one. Those
 * overloads pass the layout id to ViewDataBinding, and the subclass decides which view fills each
 * field.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class DialogFaceVipBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final TextView tvClose;

  /**
   * Both fields are final and assigned only here, so they stay tied to the views found at
   * creation.
   */
  protected DialogFaceVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frContainer, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
    this.tvClose = tvClose;
  }

  @NonNull
  public static DialogFaceVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true the tree is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFaceVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogFaceVipBinding>inflateInternal(inflater, R.layout.dialog_face_vip, root, attachToParent, component);
  }

  @NonNull
  public static DialogFaceVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFaceVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<DialogFaceVipBinding>inflateInternal(inflater, R.layout.dialog_face_vip, null, false, component);
  }

  public static DialogFaceVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFaceVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_face_vip, and the result is cast to this type.
    return (DialogFaceVipBinding)bind(component, view, R.layout.dialog_face_vip);
  }
}
