/*
 * Holds typed references to the seven id'd views of the fragment_show layout, among them a Button,
 * a Lottie animation view, a Facebook ShimmerFrameLayout, a FrameLayout, a plain View and two
 * views of the module's own show package. It also offers static factories to obtain an instance by
 * inflating that layout or by attaching to an existing view from it. The overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.fragment_show to ViewDataBinding. A subclass fills every field once through the
 * protected constructor.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cysator.duha.R;
import com.cysator.duha.module.show.view.FruitMachine;
import com.cysator.duha.module.show.view.WindowsView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentShowBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  @NonNull
  public final FruitMachine fruit;

  /**
   * Typed as plain View, so it offers only the base View methods.
   */
  @NonNull
  public final View headSpace;

  @NonNull
  public final LottieAnimationView lottieBtn;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final WindowsView windows;

  /**
   * Parameters match the field declaration order, and which tree view reaches each parameter is
   * the caller's choice.
   */
  protected FragmentShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStart, FruitMachine fruit, View headSpace, LottieAnimationView lottieBtn,
      FrameLayout parent, ShimmerFrameLayout shimmer, WindowsView windows) {
    // _localFieldCount is how many observable fields the base class must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.fruit = fruit;
    this.headSpace = headSpace;
    this.lottieBtn = lottieBtn;
    this.parent = parent;
    this.shimmer = shimmer;
    this.windows = windows;
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Resolves to the four-argument form with the default component, which may be null.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true the tree joins root as a child; if false, root supplies only
    // layout parameters.
    return ViewDataBinding.<FragmentShowBinding>inflateInternal(inflater, R.layout.fragment_show, root, attachToParent, component);
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the inflated root stays detached without container layout
    // parameters.
    return ViewDataBinding.<FragmentShowBinding>inflateInternal(inflater, R.layout.fragment_show, null, false, component);
  }

  public static FragmentShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from fragment_show, because the base bind chooses the binding class
    // by that layout id.
    return (FragmentShowBinding)bind(component, view, R.layout.fragment_show);
  }
}
