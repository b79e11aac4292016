/*
 * Typed handle for the fragment_mine layout that exposes twenty-one views as final fields. They
 * are an SVGA player, a banner, six ConstraintLayout sections, a FrameLayout, a plain View, three
 * ImageViews, a Fresco drawee, six text views and a Lottie animation. The inflate overloads build
 * a new tree from R.layout.fragment_mine and bind wraps an existing root. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, and the constructor
 * assigns every field once.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cysator.duha.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView avatarFrame;

  @NonNull
  public final Banner banner;

  /**
   * Six fields share the ConstraintLayout type, so the constructor's argument order alone ties
   * each one to its view; a swapped pair would still compile.
   */
  @NonNull
  public final ConstraintLayout clFreeGems;

  @NonNull
  public final ConstraintLayout clGemsStore;

  @NonNull
  public final ConstraintLayout clPaymentHistory;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clSubscribeVip;

  @NonNull
  public final ConstraintLayout clVipBanner;

  @NonNull
  public final FrameLayout flReport;

  /**
   * Plain View: only View methods are available without a cast.
   */
  @NonNull
  public final View headSpace;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivVipLabel;

  /**
   * Six TextView fields follow; like the ConstraintLayouts, they are matched to views only by
   * argument position.
   */
  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInactivatedCoins;

  @NonNull
  public final TextView tvMyCoins;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipExpired;

  @NonNull
  public final LottieAnimationView vipIcon;

  /**
   * The twenty-one view arguments come in alphabetical field order. For example, clFreeGems comes
   * before clGemsStore here, though the subclass numbers its view id after clGemsStore's.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView avatarFrame, Banner banner, ConstraintLayout clFreeGems,
      ConstraintLayout clGemsStore, ConstraintLayout clPaymentHistory, ConstraintLayout clSetting,
      ConstraintLayout clSubscribeVip, ConstraintLayout clVipBanner, FrameLayout flReport,
      View headSpace, ImageView ivAccount, SimpleDraweeView ivAvatar, ImageView ivEdit,
      ImageView ivVipLabel, TextView tvCountry, TextView tvId, TextView tvInactivatedCoins,
      TextView tvMyCoins, TextView tvName, TextView tvVipExpired, LottieAnimationView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarFrame = avatarFrame;
    this.banner = banner;
    this.clFreeGems = clFreeGems;
    this.clGemsStore = clGemsStore;
    this.clPaymentHistory = clPaymentHistory;
    this.clSetting = clSetting;
    this.clSubscribeVip = clSubscribeVip;
    this.clVipBanner = clVipBanner;
    this.flReport = flReport;
    this.headSpace = headSpace;
    this.ivAccount = ivAccount;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.ivVipLabel = ivVipLabel;
    this.tvCountry = tvCountry;
    this.tvId = tvId;
    this.tvInactivatedCoins = tvInactivatedCoins;
    this.tvMyCoins = tvMyCoins;
    this.tvName = tvName;
    this.tvVipExpired = tvVipExpired;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Fetches the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToParent, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToParent false, so adding the root to a
    // hierarchy is left to the caller.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of fragment_mine; the result is cast to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
