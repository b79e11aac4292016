/*
 * Holds the two views of the fragment_emojis layout, a ViewPager2 and a CircleIndicator3, as final
 * fields. It provides static factories to inflate or bind that layout. Each short overload fills
 * in DataBindingUtil's default component and forwards to a deprecated overload, which does the
 * work through ViewDataBinding.inflateInternal or ViewDataBinding.bind. Callers get back this
 * abstract type with its fields already set.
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
import me.relex.circleindicator.CircleIndicator3;

public abstract class FragmentEmojisBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator3 ciIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments come in the order ciIndicator, viewPager; FragmentEmojisBindingImpl takes them from
   * slots 2 and 1, the reverse of their slot order.
   */
  protected FragmentEmojisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator3 ciIndicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciIndicator = ciIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Passing a parent lets the root pick up that parent's layout params, while attachToParent
    // decides whether the root is also added to it.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmojisBinding>inflateInternal(inflater, R.layout.fragment_emojis, root, attachToParent, component);
  }

  @NonNull
  public static FragmentEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root itself.
    return ViewDataBinding.<FragmentEmojisBinding>inflateInternal(inflater, R.layout.fragment_emojis, null, false, component);
  }

  public static FragmentEmojisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmojisBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to FragmentEmojisBinding, the type this layout's binding is
    // expected to have.
    return (FragmentEmojisBinding)bind(component, view, R.layout.fragment_emojis);
  }
}
