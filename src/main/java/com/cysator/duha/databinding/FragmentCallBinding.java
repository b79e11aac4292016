/*
 * Declares the binding type for the fragment_call layout with eleven final view fields. Among them
 * are a ConstraintLayout, two SimpleDraweeViews, a NoFocusScrollView, four TextViews and an
 * ExoVideoView. The protected constructor is the only place these fields are assigned, and
 * FragmentCallBindingImpl calls it after locating the views. The static inflate overloads create a
 * new tree from R.layout.fragment_call, while the bind overloads attach to a tree that already
 * exists. Variants without a component pass DataBindingUtil's default one.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.cysator.duha.widgets.NoFocusScrollView;
import com.cysator.duha.widgets.player.ExoVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentCallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final NoFocusScrollView svContainer;

  @NonNull
  public final TextView tvAwaiting;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ExoVideoView videoBg;

  /**
   * The four TextView parameters share a type. Their order (awaiting, country, name, price) is the
   * only thing keeping each view in its matching field.
   */
  protected FragmentCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInfo, SimpleDraweeView ivAvatar, SimpleDraweeView ivBg,
      ImageView ivCountry, LinearLayout llHangup, NoFocusScrollView svContainer,
      TextView tvAwaiting, TextView tvCountry, TextView tvName, TextView tvPrice,
      ExoVideoView videoBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivCountry = ivCountry;
    this.llHangup = llHangup;
    this.svContainer = svContainer;
    this.tvAwaiting = tvAwaiting;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.videoBg = videoBg;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates with the default component. With attachToParent true, the new root is added to
    // root.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallBinding>inflateInternal(inflater, R.layout.fragment_call, root, attachToParent, component);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned detached.
    return ViewDataBinding.<FragmentCallBinding>inflateInternal(inflater, R.layout.fragment_call, null, false, component);
  }

  public static FragmentCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this layout id to this type.
    return (FragmentCallBinding)bind(component, view, R.layout.fragment_call);
  }
}
