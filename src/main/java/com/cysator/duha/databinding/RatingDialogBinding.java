/*
 * Public type for the rating dialog binding. It exposes thirteen final non-null views: an edit
 * text, close, hand and thumb icons, five star icons, and email, submit, tap and title texts. A
 * subclass finds them in the inflated R.layout.rating_dialog and passes them to the protected
 * constructor. The static inflate and bind overloads resolve that layout. Each one without a
 * component fetches DataBindingUtil's default component and forwards to a deprecated overload,
 * which calls into ViewDataBinding to create the concrete binding.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class RatingDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTap;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive grouped by type and then by name (edit text, image views, text views), not in
   * layout order, so the subclass has to map each slot to its argument.
   */
  protected RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, ImageView ivClose, ImageView ivHand, ImageView ivStar1, ImageView ivStar2,
      ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, ImageView ivThumb, TextView tvEmail,
      TextView tvSubmit, TextView tvTap, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.ivClose = ivClose;
    this.ivHand = ivHand;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.ivThumb = ivThumb;
    this.tvEmail = tvEmail;
    this.tvSubmit = tvSubmit;
    this.tvTap = tvTap;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and the attach flag through. When attachToRoot is true the dialog content is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RatingDialogBinding>inflateInternal(inflater, R.layout.rating_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached tree, for example for dialog content.
    return ViewDataBinding.<RatingDialogBinding>inflateInternal(inflater, R.layout.rating_dialog, null, false, component);
  }

  public static RatingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds or builds the binding for a view from rating_dialog, and the cast
    // relies on that layout mapping to this type.
    return (RatingDialogBinding)bind(component, view, R.layout.rating_dialog);
  }
}
