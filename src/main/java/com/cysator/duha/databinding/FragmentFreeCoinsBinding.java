/*
 * Exposes two TextViews of the fragment_free_coins layout, tvDesc and tvWatchVideo, and offers
 * static factories to inflate or bind that layout. The constructor only stores the views a
 * subclass has found. The short overloads add DataBindingUtil's default component and delegate to
 * deprecated overloads built on ViewDataBinding.inflateInternal and ViewDataBinding.bind.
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

public abstract class FragmentFreeCoinsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvWatchVideo;

  /**
   * Arguments come in the order tvDesc, tvWatchVideo; FragmentFreeCoinsBindingImpl supplies them
   * from slots 1 and 2.
   */
  protected FragmentFreeCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc, TextView tvWatchVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvWatchVideo = tvWatchVideo;
  }

  @NonNull
  public static FragmentFreeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFreeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, root only supplies layout params and the inflated view stays
    // unattached.
    return ViewDataBinding.<FragmentFreeCoinsBinding>inflateInternal(inflater, R.layout.fragment_free_coins, root, attachToParent, component);
  }

  @NonNull
  public static FragmentFreeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFreeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller places the returned root.
    return ViewDataBinding.<FragmentFreeCoinsBinding>inflateInternal(inflater, R.layout.fragment_free_coins, null, false, component);
  }

  public static FragmentFreeCoinsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeCoinsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for fragment_free_coins being a
    // FragmentFreeCoinsBinding.
    return (FragmentFreeCoinsBinding)bind(component, view, R.layout.fragment_free_coins);
  }
}
