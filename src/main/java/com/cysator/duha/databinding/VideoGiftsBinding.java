/*
 * Gives typed access to seven views of the video_gifts layout: two ImageViews, a TabLayout, two
 * TextViews, a plain View and a ViewPager2. The static inflate methods create the tree, and bind
 * wraps one that already exists. Each path goes through ViewDataBinding, which locates the views
 * and constructs the concrete subclass. The fields are final and hold the views of one tree only.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cysator.duha.R;
import com.google.android.material.tabs.TabLayout;

public abstract class VideoGiftsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGem;

  @NonNull
  public final ImageView ivGiftArrow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View vTouch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views the subclass found by id. vTouch is typed only as View, so only the View API
   * is available through it. _localFieldCount sizes ViewDataBinding's observable-field listener
   * table.
   */
  protected VideoGiftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGem, ImageView ivGiftArrow, TabLayout tabLayout, TextView tvCoins,
      TextView tvSend, View vTouch, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGem = ivGem;
    this.ivGiftArrow = ivGiftArrow;
    this.tabLayout = tabLayout;
    this.tvCoins = tvCoins;
    this.tvSend = tvSend;
    this.vTouch = vTouch;
    this.viewPager = viewPager;
  }

  @NonNull
  public static VideoGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent installed through DataBindingUtil, or null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.video_gifts and returns the binding of its root. When attachToRoot is
    // false, the parent only supplies layout params.
    return ViewDataBinding.<VideoGiftsBinding>inflateInternal(inflater, R.layout.video_gifts, root, attachToRoot, component);
  }

  @NonNull
  public static VideoGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's XML layout params are not applied and the tree stays
    // detached until it is added.
    return ViewDataBinding.<VideoGiftsBinding>inflateInternal(inflater, R.layout.video_gifts, null, false, component);
  }

  public static VideoGiftsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoGiftsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a video_gifts tree, because the lookup is keyed by that layout
    // id.
    return (VideoGiftsBinding)bind(component, view, R.layout.video_gifts);
  }
}
