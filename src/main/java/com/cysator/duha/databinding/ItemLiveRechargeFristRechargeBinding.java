/*
 * Exposes the four TextViews of the item_live_recharge_frist_recharge layout as final non-null
 * fields and offers static methods to inflate that layout or bind to an already inflated view of
 * it. Every inflate overload ends in inflateInternal with
 * R.layout.item_live_recharge_frist_recharge, and both bind overloads pass that id to the
 * library's bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The fields are set once by the constructor from the views
 * the subclass found during mapping.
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

public abstract class ItemLiveRechargeFristRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  /**
   * Views come in field order: tvCoins, tvPrice, tvSave, tvTime.
   */
  protected ItemLiveRechargeFristRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCoins, TextView tvPrice, TextView tvSave, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoins = tvCoins;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemLiveRechargeFristRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; with false root supplies only layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRechargeFristRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped to inflateInternal.
    return ViewDataBinding.<ItemLiveRechargeFristRechargeBinding>inflateInternal(inflater, R.layout.item_live_recharge_frist_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveRechargeFristRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRechargeFristRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving attachment to the caller.
    return ViewDataBinding.<ItemLiveRechargeFristRechargeBinding>inflateInternal(inflater, R.layout.item_live_recharge_frist_recharge, null, false, component);
  }

  public static ItemLiveRechargeFristRechargeBinding bind(@NonNull View view) {
    // view must be the root of an item_live_recharge_frist_recharge inflation for the library to
    // map it to this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRechargeFristRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks the concrete binding by this layout id.
    return (ItemLiveRechargeFristRechargeBinding)bind(component, view, R.layout.item_live_recharge_frist_recharge);
  }
}
