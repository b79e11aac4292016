/*
 * Gives callers a typed binding for the item_face layout, exposing 26 of its views as public final
 * fields. The inflate overloads inflate the layout, and the bind overloads wrap a view already
 * inflated from it. Each overload lacking a component passes DataBindingUtil.getDefaultComponent()
 * to the overload that takes one, ending in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_face. The fields and constructor parameters follow the
 * alphabetical order of the field names, not the order of the views in the layout. The subclass
 * maps each parameter from its own slot in the binding array.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cysator.duha.R;
import com.cysator.duha.module.faceu.view.CountDownLineView;
import com.cysator.duha.module.live.widget.FollowingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ItemFaceBinding extends ViewDataBinding {
  /**
   * The first of the view fields; fields are set only in the constructor and never reassigned. The
   * subclass fills arrowGuide from binding slot 20, not slot 1, because slots follow layout ids
   * while fields follow name order.
   */
  @NonNull
  public final ImageView arrowGuide;

  @NonNull
  public final CountDownLineView cdlv;

  @NonNull
  public final FollowingView followingView;

  /**
   * SimpleDraweeView is the image view class from the com.facebook.drawee package. ivAvatar,
   * ivPhoto and videoBg all use it, so the views under their ids must be that class.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivGuideShadow;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivHeartTemp;

  @NonNull
  public final SimpleDraweeView ivPhoto;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivVideoLoading;

  /**
   * leftHeart and rightHeart are both LottieAnimationView, so the layout's views under left_heart
   * and right_heart must be of that class.
   */
  @NonNull
  public final LottieAnimationView leftHeart;

  @NonNull
  public final ImageView noSoundLeft;

  @NonNull
  public final LottieAnimationView rightHeart;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoLoading;

  @NonNull
  public final SimpleDraweeView videoBg;

  /**
   * Typed as FrameLayout, a ViewGroup, so unlike the ImageView and TextView fields it can have
   * children added at run time.
   */
  @NonNull
  public final FrameLayout videoLayout;

  /**
   * ShimmerFrameLayout comes from the com.facebook.shimmer package, and the view under
   * video_loading_sfl must be of that class.
   */
  @NonNull
  public final ShimmerFrameLayout videoLoadingSfl;

  @NonNull
  public final TextView viewSkip;

  /**
   * Declared as plain View, so any view class under view_unlock satisfies the cast made when the
   * binding is built.
   */
  @NonNull
  public final View viewUnlock;

  protected ItemFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowGuide, CountDownLineView cdlv, FollowingView followingView,
      SimpleDraweeView ivAvatar, ImageView ivCountry, ImageView ivGuideShadow, ImageView ivHeart,
      ImageView ivHeartTemp, SimpleDraweeView ivPhoto, ImageView ivReport, ImageView ivTitle,
      ImageView ivVideoLoading, LottieAnimationView leftHeart, ImageView noSoundLeft,
      LottieAnimationView rightHeart, TextView tvCountry, TextView tvDesc, TextView tvGuide,
      TextView tvName, TextView tvTitle, TextView tvVideoLoading, SimpleDraweeView videoBg,
      FrameLayout videoLayout, ShimmerFrameLayout videoLoadingSfl, TextView viewSkip,
      View viewUnlock) {
    // Each parameter is assigned to the field of the same name without null or type checks. A
    // caller passing views in a different order would still compile wherever the types match, for
    // example swapping two ImageView arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowGuide = arrowGuide;
    this.cdlv = cdlv;
    this.followingView = followingView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivGuideShadow = ivGuideShadow;
    this.ivHeart = ivHeart;
    this.ivHeartTemp = ivHeartTemp;
    this.ivPhoto = ivPhoto;
    this.ivReport = ivReport;
    this.ivTitle = ivTitle;
    this.ivVideoLoading = ivVideoLoading;
    this.leftHeart = leftHeart;
    this.noSoundLeft = noSoundLeft;
    this.rightHeart = rightHeart;
    this.tvCountry = tvCountry;
    this.tvDesc = tvDesc;
    this.tvGuide = tvGuide;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvVideoLoading = tvVideoLoading;
    this.videoBg = videoBg;
    this.videoLayout = videoLayout;
    this.videoLoadingSfl = videoLoadingSfl;
    this.viewSkip = viewSkip;
    this.viewUnlock = viewUnlock;
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The superclass throws IllegalArgumentException if a non-null component is not a
    // DataBindingComponent. With attachToRoot false, a non-null root only supplies layout params.
    return ViewDataBinding.<ItemFaceBinding>inflateInternal(inflater, R.layout.item_face, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ItemFaceBinding>inflateInternal(inflater, R.layout.item_face, null, false, component);
  }

  public static ItemFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose binding was made for item_face.
    return (ItemFaceBinding)bind(component, view, R.layout.item_face);
  }
}
