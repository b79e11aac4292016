/*
 * Exposes four views of the fragment_discovery layout as final fields: a Banner, a plain View, a
 * MotionLayout and a HomeTabLayout. It also offers static factories to inflate or bind that
 * layout. The constructor only stores views that a subclass has already found. The shorter inflate
 * and bind overloads add DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.cysator.duha.module.discover.tab.HomeTabLayout;
import com.youth.banner.Banner;

public abstract class FragmentDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final View headSpace;

  @NonNull
  public final MotionLayout motionContainer;

  @NonNull
  public final HomeTabLayout tlRegions;

  /**
   * Arguments arrive in the order banner, headSpace, motionContainer, tlRegions;
   * FragmentDiscoveryBindingImpl supplies them from slots 3, 1, 4 and 2.
   */
  protected FragmentDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, View headSpace, MotionLayout motionContainer, HomeTabLayout tlRegions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.headSpace = headSpace;
    this.motionContainer = motionContainer;
    this.tlRegions = tlRegions;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The parent is passed through unchanged; attachToParent alone decides whether the inflated
    // root is added to it.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoveryBinding>inflateInternal(inflater, R.layout.fragment_discovery, root, attachToParent, component);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the returned root belongs to no ViewGroup.
    return ViewDataBinding.<FragmentDiscoveryBinding>inflateInternal(inflater, R.layout.fragment_discovery, null, false, component);
  }

  public static FragmentDiscoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for fragment_discovery being a
    // FragmentDiscoveryBinding.
    return (FragmentDiscoveryBinding)bind(component, view, R.layout.fragment_discovery);
  }
}
