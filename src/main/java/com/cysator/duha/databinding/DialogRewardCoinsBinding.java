/*
 * Typed view holder for the dialog_reward_coins layout: the constructor stores five of its views
 * in public final fields, and the static inflate and bind overloads produce instances. Every
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards
 * to its deprecated twin. That twin calls ViewDataBinding to inflate or bind against
 * R.layout.dialog_reward_coins. DialogRewardCoinsBindingImpl chooses which view fills which field.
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

public abstract class DialogRewardCoinsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches; it goes straight to
   * ViewDataBinding.
   */
  protected DialogRewardCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, TextView tvContinue, TextView tvDesc, TextView tvReward, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRewardCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true the new view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardCoinsBinding>inflateInternal(inflater, R.layout.dialog_reward_coins, root, attachToParent, component);
  }

  @NonNull
  public static DialogRewardCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached and without parent layout
    // params.
    return ViewDataBinding.<DialogRewardCoinsBinding>inflateInternal(inflater, R.layout.dialog_reward_coins, null, false, component);
  }

  public static DialogRewardCoinsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardCoinsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view under this layout id and casts the returned binding to this type.
    return (DialogRewardCoinsBinding)bind(component, view, R.layout.dialog_reward_coins);
  }
}
