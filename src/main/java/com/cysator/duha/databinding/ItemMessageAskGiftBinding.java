/*
 * Holds the gift SimpleDraweeView and the description TextView of item_message_ask_gift. Static
 * helpers produce the binding either by inflating that layout or by wrapping an already inflated
 * root. All inflate paths reach ViewDataBinding.inflateInternal with
 * R.layout.item_message_ask_gift, and both bind paths reach ViewDataBinding.bind with that id. The
 * overloads without a component parameter fill in DataBindingUtil.getDefaultComponent().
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
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemMessageAskGiftBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivGift;

  @NonNull
  public final TextView tvDesc;

  /**
   * Subclasses pass the two views in this order, ivGift first and tvDesc second.
   */
  protected ItemMessageAskGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivGift, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGift = ivGift;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static ItemMessageAskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. Otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ItemMessageAskGiftBinding>inflateInternal(inflater, R.layout.item_message_ask_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageAskGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<ItemMessageAskGiftBinding>inflateInternal(inflater, R.layout.item_message_ask_gift, null, false, component);
  }

  public static ItemMessageAskGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageAskGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding creates for view. The cast assumes view
    // came from item_message_ask_gift.
    return (ItemMessageAskGiftBinding)bind(component, view, R.layout.item_message_ask_gift);
  }
}
