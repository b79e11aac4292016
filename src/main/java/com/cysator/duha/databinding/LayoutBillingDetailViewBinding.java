/*
 * Exposes an ImageView and three TextViews of the layout_billing_detail_view layout as public
 * final fields, set once by the protected constructor. The static inflate methods inflate
 * R.layout.layout_billing_detail_view through inflateInternal, either detached or into a given
 * parent. The bind methods fetch the binding for a view already inflated from that layout. Each
 * no-component overload forwards DataBindingUtil.getDefaultComponent() to its deprecated twin.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class LayoutBillingDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameters come in field-name order, so a subclass must pass each view in its matching
   * position.
   */
  protected LayoutBillingDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvCount, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LayoutBillingDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the view to root, while false
    // only uses root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBillingDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBillingDetailViewBinding>inflateInternal(inflater, R.layout.layout_billing_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBillingDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBillingDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBillingDetailViewBinding>inflateInternal(inflater, R.layout.layout_billing_detail_view, null, false, component);
  }

  public static LayoutBillingDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBillingDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type that bind returns for this layout id.
    return (LayoutBillingDetailViewBinding)bind(component, view, R.layout.layout_billing_detail_view);
  }
}
