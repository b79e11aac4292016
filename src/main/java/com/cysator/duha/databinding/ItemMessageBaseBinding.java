/*
 * Exposes seven views of item_message_base. Two SimpleDraweeViews for receiver and sender avatars,
 * a status ImageView, a ProgressBar and a time TextView sit beside an inner ConstraintLayout and a
 * FrameLayout named as containers. Static overloads inflate R.layout.item_message_base through
 * ViewDataBinding.inflateInternal or wrap an existing root through ViewDataBinding.bind. The
 * shorter overloads inject DataBindingUtil.getDefaultComponent(). clContainer is not the binding
 * root, because the subclass fills it from slot 4 and keeps the root in a separate private field.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemMessageBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final SimpleDraweeView ivReceiverAvatar;

  @NonNull
  public final SimpleDraweeView ivSenderAvatar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvChatTime;

  /**
   * The seven views are assigned in exactly this parameter order, so a subclass passing slots out
   * of order would bind fields to the wrong views or fail on a cast.
   */
  protected ItemMessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, FrameLayout flContainer, SimpleDraweeView ivReceiverAvatar,
      SimpleDraweeView ivSenderAvatar, ImageView ivStatus, ProgressBar pbProgress,
      TextView tvChatTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.flContainer = flContainer;
    this.ivReceiverAvatar = ivReceiverAvatar;
    this.ivSenderAvatar = ivSenderAvatar;
    this.ivStatus = ivStatus;
    this.pbProgress = pbProgress;
    this.tvChatTime = tvChatTime;
  }

  @NonNull
  public static ItemMessageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component before forwarding to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the binding lookup both happen inside ViewDataBinding.inflateInternal. root
    // and attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<ItemMessageBaseBinding>inflateInternal(inflater, R.layout.item_message_base, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root where it
    // belongs.
    return ViewDataBinding.<ItemMessageBaseBinding>inflateInternal(inflater, R.layout.item_message_base, null, false, component);
  }

  public static ItemMessageBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects ViewDataBinding to return a binding for item_message_base, which requires
    // view to be that layout's root.
    return (ItemMessageBaseBinding)bind(component, view, R.layout.item_message_base);
  }
}
