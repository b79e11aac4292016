/*
 * Gives typed access to a dialog layout with a title, two row containers, a divider and a cancel
 * label, plus static factories that create it. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with one fixed layout id, filling in the default binding
 * component when none is given. bind attaches to a tree that is already inflated. The concrete
 * subclass passes the located views into the protected constructor, and the public fields are then
 * ready for listeners.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPicFromBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * divider is typed as a plain View, so any widget type is accepted for it. The remaining
   * parameters must stay in the order the subclass passes them.
   */
  protected DialogPicFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout llAlbum, LinearLayout llCamera, TextView tvCancel,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.llAlbum = llAlbum;
    this.llCamera = llCamera;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPicFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPicFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPicFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree stays
    // detached.
    return ViewDataBinding.<DialogPicFromBinding>inflateInternal(inflater, 2131558606, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPicFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPicFromBinding>inflateInternal(inflater, 2131558606, null, false, component);
  }

  public static DialogPicFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPicFromBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from this same layout id.
    return (DialogPicFromBinding)ViewDataBinding.bind(component, view, 2131558606);
  }
}
