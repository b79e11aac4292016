/*
 * Exposes the image view and play-button icon of the item_message_image layout as typed fields.
 * Its static factories either inflate that layout or attach to a view that is already inflated.
 * Every factory passes R.layout.item_message_image to ViewDataBinding.inflateInternal or to the
 * base bind, so the data binding library builds the matching concrete binding. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The two view fields are
 * final, so they are set once in the constructor and never change.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemMessageImageBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivImgMsg;

  @NonNull
  public final ImageView videoPlayBtn;

  /**
   * The subclass finds the two child views before calling this constructor, so the constructor
   * only records them. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ItemMessageImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivImgMsg, ImageView videoPlayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImgMsg = ivImgMsg;
    this.videoPlayBtn = videoPlayBtn;
  }

  @NonNull
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent is used only to build the root's layout
    // params and the view is not added to it.
    return ViewDataBinding.<ItemMessageImageBinding>inflateInternal(inflater, R.layout.item_message_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated without layout params from any container.
    return ViewDataBinding.<ItemMessageImageBinding>inflateInternal(inflater, R.layout.item_message_image, null, false, component);
  }

  public static ItemMessageImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from item_message_image, because the layout id
    // decides which binding class is built.
    return (ItemMessageImageBinding)bind(component, view, R.layout.item_message_image);
  }
}
