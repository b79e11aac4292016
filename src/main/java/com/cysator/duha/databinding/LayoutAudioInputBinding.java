/*
 * Gives access to the layout_audio_input layout through a binding that exposes no child views,
 * only what ViewDataBinding itself provides, such as the root. The inflate overloads end in
 * inflateInternal with R.layout.layout_audio_input. The bind overloads recover the binding for a
 * view inflated from that layout. The overloads without a component supply DataBindingUtil's
 * default one.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class LayoutAudioInputBinding extends ViewDataBinding {
  protected LayoutAudioInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutAudioInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAudioInputBinding>inflateInternal(inflater, R.layout.layout_audio_input, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAudioInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAudioInputBinding>inflateInternal(inflater, R.layout.layout_audio_input, null, false, component);
  }

  public static LayoutAudioInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAudioInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind finds for this layout id.
    return (LayoutAudioInputBinding)bind(component, view, R.layout.layout_audio_input);
  }
}
