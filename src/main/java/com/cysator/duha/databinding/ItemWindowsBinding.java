/*
 * Exposes twelve views of the item_windows layout as public final fields: an ExoVideoView, a
 * ShimmerFrameLayout, a ConstraintLayout, a LinearLayout, three ImageViews and five TextViews.
 * Callers get an instance through inflate, which resolves to inflateInternal with
 * R.layout.item_windows. They can also use bind for a view tree already inflated from that layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(), so only the
 * component-taking overloads name the layout id. The constructor stores each view once, in the
 * order its parameters list them.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.cysator.duha.widgets.player.ExoVideoView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ItemWindowsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ExoVideoView exoVideo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivWho;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ShimmerFrameLayout sfl;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoading2;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed objects
   * from it.
   */
  protected ItemWindowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInfo, ExoVideoView exoVideo, ImageView image, ImageView ivLoading,
      ImageView ivWho, LinearLayout loading, ShimmerFrameLayout sfl, TextView tvAge,
      TextView tvCountry, TextView tvLoading, TextView tvLoading2, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.exoVideo = exoVideo;
    this.image = image;
    this.ivLoading = ivLoading;
    this.ivWho = ivWho;
    this.loading = loading;
    this.sfl = sfl;
    this.tvAge = tvAge;
    this.tvCountry = tvCountry;
    this.tvLoading = tvLoading;
    this.tvLoading2 = tvLoading2;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the deprecated overload below
    // does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWindowsBinding>inflateInternal(inflater, R.layout.item_windows, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree.
    return ViewDataBinding.<ItemWindowsBinding>inflateInternal(inflater, R.layout.item_windows, null, false, component);
  }

  public static ItemWindowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWindowsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding attached to the view for item_windows; the cast narrows the library's
    // ViewDataBinding result.
    return (ItemWindowsBinding)bind(component, view, R.layout.item_windows);
  }
}
