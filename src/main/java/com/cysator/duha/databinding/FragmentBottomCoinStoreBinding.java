/*
 * Defines the binding type for the fragment_bottom_coin_store layout, exposing two text views, a
 * close image and a RecyclerView as final fields. The static inflate overloads and bind methods
 * all end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_bottom_coin_store.
 * Callers therefore get the views already looked up instead of searching the tree themselves.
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

public abstract class FragmentBottomCoinStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinsNum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvInactivatedCoins;

  /**
   * Parameters arrive in the field order declared above. Swapping two arguments of the same type,
   * such as the two TextViews, would compile but silently switch the fields.
   */
  protected FragmentBottomCoinStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView coinsNum, ImageView ivClose, RecyclerView recycleView,
      TextView tvInactivatedCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsNum = coinsNum;
    this.ivClose = ivClose;
    this.recycleView = recycleView;
    this.tvInactivatedCoins = tvInactivatedCoins;
  }

  @NonNull
  public static FragmentBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Shorthand for the four-argument form with DataBindingUtil's default component. When
    // attachToParent is true, the inflated root is added to root.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomCoinStoreBinding>inflateInternal(inflater, R.layout.fragment_bottom_coin_store, root, attachToParent, component);
  }

  @NonNull
  public static FragmentBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomCoinStoreBinding>inflateInternal(inflater, R.layout.fragment_bottom_coin_store, null, false, component);
  }

  public static FragmentBottomCoinStoreBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomCoinStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBottomCoinStoreBinding)bind(component, view, R.layout.fragment_bottom_coin_store);
  }
}
