/*
 * Gives typed access to the views of one layout and to two nested bindings, cover and loading, and
 * offers static factories that inflate that layout or attach to a view already inflated from it.
 * The public inflate and bind overloads add DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads that take an explicit component. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one shared layout constant.
 * FragmentFaceBindingImpl supplies every view through the protected constructor, so the final
 * fields are set once.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cysator.duha.module.faceu.player.ShowVideoWrapPlayer;
import com.cysator.duha.module.faceu.view.FaceLayout;
import com.cysator.duha.widgets.RoundFrameLayout;

public abstract class FragmentFaceBinding extends ViewDataBinding {
  @NonNull
  public final View cameraBorder;

  @NonNull
  public final RoundedImageView cameraMask;

  /**
   * A nested binding for an included layout rather than a plain view; FragmentFaceBindingImpl
   * registers it as contained and forwards invalidation, lifecycle and execution to it.
   */
  @NonNull
  public final LayoutFaceCoverBinding cover;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final FaceLayout faceLayout;

  @NonNull
  public final Guideline guideVideoBottom;

  @NonNull
  public final Space headSpace;

  @NonNull
  public final ImageView ivCoverLeft;

  @NonNull
  public final ImageView ivCoverRight;

  @NonNull
  public final ImageView ivNoUser;

  @NonNull
  public final ImageView ivVipLeft;

  @NonNull
  public final ImageView ivVipRight;

  @NonNull
  public final ShowVideoWrapPlayer leftVideo;

  /**
   * Also a nested binding; in FragmentFaceBindingImpl it is local field 0, cover being field 1,
   * and a change to it sets dirty bit 0x1.
   */
  @NonNull
  public final LayoutFaceLoadingBinding loading;

  @NonNull
  public final ImageView noSoundLeft;

  @NonNull
  public final ImageView noSoundRight;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final TextView tvNoUser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView videoLayoutContainer;

  @NonNull
  public final RoundFrameLayout videoLeftContainer;

  @NonNull
  public final View videoShadow;

  @NonNull
  public final View viewLine;

  /**
   * Only assigns the arguments. Their order must match the slot casts in FragmentFaceBindingImpl.
   * Several parameters share a type, such as the run of five ImageViews, so swapping two of them
   * would still compile and run but point fields at the wrong views.
   */
  protected FragmentFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cameraBorder, RoundedImageView cameraMask, LayoutFaceCoverBinding cover,
      ConstraintLayout empty, FaceLayout faceLayout, Guideline guideVideoBottom, Space headSpace,
      ImageView ivCoverLeft, ImageView ivCoverRight, ImageView ivNoUser, ImageView ivVipLeft,
      ImageView ivVipRight, ShowVideoWrapPlayer leftVideo, LayoutFaceLoadingBinding loading,
      ImageView noSoundLeft, ImageView noSoundRight, TextView tryAgain, TextView tvNoUser,
      TextView tvTitle, CardView videoLayoutContainer, RoundFrameLayout videoLeftContainer,
      View videoShadow, View viewLine) {
    // The local field count tells the base class how many observable local fields to track;
    // FragmentFaceBindingImpl passes 2, one per nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraBorder = cameraBorder;
    this.cameraMask = cameraMask;
    this.cover = cover;
    this.empty = empty;
    this.faceLayout = faceLayout;
    this.guideVideoBottom = guideVideoBottom;
    this.headSpace = headSpace;
    this.ivCoverLeft = ivCoverLeft;
    this.ivCoverRight = ivCoverRight;
    this.ivNoUser = ivNoUser;
    this.ivVipLeft = ivVipLeft;
    this.ivVipRight = ivVipRight;
    this.leftVideo = leftVideo;
    this.loading = loading;
    this.noSoundLeft = noSoundLeft;
    this.noSoundRight = noSoundRight;
    this.tryAgain = tryAgain;
    this.tvNoUser = tvNoUser;
    this.tvTitle = tvTitle;
    this.videoLayoutContainer = videoLayoutContainer;
    this.videoLeftContainer = videoLeftContainer;
    this.videoShadow = videoShadow;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater ignores the root's layout_ attributes, so the caller sets
    // layout params when adding the returned root to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same layout constant appears in all three deprecated factories; changing one without the
    // others would make inflate and bind disagree about the layout. The cast holds only if the
    // library returns this binding type for that constant.
    return (FragmentFaceBinding)ViewDataBinding.inflateInternal(inflater, 2131558641, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (FragmentFaceBinding)ViewDataBinding.inflateInternal(inflater, 2131558641, null, false, component);
  }

  @Deprecated
  public static FragmentFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflateInternal, ViewDataBinding.bind takes the component first and the layout
    // constant last.
    return (FragmentFaceBinding)ViewDataBinding.bind(component, view, 2131558641);
  }
}
