/*
 * Exposes the four child views of the item_bottom_coin_store_first_recharge layout as typed
 * fields, and gives static entry points that either inflate that layout or wrap a view already
 * inflated from it. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin passes the
 * layout id to ViewDataBinding, and the concrete subclass built there fills the fields through the
 * protected constructor. The fields are final, so they point at the same views for the life of the
 * binding.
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
import com.cysator.duha.widgets.EasyCountDownTextureView;

public abstract class ItemBottomCoinStoreFirstRechargeBinding extends ViewDataBinding {
  @NonNull
  public final EasyCountDownTextureView countDown;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSave;

  /**
   * Receives views the subclass has already located, in the fixed order countDown, tvCoins,
   * tvPrice, tvSave. This order is independent of the slots those views occupy in the mapped
   * array. _localFieldCount is the number of observable fields the base class tracks for this
   * layout.
   */
  protected ItemBottomCoinStoreFirstRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EasyCountDownTextureView countDown, TextView tvCoins, TextView tvPrice,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
    this.tvCoins = tvCoins;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ItemBottomCoinStoreFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers that do not care about binding components never
    // touch the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomCoinStoreFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through ViewDataBinding and returns it typed as this class. With
    // attachToRoot true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemBottomCoinStoreFirstRechargeBinding>inflateInternal(inflater, R.layout.item_bottom_coin_store_first_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomCoinStoreFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomCoinStoreFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is left unattached and
    // gets no layout parameters from a parent.
    return ViewDataBinding.<ItemBottomCoinStoreFirstRechargeBinding>inflateInternal(inflater, R.layout.item_bottom_coin_store_first_recharge, null, false, component);
  }

  public static ItemBottomCoinStoreFirstRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomCoinStoreFirstRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that already exists. The cast holds only if that view was
    // inflated from item_bottom_coin_store_first_recharge.
    return (ItemBottomCoinStoreFirstRechargeBinding)bind(component, view, R.layout.item_bottom_coin_store_first_recharge);
  }
}
