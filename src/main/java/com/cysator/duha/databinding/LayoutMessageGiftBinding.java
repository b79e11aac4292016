/*
 * Typed binding for layout_message_gift that exposes five views: a TabLayout, a ViewPager2, two
 * TextViews and an ImageView. The constructor stores them as final @NonNull fields before the
 * binding is returned. inflate builds the views from the layout, and bind wraps a view already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated ones.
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

public abstract class LayoutMessageGiftBinding extends ViewDataBinding {
  /**
   * Each of the five view fields is assigned once in the constructor, so it stays fixed for the
   * binding's lifetime and needs no null check.
   */
  @NonNull
  public final ImageView ivGiftArrow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters come in the same order as the fields, and subclasses must follow that order when
   * passing the views they found.
   */
  protected LayoutMessageGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGiftArrow, TabLayout tabLayout, TextView tvCoins, TextView tvSend,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGiftArrow = ivGiftArrow;
    this.tabLayout = tabLayout;
    this.tvCoins = tvCoins;
    this.tvSend = tvSend;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LayoutMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root itself.
    return ViewDataBinding.<LayoutMessageGiftBinding>inflateInternal(inflater, R.layout.layout_message_gift, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the root unattached and without parent layout parameters, since no container is
    // given.
    return ViewDataBinding.<LayoutMessageGiftBinding>inflateInternal(inflater, R.layout.layout_message_gift, null, false, component);
  }

  public static LayoutMessageGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMessageGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMessageGiftBinding)bind(component, view, R.layout.layout_message_gift);
  }
}
