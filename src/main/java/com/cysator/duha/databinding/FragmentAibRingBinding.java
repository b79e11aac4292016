/*
 * Typed view holder for the fragment_aib_ring layout that exposes fifteen of its views as public
 * final fields. They include two Lottie animation views, three Fresco SimpleDraweeViews, an
 * ImageView, an ExoVideoView, two LinearLayouts, a Space and five TextViews. The protected
 * constructor receives these views already located in the tree and stores each one once. The
 * static inflate overloads build the tree from R.layout.fragment_aib_ring, and the bind overloads
 * wrap an existing one. Overloads lacking a component fetch DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cysator.duha.R;
import com.cysator.duha.widgets.player.ExoVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentAibRingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView heartConnecting;

  @NonNull
  public final SimpleDraweeView ivAnchorAvatar;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final SimpleDraweeView ivMineAvatar;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAwaiting;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ExoVideoView videoBg;

  @NonNull
  public final LottieAnimationView viewShake;

  /**
   * Parameters arrive in alphabetical field order, and a subclass must pass each view in that
   * exact position. Several parameters share a type, so a swap would compile but wire the wrong
   * view.
   */
  protected FragmentAibRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView heartConnecting, SimpleDraweeView ivAnchorAvatar, SimpleDraweeView ivBg,
      ImageView ivCountry, SimpleDraweeView ivMineAvatar, LinearLayout llAnswer,
      LinearLayout llHangup, Space space, TextView tvAwaiting, TextView tvCountry, TextView tvFree,
      TextView tvName, TextView tvPrice, ExoVideoView videoBg, LottieAnimationView viewShake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartConnecting = heartConnecting;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivBg = ivBg;
    this.ivCountry = ivCountry;
    this.ivMineAvatar = ivMineAvatar;
    this.llAnswer = llAnswer;
    this.llHangup = llHangup;
    this.space = space;
    this.tvAwaiting = tvAwaiting;
    this.tvCountry = tvCountry;
    this.tvFree = tvFree;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.videoBg = videoBg;
    this.viewShake = viewShake;
  }

  @NonNull
  public static FragmentAibRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAibRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument tells inflateInternal what binding type to return for this
    // layout.
    return ViewDataBinding.<FragmentAibRingBinding>inflateInternal(inflater, R.layout.fragment_aib_ring, root, attachToParent, component);
  }

  @NonNull
  public static FragmentAibRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAibRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree not attached to any parent, so the caller adds binding.getRoot() itself.
    return ViewDataBinding.<FragmentAibRingBinding>inflateInternal(inflater, R.layout.fragment_aib_ring, null, false, component);
  }

  public static FragmentAibRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAibRingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view under this layout id and casts the result to FragmentAibRingBinding.
    return (FragmentAibRingBinding)bind(component, view, R.layout.fragment_aib_ring);
  }
}
