/*
 * Gives callers a typed binding for the item_emoji layout and exposes its lottieEmoji view. The
 * inflate overloads inflate the layout, and the bind overloads attach a binding to a view already
 * inflated from it. Overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * which may be null, to the overload that takes one. All routes finish in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_emoji.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cysator.duha.R;

public abstract class ItemEmojiBinding extends ViewDataBinding {
  /**
   * The layout's view under R.id.lottie_emoji must be a LottieAnimationView, or building the
   * binding fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieEmoji;

  protected ItemEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    // The reference is stored without checks, exactly as the subclass passes it from its binding
    // array.
    this.lottieEmoji = lottieEmoji;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The superclass rejects a non-null component that is not a DataBindingComponent with
    // IllegalArgumentException.
    return ViewDataBinding.<ItemEmojiBinding>inflateInternal(inflater, R.layout.item_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attach, so the caller adds the root view to a
    // parent.
    return ViewDataBinding.<ItemEmojiBinding>inflateInternal(inflater, R.layout.item_emoji, null, false, component);
  }

  public static ItemEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's binding was made for item_emoji.
    return (ItemEmojiBinding)bind(component, view, R.layout.item_emoji);
  }
}
