/*
 * Holds typed references to the four views of the block-user dialog layout: a SimpleDraweeView, an
 * ImageView and two TextViews. It also offers static inflate and bind methods that produce the
 * binding for R.layout.dialog_block_user. Each method routes through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() unless a component is supplied. The concrete subclass
 * passes the found views to the protected constructor.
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
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DialogBlockUserBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvYes;

  /**
   * The four views are stored as passed. _localFieldCount goes straight to the ViewDataBinding
   * constructor.
   */
  protected DialogBlockUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAvatar, ImageView ivClose, TextView tvId, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tvId = tvId;
    this.tvYes = tvYes;
  }

  @NonNull
  public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to root. If it is false, root,
    // when present, is used only for layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates dialog_block_user and receives the matching binding from inflateInternal.
    return ViewDataBinding.<DialogBlockUserBinding>inflateInternal(inflater, R.layout.dialog_block_user, root, attachToParent, component);
  }

  @NonNull
  public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and the caller adds it where
    // needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the layout is inflated standalone.
    return ViewDataBinding.<DialogBlockUserBinding>inflateInternal(inflater, R.layout.dialog_block_user, null, false, component);
  }

  public static DialogBlockUserBinding bind(@NonNull View view) {
    // The view must come from dialog_block_user, because the overload below casts the base result
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlockUserBinding bind(@NonNull View view, @Nullable Object component) {
    // An unchecked cast that throws ClassCastException if the view belongs to a different layout's
    // binding.
    return (DialogBlockUserBinding)bind(component, view, R.layout.dialog_block_user);
  }
}
