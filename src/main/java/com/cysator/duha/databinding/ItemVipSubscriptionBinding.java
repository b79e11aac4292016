/*
 * Exposes the six text views of the item_vip_subscription layout as public final fields and gives
 * callers ways to obtain the binding. The inflate overloads without a component fetch
 * DataBindingUtil's default component. They forward to overloads that call inflateInternal with
 * R.layout.item_vip_subscription. The bind overloads look up the binding for a view already
 * inflated from that layout. The fields are filled once by the protected constructor, which a
 * subclass calls with the views it found in the inflated tree.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class ItemVipSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCoinsReward;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvVipReward;

  @NonNull
  public final TextView tvWeekPrice;

  protected ItemVipSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCoinsReward, TextView tvDiscount, TextView tvPrice, TextView tvValidity,
      TextView tvVipReward, TextView tvWeekPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoinsReward = tvCoinsReward;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvValidity = tvValidity;
    this.tvVipReward = tvVipReward;
    this.tvWeekPrice = tvWeekPrice;
  }

  @NonNull
  public static ItemVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipSubscriptionBinding>inflateInternal(inflater, R.layout.item_vip_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, without a parent's layout
    // parameters.
    return ViewDataBinding.<ItemVipSubscriptionBinding>inflateInternal(inflater, R.layout.item_vip_subscription, null, false, component);
  }

  public static ItemVipSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because bind returns the base ViewDataBinding type for the given layout
    // id.
    return (ItemVipSubscriptionBinding)bind(component, view, R.layout.item_vip_subscription);
  }
}
