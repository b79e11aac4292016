/*
 * Gives typed access to four TextViews of item_message_ask_recharge: tvAnchorName, tvContent,
 * tvGemsCount and tvPrice. Static overloads create the binding by inflating the layout or by
 * binding an existing root. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_message_ask_recharge, and each bind overload ends in ViewDataBinding.bind with
 * that id. The shorter overloads add DataBindingUtil.getDefaultComponent() before delegating.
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

public abstract class ItemMessageAskRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGemsCount;

  @NonNull
  public final TextView tvPrice;

  /**
   * The fields are assigned in parameter order, so a subclass must pass the anchor name, content,
   * gem count and price views in that sequence.
   */
  protected ItemMessageAskRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAnchorName, TextView tvContent, TextView tvGemsCount,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnchorName = tvAnchorName;
    this.tvContent = tvContent;
    this.tvGemsCount = tvGemsCount;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemMessageAskRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAskRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. In that case attachToRoot has no parent to attach to and the view is
    // returned detached.
    return ViewDataBinding.<ItemMessageAskRechargeBinding>inflateInternal(inflater, R.layout.item_message_ask_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageAskRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAskRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with a null parent, leaving placement to the caller.
    return ViewDataBinding.<ItemMessageAskRechargeBinding>inflateInternal(inflater, R.layout.item_message_ask_recharge, null, false, component);
  }

  public static ItemMessageAskRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageAskRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view. The cast holds only
    // when view's layout is item_message_ask_recharge.
    return (ItemMessageAskRechargeBinding)bind(component, view, R.layout.item_message_ask_recharge);
  }
}
