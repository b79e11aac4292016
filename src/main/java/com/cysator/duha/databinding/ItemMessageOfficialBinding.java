/*
 * Exposes the six child views of the item_message_official layout as typed fields: an icon, a
 * label image, a progress bar, a button text, a description and a timestamp. Its static factories
 * either inflate that layout or bind to an existing view. Each one passes
 * R.layout.item_message_official to the data binding library, which creates the concrete binding.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent(). The constructor
 * takes the views in a fixed parameter order and stores each in a final field. A subclass must
 * therefore pass its located views in exactly that order for the fields to point at the right
 * widgets.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemMessageOfficialBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMsgTimestamp;

  /**
   * The three TextViews share one type, so swapping arguments compiles without error but fills the
   * wrong fields. The order must stay ivIcon, ivLabel, progressBar, tvButton, tvDesc,
   * tvMsgTimestamp.
   */
  protected ItemMessageOfficialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivIcon, ImageView ivLabel, ProgressBar progressBar, TextView tvButton,
      TextView tvDesc, TextView tvMsgTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivLabel = ivLabel;
    this.progressBar = progressBar;
    this.tvButton = tvButton;
    this.tvDesc = tvDesc;
    this.tvMsgTimestamp = tvMsgTimestamp;
  }

  @NonNull
  public static ItemMessageOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies layout params without adding the inflated
    // view to root.
    return ViewDataBinding.<ItemMessageOfficialBinding>inflateInternal(inflater, R.layout.item_message_official, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so the root has no parent-derived layout params.
    return ViewDataBinding.<ItemMessageOfficialBinding>inflateInternal(inflater, R.layout.item_message_official, null, false, component);
  }

  public static ItemMessageOfficialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageOfficialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class. The cast holds only if the view was inflated from
    // item_message_official.
    return (ItemMessageOfficialBinding)bind(component, view, R.layout.item_message_official);
  }
}
