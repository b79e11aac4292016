/*
 * Exposes nineteen views of one inflated layout as typed, final fields that a concrete subclass
 * fills once in its constructor. The root view is not among them. The static inflate and bind
 * methods pass the layout id to ViewDataBinding and return the binding it builds. Overloads
 * without a component argument use DataBindingUtil's default component and forward to the
 * deprecated forms, so every path ends at the same layout id.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.duha.module.billing.ui.channel.ChannelCountryItemsLayout;
import com.cysator.duha.widgets.Toolbar;

public abstract class FragmentPayChannelsBinding extends ViewDataBinding {
  @NonNull
  public final Button btPay;

  /**
   * An inner ConstraintLayout, not the root of the layout.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ChannelCountryItemsLayout countryRv;

  @NonNull
  public final View divider;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View headSpace;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * The project's own Toolbar type, not the framework one.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvRewardCoin;

  @NonNull
  public final TextView tvRewardVip;

  @NonNull
  public final TextView tvSkuName;

  /**
   * Only subclasses call this. Each view argument is stored unchanged in the field of the same
   * name, and _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentPayChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btPay, ConstraintLayout clContainer, ChannelCountryItemsLayout countryRv, View divider,
      View headSpace, ImageView ivCountry, LinearLayout llDesc, ProgressBar progressBar,
      RecyclerView rvItems, Toolbar toolBar, TextView tvCountry, TextView tvCountryTitle,
      TextView tvItemTitle, TextView tvPayMethod, TextView tvPrice, TextView tvPriceTitle,
      TextView tvRewardCoin, TextView tvRewardVip, TextView tvSkuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPay = btPay;
    this.clContainer = clContainer;
    this.countryRv = countryRv;
    this.divider = divider;
    this.headSpace = headSpace;
    this.ivCountry = ivCountry;
    this.llDesc = llDesc;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.toolBar = toolBar;
    this.tvCountry = tvCountry;
    this.tvCountryTitle = tvCountryTitle;
    this.tvItemTitle = tvItemTitle;
    this.tvPayMethod = tvPayMethod;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvRewardCoin = tvRewardCoin;
    this.tvRewardVip = tvRewardVip;
    this.tvSkuName = tvSkuName;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentPayChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the returned view tree detached.
   */
  @NonNull
  public static FragmentPayChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate forms and bind use this same layout id; if they differed, they would produce
    // bindings for different layouts.
    return ViewDataBinding.<FragmentPayChannelsBinding>inflateInternal(inflater, 2131558652, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPayChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentPayChannelsBinding>inflateInternal(inflater, 2131558652, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must be the root of the layout with this id.
   */
  public static FragmentPayChannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayChannelsBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate, so both routes give the same binding class.
    return (FragmentPayChannelsBinding)bind(component, view, 2131558652);
  }
}
