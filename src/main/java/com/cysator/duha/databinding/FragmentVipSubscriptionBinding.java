/*
 * Holds the twelve id-bearing views of fragment_vip_subscription, among them an SVGA animation
 * view, a Banner, a Fresco SimpleDraweeView, a progress bar, a RecyclerView and four text views.
 * Static inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and bind
 * overloads pass it to ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent. All fields are final and set only in the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.duha.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public abstract class FragmentVipSubscriptionBinding extends ViewDataBinding {
  /**
   * An SVGAImageView, which plays SVGA animations loaded through that library rather than showing
   * a plain bitmap.
   */
  @NonNull
  public final SVGAImageView avatarFrame;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout frAvtar;

  /**
   * Typed as plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View headSpace;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipNotify;

  /**
   * The twelve views must come in field order; the four TextViews share a type, so a swap among
   * them would still compile and run but bind the wrong text views.
   */
  protected FragmentVipSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SVGAImageView avatarFrame, Banner banner, FrameLayout frAvtar,
      View headSpace, SimpleDraweeView ivAvatar, ImageView ivClose, ProgressBar progressBar,
      RecyclerView rvItems, TextView tvContinue, TextView tvDesc, TextView userName,
      TextView vipNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarFrame = avatarFrame;
    this.banner = banner;
    this.frAvtar = frAvtar;
    this.headSpace = headSpace;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
    this.userName = userName;
    this.vipNotify = vipNotify;
  }

  @NonNull
  public static FragmentVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates with the default component; root is used as the parent when attachToParent is
    // true.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_vip_subscription and binds it in one call.
    return ViewDataBinding.<FragmentVipSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_vip_subscription, root, attachToParent, component);
  }

  @NonNull
  public static FragmentVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the result detached for the caller to place.
    return ViewDataBinding.<FragmentVipSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_vip_subscription, null, false, component);
  }

  public static FragmentVipSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_vip_subscription.
    return (FragmentVipSubscriptionBinding)bind(component, view, R.layout.fragment_vip_subscription);
  }
}
