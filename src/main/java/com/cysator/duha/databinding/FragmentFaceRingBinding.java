/*
 * Gives typed access to thirty-one views of a second layout, with the same inflate and bind
 * factories as FragmentFaceBinding. The public overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one shared layout constant. It
 * holds no nested bindings: every field is a plain view, filled once by
 * FragmentFaceRingBindingImpl through the protected constructor.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.cysator.duha.widgets.AppearLottieAnimationView;
import com.cysator.duha.widgets.player.ExoVideoView;

public abstract class FragmentFaceRingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final AppearLottieAnimationView connectingAnim;

  @NonNull
  public final ConstraintLayout groupCall;

  @NonNull
  public final ConstraintLayout groupConnect;

  /**
   * guideCenter and guideCenterH share a type, as do the three SimpleDraweeViews and the three
   * Lottie views, so only their positions in the constructor keep them apart.
   */
  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideCenterH;

  /**
   * Found by the same view id as FragmentFaceBinding.headSpace, so a lookup by that id reaches a
   * view in either layout.
   */
  @NonNull
  public final Space headSpace;

  @NonNull
  public final SimpleDraweeView ivAvatarAnchor;

  @NonNull
  public final SimpleDraweeView ivAvatarUser;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LottieAnimationView matchBoom;

  @NonNull
  public final LottieAnimationView matchLove;

  @NonNull
  public final TextView tvAwaiting;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvOfflineFree;

  @NonNull
  public final TextView tvOnlineFree;

  @NonNull
  public final TextView tvPrice;

  /**
   * Likewise shares its view id with FragmentFaceBinding.tvTitle.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoCall;

  /**
   * Declared with its concrete app type, so callers need no cast to reach its own methods.
   */
  @NonNull
  public final ExoVideoView videoBg;

  @NonNull
  public final ImageView viewAnswer;

  @NonNull
  public final ConstraintLayout viewCall;

  @NonNull
  public final ImageView viewCancel;

  @NonNull
  public final TextView viewConnecting;

  @NonNull
  public final LinearLayout viewContinue;

  @NonNull
  public final FrameLayout viewMessage;

  @NonNull
  public final ImageView viewReject;

  @NonNull
  public final LottieAnimationView viewShake;

  /**
   * Assigns each argument unchanged. The parameter order must match the slot casts in
   * FragmentFaceRingBindingImpl, since same-typed views swapped there would still compile and run.
   */
  protected FragmentFaceRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInfo, AppearLottieAnimationView connectingAnim,
      ConstraintLayout groupCall, ConstraintLayout groupConnect, Guideline guideCenter,
      Guideline guideCenterH, Space headSpace, SimpleDraweeView ivAvatarAnchor,
      SimpleDraweeView ivAvatarUser, SimpleDraweeView ivBg, ImageView ivCountry, ImageView ivTitle,
      LinearLayout llCountry, LottieAnimationView matchBoom, LottieAnimationView matchLove,
      TextView tvAwaiting, TextView tvCountry, TextView tvOfflineFree, TextView tvOnlineFree,
      TextView tvPrice, TextView tvTitle, TextView tvVideoCall, ExoVideoView videoBg,
      ImageView viewAnswer, ConstraintLayout viewCall, ImageView viewCancel, TextView viewConnecting,
      LinearLayout viewContinue, FrameLayout viewMessage, ImageView viewReject,
      LottieAnimationView viewShake) {
    // FragmentFaceRingBindingImpl passes 0 here because it observes no local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.connectingAnim = connectingAnim;
    this.groupCall = groupCall;
    this.groupConnect = groupConnect;
    this.guideCenter = guideCenter;
    this.guideCenterH = guideCenterH;
    this.headSpace = headSpace;
    this.ivAvatarAnchor = ivAvatarAnchor;
    this.ivAvatarUser = ivAvatarUser;
    this.ivBg = ivBg;
    this.ivCountry = ivCountry;
    this.ivTitle = ivTitle;
    this.llCountry = llCountry;
    this.matchBoom = matchBoom;
    this.matchLove = matchLove;
    this.tvAwaiting = tvAwaiting;
    this.tvCountry = tvCountry;
    this.tvOfflineFree = tvOfflineFree;
    this.tvOnlineFree = tvOnlineFree;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvVideoCall = tvVideoCall;
    this.videoBg = videoBg;
    this.viewAnswer = viewAnswer;
    this.viewCall = viewCall;
    this.viewCancel = viewCancel;
    this.viewConnecting = viewConnecting;
    this.viewContinue = viewContinue;
    this.viewMessage = viewMessage;
    this.viewReject = viewReject;
    this.viewShake = viewShake;
  }

  @NonNull
  public static FragmentFaceRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot keeps its LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFaceRingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from this binding's layout.
   */
  public static FragmentFaceRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One layout constant is shared by the three deprecated factories and differs from
    // FragmentFaceBinding's, which keeps the two layouts apart. The cast holds only if the library
    // returns this binding type for that constant.
    return (FragmentFaceRingBinding)ViewDataBinding.inflateInternal(inflater, 2131558642, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFaceRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return (FragmentFaceRingBinding)ViewDataBinding.inflateInternal(inflater, 2131558642, null, false, component);
  }

  @Deprecated
  public static FragmentFaceRingBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first here and the layout constant last, the reverse of inflateInternal.
    return (FragmentFaceRingBinding)ViewDataBinding.bind(component, view, 2131558642);
  }
}
