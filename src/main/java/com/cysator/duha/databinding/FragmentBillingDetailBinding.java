/*
 * Declares the binding type for the fragment_billing_detail layout, which holds a TabLayout and an
 * RtlViewPager as final fields. Every inflate and bind overload passes into the ViewDataBinding
 * helpers with the layout id fixed. The object the library produces for that layout is returned
 * cast to this type.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.cysator.duha.widgets.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBillingDetailBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Called by the implementation with the views already located. Both fields are set once here and
   * never change.
   */
  protected FragmentBillingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default component registered with DataBindingUtil. The four-argument form lets a
    // caller pass its own component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBillingDetailBinding>inflateInternal(inflater, R.layout.fragment_billing_detail, root, attachToParent, component);
  }

  @NonNull
  public static FragmentBillingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the root gets no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBillingDetailBinding>inflateInternal(inflater, R.layout.fragment_billing_detail, null, false, component);
  }

  public static FragmentBillingDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_billing_detail rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBillingDetailBinding)bind(component, view, R.layout.fragment_billing_detail);
  }
}
