/*
 * Holds typed, final references to twenty views of one inflated layout, so callers reach each view
 * through a field instead of looking it up by id. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which inflates or wraps the view tree and returns a concrete
 * subclass whose constructor fills these fields. Each overload without a component argument
 * forwards to a deprecated overload with DataBindingUtil's default component, so every path ends
 * at the same layout id.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cysator.duha.widgets.player.ExoVideoView;

public abstract class FragmentMockRingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * A Guideline draws nothing; moving it shifts every view that is constrained to it.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final LottieAnimationView heartConnecting;

  @NonNull
  public final SimpleDraweeView ivAnchorAvatar;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivHangupAction;

  @NonNull
  public final SimpleDraweeView ivMineAvatar;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final ConstraintLayout matchCallTop;

  /**
   * A Space draws nothing and only takes room in the layout.
   */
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
   * Only subclasses call this; each view argument is stored unchanged in the field of the same
   * name, and _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentMockRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Guideline guideBottom, LottieAnimationView heartConnecting,
      SimpleDraweeView ivAnchorAvatar, SimpleDraweeView ivBg, ImageView ivCountry,
      ImageView ivHangupAction, SimpleDraweeView ivMineAvatar, LinearLayout llAnswer,
      LinearLayout llCountry, LinearLayout llHangup, ConstraintLayout matchCallTop, Space space,
      TextView tvAwaiting, TextView tvCountry, TextView tvFree, TextView tvName, TextView tvPrice,
      ExoVideoView videoBg, LottieAnimationView viewShake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.guideBottom = guideBottom;
    this.heartConnecting = heartConnecting;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivBg = ivBg;
    this.ivCountry = ivCountry;
    this.ivHangupAction = ivHangupAction;
    this.ivMineAvatar = ivMineAvatar;
    this.llAnswer = llAnswer;
    this.llCountry = llCountry;
    this.llHangup = llHangup;
    this.matchCallTop = matchCallTop;
    this.space = space;
    this.tvAwaiting = tvAwaiting;
    this.tvCountry = tvCountry;
    this.tvFree = tvFree;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.videoBg = videoBg;
    this.viewShake = viewShake;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static FragmentMockRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static FragmentMockRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMockRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path uses this same layout id; if one path changed it, inflate and
    // bind would build bindings for different layouts.
    return ViewDataBinding.<FragmentMockRingBinding>inflateInternal(inflater, 2131558650, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMockRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentMockRingBinding>inflateInternal(inflater, 2131558650, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view must be the
   * root of the layout with the id used below.
   */
  public static FragmentMockRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMockRingBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate, so a bound view and an inflated view yield the same
    // binding class.
    return (FragmentMockRingBinding)bind(component, view, 2131558650);
  }
}
