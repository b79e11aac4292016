/*
 * Binds item_message_gift, exposing a SimpleDraweeView ivGift and a TextView tvTitle. Static
 * overloads inflate R.layout.item_message_gift through ViewDataBinding.inflateInternal or attach
 * to an existing root through ViewDataBinding.bind. The variants without a component fall back to
 * DataBindingUtil.getDefaultComponent(). A subclass constructor fills both fields with views it
 * has located in the inflated layout.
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

public abstract class ItemMessageGiftBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivGift;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass supplies the image first and the title second, matching the field assignments
   * below.
   */
  protected ItemMessageGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivGift, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGift = ivGift;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that ordinary callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true and root is given, the new view becomes its
    // child.
    return ViewDataBinding.<ItemMessageGiftBinding>inflateInternal(inflater, R.layout.item_message_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must insert the returned root.
    return ViewDataBinding.<ItemMessageGiftBinding>inflateInternal(inflater, R.layout.item_message_gift, null, false, component);
  }

  public static ItemMessageGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on ViewDataBinding creating a binding that matches R.layout.item_message_gift. A view
    // from another layout breaks the cast.
    return (ItemMessageGiftBinding)bind(component, view, R.layout.item_message_gift);
  }
}
