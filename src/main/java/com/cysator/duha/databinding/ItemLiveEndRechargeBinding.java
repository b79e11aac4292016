/*
 * Exposes five TextViews and one ImageView of the item_live_end_recharge layout as final non-null
 * fields, plus static entry points to inflate that layout or bind an existing view from it. Every
 * inflate overload finishes in inflateInternal with R.layout.item_live_end_recharge, and both bind
 * overloads hand the same id to the library's bind. Overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are ordered by name, which differs from the
 * order the views are mapped in, so the subclass has to reorder them when it calls the
 * constructor.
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

public abstract class ItemLiveEndRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinPrice;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsReward;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView vipReward;

  /**
   * Parameters follow field order, coinPrice first and vipReward last, not the slot order used
   * during mapping.
   */
  protected ItemLiveEndRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coinPrice, ImageView ivCoin, TextView tvCoins, TextView tvCoinsReward,
      TextView tvDiscount, TextView vipReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinPrice = coinPrice;
    this.ivCoin = ivCoin;
    this.tvCoins = tvCoins;
    this.tvCoinsReward = tvCoinsReward;
    this.tvDiscount = tvDiscount;
    this.vipReward = vipReward;
  }

  @NonNull
  public static ItemLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed on as an untyped Object.
    return ViewDataBinding.<ItemLiveEndRechargeBinding>inflateInternal(inflater, R.layout.item_live_end_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemLiveEndRechargeBinding>inflateInternal(inflater, R.layout.item_live_end_recharge, null, false, component);
  }

  public static ItemLiveEndRechargeBinding bind(@NonNull View view) {
    // view must be the root of an item_live_end_recharge inflation for the library to return this
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveEndRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Safe as a cast only because the library chooses the concrete binding from this layout id.
    return (ItemLiveEndRechargeBinding)bind(component, view, R.layout.item_live_end_recharge);
  }
}
