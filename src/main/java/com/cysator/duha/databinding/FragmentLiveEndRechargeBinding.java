/*
 * Typed handle for the fragment_live_end_recharge layout. It exposes two Fresco drawee images, a
 * close icon, a RecyclerView and three text views as final fields. The inflate overloads build a
 * new tree and bind wraps an existing one, and each route ends in a ViewDataBinding helper called
 * with R.layout.fragment_live_end_recharge. The overloads without a component argument first fetch
 * DataBindingUtil's default component. The constructor assigns each field once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.duha.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentLiveEndRechargeBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserId;

  /**
   * Arguments arrive in alphabetical field order, and the subclass picks each one from its slot in
   * the bindings array. Swapping two arguments of the same type, such as tvName and tvUserId,
   * would bind the wrong view and still compile.
   */
  protected FragmentLiveEndRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView ivAvatar, SimpleDraweeView ivBg, ImageView ivClose,
      RecyclerView rvItems, TextView tvCount, TextView tvName, TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.rvItems = rvItems;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }

  @NonNull
  public static FragmentLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveEndRechargeBinding>inflateInternal(inflater, R.layout.fragment_live_end_recharge, root, attachToParent, component);
  }

  @NonNull
  public static FragmentLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root is inflated detached.
    return ViewDataBinding.<FragmentLiveEndRechargeBinding>inflateInternal(inflater, R.layout.fragment_live_end_recharge, null, false, component);
  }

  public static FragmentLiveEndRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveEndRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveEndRechargeBinding)bind(component, view, R.layout.fragment_live_end_recharge);
  }
}
