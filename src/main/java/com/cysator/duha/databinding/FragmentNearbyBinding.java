/*
 * Exposes nine views of one inflated layout as typed, final fields that a concrete subclass fills
 * once in its constructor. The static inflate and bind methods give ViewDataBinding the layout id
 * and return the binding it builds. Overloads without a component argument use DataBindingUtil's
 * default component and forward to the deprecated forms, so every path ends at the same layout id.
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

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentNearbyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout frContainer;

  /**
   * A Space only reserves room and draws nothing.
   */
  @NonNull
  public final Space headSpace;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final TextView nearbyTips;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View with no subclass behaviour.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only subclasses call this; each view argument is stored in the field of the same name, and
   * _localFieldCount sizes the observer tracking in ViewDataBinding.
   */
  protected FragmentNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, FrameLayout frContainer, Space headSpace,
      SimpleDraweeView ivAvatar, ImageView ivCenter, TextView nearbyTips, TextView tvLocation,
      TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.frContainer = frContainer;
    this.headSpace = headSpace;
    this.ivAvatar = ivAvatar;
    this.ivCenter = ivCenter;
    this.nearbyTips = nearbyTips;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate and bind path must use this one layout id.
    return ViewDataBinding.<FragmentNearbyBinding>inflateInternal(inflater, 2131558651, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNearbyBinding>inflateInternal(inflater, 2131558651, null, false, component);
  }

  /**
   * Wraps the root of an already inflated layout with this id instead of inflating it again.
   */
  public static FragmentNearbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearbyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNearbyBinding)bind(component, view, 2131558651);
  }
}
