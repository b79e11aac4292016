/*
 * Declares typed view references for the activity_first_recharge layout and the static ways to
 * create an instance from it. The inflate overloads build a fresh view tree from the layout, and
 * the bind overloads wrap a view that already exists. In both cases ViewDataBinding supplies the
 * concrete subclass, which passes the looked-up views to the protected constructor. Each view
 * field is final and assigned once, in that constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cysator.duha.R;
import com.cysator.duha.widgets.player.ExoVideoView;

public abstract class ActivityFirstRechargeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView sfl;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ExoVideoView videoView;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view parameters are in alphabetical
   * order by field, and a subclass must pass its views in exactly this order.
   */
  protected ActivityFirstRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, ImageView ivClose, LottieAnimationView sfl, TextView tvContinue,
      TextView tvCount, TextView tvPrice, TextView tvSave, TextView tvTime,
      ExoVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivClose = ivClose;
    this.sfl = sfl;
    this.tvContinue = tvContinue;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.videoView = videoView;
  }

  /**
   * Uses the app-wide default component. When attachToParent is true the new root is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirstRechargeBinding>inflateInternal(inflater, R.layout.activity_first_recharge, root, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivityFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFirstRechargeBinding>inflateInternal(inflater, R.layout.activity_first_recharge, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view must come from
   * activity_first_recharge for the cast to hold.
   */
  public static ActivityFirstRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFirstRechargeBinding)bind(component, view, R.layout.activity_first_recharge);
  }
}
