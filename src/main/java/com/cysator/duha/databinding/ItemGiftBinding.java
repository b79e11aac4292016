/*
 * Gives callers a typed binding for the item_gift layout, exposing three of its views: ivIcon,
 * pbProgress and tvCoins. The inflate overloads inflate the layout, and the bind overloads wrap a
 * view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. All paths end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_gift.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemGiftBinding extends ViewDataBinding {
  /**
   * SimpleDraweeView is the image view class from the com.facebook.drawee package; the layout's
   * view for this field must be of that class.
   */
  @NonNull
  public final SimpleDraweeView ivIcon;

  /**
   * A standard ProgressBar, so callers set its value through the usual ProgressBar methods on this
   * reference.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvCoins;

  /**
   * Parameters follow the alphabetical order of the field names and are stored exactly as given,
   * without null or type checks.
   */
  protected ItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivIcon, ProgressBar pbProgress, TextView tvCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.pbProgress = pbProgress;
    this.tvCoins = tvCoins;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The superclass throws IllegalArgumentException for a non-null component that is not a
    // DataBindingComponent. With attachToRoot false, a non-null root only supplies layout params.
    return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add binding.getRoot() to a
    // container.
    return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, null, false, component);
  }

  public static ItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException unless the view's binding was built for item_gift.
    return (ItemGiftBinding)bind(component, view, R.layout.item_gift);
  }
}
