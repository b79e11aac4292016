/*
 * Declares the binding type for the fragment_connecting layout with eleven final view fields.
 * These are two LottieAnimationViews, three SimpleDraweeViews, two ImageViews, three TextViews and
 * an ExoVideoView. The protected constructor assigns each field once from views a subclass has
 * already located. The static inflate overloads build a new tree from R.layout.fragment_connecting
 * and the bind overloads attach to an existing one. Each goes through ViewDataBinding and falls
 * back to DataBindingUtil's default component when none is given.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cysator.duha.R;
import com.cysator.duha.widgets.player.ExoVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentConnectingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView connectingAnim;

  @NonNull
  public final LottieAnimationView heartConnecting;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final SimpleDraweeView ivLeftAvatar;

  @NonNull
  public final SimpleDraweeView ivRightAvatar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ExoVideoView videoBg;

  @NonNull
  public final ImageView viewCancel;

  /**
   * Same-typed parameters sit side by side, such as the two Lottie views, the left and right
   * avatars and the three TextViews. Their order is what keeps each view in the right field.
   */
  protected FragmentConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView connectingAnim, LottieAnimationView heartConnecting,
      SimpleDraweeView ivBg, ImageView ivCountry, SimpleDraweeView ivLeftAvatar,
      SimpleDraweeView ivRightAvatar, TextView tvCountry, TextView tvName, TextView tvPrice,
      ExoVideoView videoBg, ImageView viewCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectingAnim = connectingAnim;
    this.heartConnecting = heartConnecting;
    this.ivBg = ivBg;
    this.ivCountry = ivCountry;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivRightAvatar = ivRightAvatar;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.videoBg = videoBg;
    this.viewCancel = viewCancel;
  }

  @NonNull
  public static FragmentConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates with the default component. When attachToParent is false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectingBinding>inflateInternal(inflater, R.layout.fragment_connecting, root, attachToParent, component);
  }

  @NonNull
  public static FragmentConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectingBinding>inflateInternal(inflater, R.layout.fragment_connecting, null, false, component);
  }

  public static FragmentConnectingBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from fragment_connecting instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectingBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding the library returns is cast to this type.
    return (FragmentConnectingBinding)bind(component, view, R.layout.fragment_connecting);
  }
}
