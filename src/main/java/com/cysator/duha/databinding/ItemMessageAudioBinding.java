/*
 * Wraps item_message_audio, exposing the root ConstraintLayout as clRoot along with an ImageView
 * and two TextViews. Static factories inflate the layout or bind an existing root. Every path ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_message_audio.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). clRoot is the
 * same view as the binding root, as the subclass constructor shows by filling it from slot 0.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class ItemMessageAudioBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvUnread;

  /**
   * Parameters arrive in field order: clRoot, ivAudio, tvDuration and tvUnread.
   */
  protected ItemMessageAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivAudio, TextView tvDuration, TextView tvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivAudio = ivAudio;
    this.tvDuration = tvDuration;
    this.tvUnread = tvUnread;
  }

  @NonNull
  public static ItemMessageAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that the component argument never has to be supplied
    // by hand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated layout is added to root. Otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<ItemMessageAudioBinding>inflateInternal(inflater, R.layout.item_message_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ItemMessageAudioBinding>inflateInternal(inflater, R.layout.item_message_audio, null, false, component);
  }

  public static ItemMessageAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding uses the layout id to choose the binding for view, and the cast expects that
    // choice to be this class.
    return (ItemMessageAudioBinding)bind(component, view, R.layout.item_message_audio);
  }
}
