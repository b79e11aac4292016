/*
 * Typed binding for layout_message_video_emojis that exposes the layout's TabLayout and ViewPager2
 * as final fields. Subclasses hand both views to the constructor. The inflate overloads build the
 * views from the layout, and the bind overloads wrap a view already inflated from it. Those
 * without a component argument fill in DataBindingUtil's default component and call the deprecated
 * overloads.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cysator.duha.R;
import com.google.android.material.tabs.TabLayout;

public abstract class LayoutMessageVideoEmojisBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses must pass the TabLayout first and the ViewPager2 second, matching the field order.
   */
  protected LayoutMessageVideoEmojisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LayoutMessageVideoEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageVideoEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root, while false uses root only for layout
    // parameters.
    return ViewDataBinding.<LayoutMessageVideoEmojisBinding>inflateInternal(inflater, R.layout.layout_message_video_emojis, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageVideoEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageVideoEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMessageVideoEmojisBinding>inflateInternal(inflater, R.layout.layout_message_video_emojis, null, false, component);
  }

  public static LayoutMessageVideoEmojisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMessageVideoEmojisBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding to create, and the result is cast to this
    // type.
    return (LayoutMessageVideoEmojisBinding)bind(component, view, R.layout.layout_message_video_emojis);
  }
}
