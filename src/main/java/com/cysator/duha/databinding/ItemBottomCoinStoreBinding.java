/*
 * Exposes the item_bottom_coin_store layout through an ImageView and five TextViews held in final
 * fields that are set once in the constructor. inflate creates a new view tree from the layout
 * resource, while bind wraps existing views. Overloads without a component supply
 * DataBindingUtil's default component and forward to deprecated forms that give ViewDataBinding
 * the component and layout id.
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

public abstract class ItemBottomCoinStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsReward;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipReward;

  /**
   * Fields are assigned in parameter order, which is alphabetical by field name rather than layout
   * order; the subclass passes tvDiscount from slot 1 even though it is the fourth parameter.
   */
  protected ItemBottomCoinStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLabel, TextView tvCoins, TextView tvCoinsReward, TextView tvDiscount,
      TextView tvPrice, TextView tvVipReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabel = ivLabel;
    this.tvCoins = tvCoins;
    this.tvCoinsReward = tvCoinsReward;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvVipReward = tvVipReward;
  }

  @NonNull
  public static ItemBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params; with true,
    // the tree is added to it.
    return ViewDataBinding.<ItemBottomCoinStoreBinding>inflateInternal(inflater, R.layout.item_bottom_coin_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemBottomCoinStoreBinding>inflateInternal(inflater, R.layout.item_bottom_coin_store, null, false, component);
  }

  public static ItemBottomCoinStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomCoinStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBottomCoinStoreBinding)bind(component, view, R.layout.item_bottom_coin_store);
  }
}
