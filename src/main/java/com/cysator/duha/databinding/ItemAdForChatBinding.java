/*
 * Exposes the item_ad_for_chat layout through three typed TextView fields, each set once in the
 * constructor. inflate creates a new view tree from the layout resource, and bind wraps an
 * existing one. Overloads without a component fall back to DataBindingUtil's default component and
 * forward to the deprecated forms, which pass the layout id to ViewDataBinding.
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

public abstract class ItemAdForChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView unReadCount;

  /**
   * Fields follow the parameter order, not the layout order; the subclass passes the views from
   * mapped slots 3, 1 and 2 in that order.
   */
  protected ItemAdForChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage, TextView tvTime, TextView unReadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.unReadCount = unReadCount;
  }

  @NonNull
  public static ItemAdForChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent may be null, and attachToRoot then has nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdForChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdForChatBinding>inflateInternal(inflater, R.layout.item_ad_for_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdForChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdForChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdForChatBinding>inflateInternal(inflater, R.layout.item_ad_for_chat, null, false, component);
  }

  public static ItemAdForChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdForChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdForChatBinding)bind(component, view, R.layout.item_ad_for_chat);
  }
}
