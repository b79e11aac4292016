/*
 * Holds the views of the detail screen layout, including the toolbar, the avatar, the price and
 * online labels, and the message and video chat controls. The header is reached through a nested
 * LayoutHeaderDetailBinding rather than as single views. The static inflate overloads create
 * R.layout.fragment_detail through the data binding runtime, and bind wraps a view already
 * inflated from it. Both return a concrete subclass that fills the final fields through the
 * protected constructor.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cysator.duha.R;

public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView callLottie;

  @NonNull
  public final ConstraintLayout clToolBar;

  /**
   * Typed as a plain View, so the layout may use any view class here; only View methods are
   * available on it.
   */
  @NonNull
  public final View headSpace;

  /**
   * A binding of its own for an included header layout. Its views are reached as header.<field>,
   * not through fields of this class.
   */
  @NonNull
  public final LayoutHeaderDetailBinding header;

  @NonNull
  public final ConstraintLayout headerInfo;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvAnchorOnline;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvNameTop;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVideoCall;

  @NonNull
  public final TextView tvVideoCallTip;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ConstraintLayout viewMessage;

  @NonNull
  public final ImageView viewMore;

  @NonNull
  public final ConstraintLayout viewVideoChat;

  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView callLottie, ConstraintLayout clToolBar, View headSpace,
      LayoutHeaderDetailBinding header, ConstraintLayout headerInfo, SimpleDraweeView ivAvatar,
      TextView tvAnchorOnline, TextView tvFree, TextView tvNameTop, TextView tvPrice,
      TextView tvVideoCall, TextView tvVideoCallTip, ImageView viewBack,
      ConstraintLayout viewMessage, ImageView viewMore, ConstraintLayout viewVideoChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callLottie = callLottie;
    this.clToolBar = clToolBar;
    this.headSpace = headSpace;
    this.header = header;
    this.headerInfo = headerInfo;
    this.ivAvatar = ivAvatar;
    this.tvAnchorOnline = tvAnchorOnline;
    this.tvFree = tvFree;
    this.tvNameTop = tvNameTop;
    this.tvPrice = tvPrice;
    this.tvVideoCall = tvVideoCall;
    this.tvVideoCallTip = tvVideoCallTip;
    this.viewBack = viewBack;
    this.viewMessage = viewMessage;
    this.viewMore = viewMore;
    this.viewVideoChat = viewVideoChat;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default component. root gives layout params, and attachToParent decides whether the
    // view is also added to root.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The other inflate overloads that take a parent end here; inflateInternal inflates
    // fragment_detail and returns the binding made for it. It is marked deprecated.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, root, attachToParent, component);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller places the returned root view.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }

  /**
   * For a view already inflated from fragment_detail; that view must be the layout's root.
   */
  public static FragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up by the fragment_detail id, and the cast fails if the view was
    // bound as another layout.
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }
}
