/*
 * Exposes the views of one detail-header layout as final typed fields, and provides static
 * factories that either inflate that layout or attach to a view tree that already exists. Every
 * factory ends in ViewDataBinding.bind or inflateInternal with the same integer, so all of them
 * build the same layout. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). LayoutHeaderDetailBindingImpl finds the views and passes
 * them to the protected constructor, which stores each one once. Callers then read the fields
 * directly, because there are no binding variables to set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.cysator.duha.module.live.widget.FollowingView;
import com.cysator.duha.module.detail.view.ObservableScrollView;
import com.youth.banner.Banner;

public abstract class LayoutHeaderDetailBinding extends ViewDataBinding {
  @NonNull
  public final Space anchor;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clTopContainer;

  @NonNull
  public final ConstraintLayout clVoice;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FlexboxLayout fblFavourite;

  @NonNull
  public final FlexboxLayout fblLanguage;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FollowingView followingView;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  /**
   * The subclass fills this from slot 0 of the mapped array, the slot mapBindings gives to the top
   * view of the bound tree, so every other field here is a descendant of this scroll view.
   */
  @NonNull
  public final ObservableScrollView nsvHeader;

  @NonNull
  public final View shadow1;

  @NonNull
  public final View shadow3;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFavouriteLabel;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitleLanguage;

  @NonNull
  public final TextView tvTitleVoice;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final LottieAnimationView voiceLottie;

  /**
   * The subclass passes these views by position, so the parameter order is part of the contract.
   * Swapping two views of the same type, such as shadow1 and shadow3 or any two TextViews, would
   * still compile but would wire the fields to the wrong views. The subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected LayoutHeaderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space anchor, Banner banner, ConstraintLayout clTopContainer, ConstraintLayout clVoice,
      ConstraintLayout contentContainer, FlexboxLayout fblFavourite, FlexboxLayout fblLanguage,
      FrameLayout flAdContainer, FollowingView followingView, FrameLayout frContainer,
      SimpleDraweeView ivAvatar, ImageView ivPlay, ObservableScrollView nsvHeader, View shadow1,
      View shadow3, TextView tvAbout, TextView tvCountry, TextView tvFavouriteLabel, TextView tvId,
      TextView tvName, TextView tvOnlineStatus, TextView tvPrice, TextView tvTitleLanguage,
      TextView tvTitleVoice, TextView tvVoiceDuration, LottieAnimationView voiceLottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.banner = banner;
    this.clTopContainer = clTopContainer;
    this.clVoice = clVoice;
    this.contentContainer = contentContainer;
    this.fblFavourite = fblFavourite;
    this.fblLanguage = fblLanguage;
    this.flAdContainer = flAdContainer;
    this.followingView = followingView;
    this.frContainer = frContainer;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.nsvHeader = nsvHeader;
    this.shadow1 = shadow1;
    this.shadow3 = shadow3;
    this.tvAbout = tvAbout;
    this.tvCountry = tvCountry;
    this.tvFavouriteLabel = tvFavouriteLabel;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPrice = tvPrice;
    this.tvTitleLanguage = tvTitleLanguage;
    this.tvTitleVoice = tvTitleVoice;
    this.tvVoiceDuration = tvVoiceDuration;
    this.voiceLottie = voiceLottie;
  }

  /**
   * Attaches to a view that is already inflated instead of creating one, and goes through the
   * deprecated overload with the default component.
   */
  public static LayoutHeaderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the root supplies layout params to the inflated view, and attachToRoot
   * decides whether the view is also added to it.
   */
  @NonNull
  public static LayoutHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base ViewDataBinding type, hence the cast. The integer must stay
    // identical to the one in the inflate factories, or bind and inflate would resolve to
    // different layouts.
    return (LayoutHeaderDetailBinding) ViewDataBinding.bind(component, view, 2131558739);
  }

  @Deprecated
  @NonNull
  public static LayoutHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // An explicit component given here replaces the default one for this binding.
    return ViewDataBinding.<LayoutHeaderDetailBinding>inflateInternal(inflater, 2131558739, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so LayoutInflater cannot apply the layout's own layout params until the
   * caller adds the view to a parent.
   */
  @NonNull
  public static LayoutHeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false together make the returned tree detached, and the caller must attach
    // it.
    return ViewDataBinding.<LayoutHeaderDetailBinding>inflateInternal(inflater, 2131558739, null, false, component);
  }
}
