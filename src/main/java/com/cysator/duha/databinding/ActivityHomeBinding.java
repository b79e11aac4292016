/*
 * Declares typed references to the activity_home layout's bottom bar and ViewPager2, plus static
 * factories that either inflate the layout or wrap an existing view. ViewDataBinding supplies the
 * concrete subclass in both paths, and that subclass passes the two views to the protected
 * constructor. Both fields are final and set once.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cysator.duha.R;
import com.cysator.duha.module.home.view.BottomBar;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomBar homeBar;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The view parameters run alphabetically, homeBar before pager, and the subclass must pass its
   * views in that order.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar homeBar, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBar = homeBar;
    this.pager = pager;
  }

  /**
   * Delegates to the component-taking overload with the default component; when attachToParent is
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToParent, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_home instead of creating a new tree.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
