/*
 * Public type for the unlock voice layout binding, exposing its progress bar, description text and
 * unlock text as final non-null fields set once by the subclass constructor. The static factories
 * either inflate R.layout.layout_mock_call_unlock_voice or bind to a view already built from it.
 * Each overload without a component fetches DataBindingUtil's default component and forwards to a
 * deprecated twin. That twin calls into ViewDataBinding, which creates the concrete subclass.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class LayoutMockCallUnlockVoiceBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Protected so that only a subclass supplies the views. They arrive already found and cast, in
   * the order progress bar, description, unlock text.
   */
  protected LayoutMockCallUnlockVoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView tvDesc, TextView tvUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvUnlock = tvUnlock;
  }

  @NonNull
  public static LayoutMockCallUnlockVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and the inflated tree is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMockCallUnlockVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMockCallUnlockVoiceBinding>inflateInternal(inflater, R.layout.layout_mock_call_unlock_voice, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMockCallUnlockVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMockCallUnlockVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout params have not
    // been set from any parent.
    return ViewDataBinding.<LayoutMockCallUnlockVoiceBinding>inflateInternal(inflater, R.layout.layout_mock_call_unlock_voice, null, false, component);
  }

  public static LayoutMockCallUnlockVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMockCallUnlockVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against this layout id and returns its binding. The
    // cast holds because that layout yields this type.
    return (LayoutMockCallUnlockVoiceBinding)bind(component, view, R.layout.layout_mock_call_unlock_voice);
  }
}
