/*
 * Gives typed access to the views of the remain_time_layout layout: one ImageView, one
 * SectorProgressView and four TextViews, held in public final fields. Callers obtain an instance
 * from one of the static inflate methods or attach one to an existing view with bind. Each of
 * these routes through ViewDataBinding, which finds the views and builds the concrete subclass.
 * The fields are set once in the constructor, so they always refer to the views of the one tree
 * this binding was built for.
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

import com.cysator.duha.R;
import com.cysator.duha.widgets.SectorProgressView;

public abstract class RemainTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SectorProgressView sectorProgress;

  @NonNull
  public final TextView tvCoinsNum;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDesc;

  /**
   * Receives views that the subclass has already located. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observable-field listeners from it.
   */
  protected RemainTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, SectorProgressView sectorProgress, TextView tvCoinsNum,
      TextView tvContinue, TextView tvCountDown, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.sectorProgress = sectorProgress;
    this.tvCoinsNum = tvCoinsNum;
    this.tvContinue = tvContinue;
    this.tvCountDown = tvCountDown;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static RemainTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever DataBindingComponent was installed through DataBindingUtil, or null
    // if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemainTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and returns the binding attached to its root view. When
    // attachToRoot is false, the parent only supplies layout params.
    return ViewDataBinding.<RemainTimeLayoutBinding>inflateInternal(inflater, R.layout.remain_time_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RemainTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemainTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new tree is detached and its XML layout params
    // are not applied until a parent adds it.
    return ViewDataBinding.<RemainTimeLayoutBinding>inflateInternal(inflater, R.layout.remain_time_layout, null, false, component);
  }

  public static RemainTimeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemainTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from remain_time_layout, because the lookup is
    // keyed by this layout id.
    return (RemainTimeLayoutBinding)bind(component, view, R.layout.remain_time_layout);
  }
}
