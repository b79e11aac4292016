/*
 * Declares the binding type for item_pay_channel, which exposes seven child views: one
 * SimpleDraweeView, one CheckBox and five TextViews. Static inflate overloads fill in
 * DataBindingUtil's default component when none is given and inflate R.layout.item_pay_channel
 * through inflateInternal. bind wraps a view already inflated from that layout. The protected
 * constructor receives the views from the subclass in the order the fields are declared.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemPayChannelBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final CheckBox paySelect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRewardCoin;

  @NonNull
  public final TextView tvRewardVip;

  protected ItemPayChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivIcon, CheckBox paySelect, TextView tvDesc, TextView tvName,
      TextView tvPrice, TextView tvRewardCoin, TextView tvRewardVip) {
    // All seven views come from the subclass already cast and are stored without null checks. The
    // @NonNull on each field therefore depends on the layout containing every ID.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.paySelect = paySelect;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRewardCoin = tvRewardCoin;
    this.tvRewardVip = tvRewardVip;
  }

  @NonNull
  public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPayChannelBinding>inflateInternal(inflater, R.layout.item_pay_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPayChannelBinding>inflateInternal(inflater, R.layout.item_pay_channel, null, false, component);
  }

  public static ItemPayChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayChannelBinding)bind(component, view, R.layout.item_pay_channel);
  }
}
