/*
 * Exposes the ivPhoto image view and ivPlay ImageView of the item_detail_banner layout as final
 * fields. It also offers static factories that inflate the layout or attach to an existing view of
 * it. Overloads without a component look up DataBindingUtil's default component and forward to
 * deprecated overloads. Those pass R.layout.item_detail_banner to ViewDataBinding, which creates
 * the concrete subclass that supplies both views.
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

public abstract class ItemDetailBannerBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Takes the photo view first and the play icon second. The subclass pulls them from slots 1 and
   * 2.
   */
  protected ItemDetailBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivPhoto, ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
  }

  @NonNull
  public static ItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_detail_banner, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemDetailBannerBinding>inflateInternal(inflater, R.layout.item_detail_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root is returned detached and its layout
    // parameters are not resolved.
    return ViewDataBinding.<ItemDetailBannerBinding>inflateInternal(inflater, R.layout.item_detail_banner, null, false, component);
  }

  public static ItemDetailBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_detail_banner.
    return (ItemDetailBannerBinding)bind(component, view, R.layout.item_detail_banner);
  }
}
