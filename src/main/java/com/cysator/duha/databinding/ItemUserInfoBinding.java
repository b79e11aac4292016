/*
 * Base binding type for the item_user_info layout, exposing nine views: a cover image, chat and
 * country images, an animation view, and five text views. The constructor only stores the widgets
 * it receives, in alphabetical parameter order. The static inflate and bind factories choose a
 * binding component and pass the layout id to ViewDataBinding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cysator.duha.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final LottieAnimationView lottieVideoCall;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPrice;

  /**
   * Each parameter is stored in the field of the same name. The caller must pass widgets in this
   * order: ivChat and ivCountry share a type, so swapping them would still compile.
   */
  protected ItemUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChat, ImageView ivCountry, SimpleDraweeView ivCover,
      LottieAnimationView lottieVideoCall, TextView tvCountry, TextView tvFree, TextView tvName,
      TextView tvOnlineStatus, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChat = ivChat;
    this.ivCountry = ivCountry;
    this.ivCover = ivCover;
    this.lottieVideoCall = lottieVideoCall;
    this.tvCountry = tvCountry;
    this.tvFree = tvFree;
    this.tvName = tvName;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPrice = tvPrice;
  }

  /**
   * Default-component inflate into root. attachToRoot decides whether the view is added to root or
   * only takes its layout params.
   */
  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserInfoBinding>inflateInternal(inflater, R.layout.item_user_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is returned detached.
   */
  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserInfoBinding>inflateInternal(inflater, R.layout.item_user_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_user_info, using the default component.
   */
  public static ItemUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserInfoBinding)bind(component, view, R.layout.item_user_info);
  }
}
