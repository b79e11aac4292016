/*
 * Holds the views of a prompt dialog layout: a background image, a scrolling area, a title and
 * subtitle, and three text actions. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with one fixed layout id, adding the default binding component
 * when it is missing. bind wraps a tree that is already inflated, and the concrete subclass fills
 * the fields through the protected constructor.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DialogPromptBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvNeutral;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * ivBg is a SimpleDraweeView, so the image library must be initialized before this layout is
   * inflated. The parameter order must match the subclass call.
   */
  protected DialogPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivBg, ScrollView sv, TextView tvNegative, TextView tvNeutral,
      TextView tvPositive, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.sv = sv;
    this.tvNegative = tvNegative;
    this.tvNeutral = tvNeutral;
    this.tvPositive = tvPositive;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; the tree is attached to it only when attachToRoot is true.
    return ViewDataBinding.<DialogPromptBinding>inflateInternal(inflater, 2131558608, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached.
    return ViewDataBinding.<DialogPromptBinding>inflateInternal(inflater, 2131558608, null, false, component);
  }

  public static DialogPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout id.
    return (DialogPromptBinding)ViewDataBinding.bind(component, view, 2131558608);
  }
}
