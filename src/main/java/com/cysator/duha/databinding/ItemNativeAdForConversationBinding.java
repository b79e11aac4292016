/*
 * Declares the binding type for item_native_ad_for_conversation, which holds one child
 * FrameLayout, contentView, along with the static ways to obtain it. The inflate overloads fill in
 * the default binding component when none is given and then inflate the layout through
 * inflateInternal. bind wraps a view already inflated from that layout. The concrete subclass
 * finds contentView in the view tree and hands it to the protected constructor.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class ItemNativeAdForConversationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentView;

  protected ItemNativeAdForConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  @NonNull
  public static ItemNativeAdForConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNativeAdForConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNativeAdForConversationBinding>inflateInternal(inflater, R.layout.item_native_ad_for_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNativeAdForConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNativeAdForConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller has to add it.
    return ViewDataBinding.<ItemNativeAdForConversationBinding>inflateInternal(inflater, R.layout.item_native_ad_for_conversation, null, false, component);
  }

  public static ItemNativeAdForConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNativeAdForConversationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNativeAdForConversationBinding)bind(component, view, R.layout.item_native_ad_for_conversation);
  }
}
