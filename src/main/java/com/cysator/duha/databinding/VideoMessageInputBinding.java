/*
 * Gives typed access to four views of the video_message_input layout: an EditText, an ImageButton,
 * a TextView and a plain View. The static inflate methods build a new tree, and bind attaches to
 * an existing one. Both go through ViewDataBinding, which maps the views and builds the concrete
 * subclass. Each field is final and is set once in the constructor.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class VideoMessageInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageButton ibSend;

  @NonNull
  public final TextView tvTranslationTip;

  @NonNull
  public final View vTouch;

  /**
   * Receives the four views already found by the subclass. vTouch is typed as View, so only the
   * View API is available through it. _localFieldCount sets the size of ViewDataBinding's
   * observable-field listener table.
   */
  protected VideoMessageInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageButton ibSend, TextView tvTranslationTip, View vTouch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ibSend = ibSend;
    this.tvTranslationTip = tvTranslationTip;
    this.vTouch = vTouch;
  }

  @NonNull
  public static VideoMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
    // been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.video_message_input and returns the binding attached to its root. When
    // attachToRoot is false, the parent only contributes layout params.
    return ViewDataBinding.<VideoMessageInputBinding>inflateInternal(inflater, R.layout.video_message_input, root, attachToRoot, component);
  }

  @NonNull
  public static VideoMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree stays detached and its root's XML layout params are not applied
    // until a parent adds it.
    return ViewDataBinding.<VideoMessageInputBinding>inflateInternal(inflater, R.layout.video_message_input, null, false, component);
  }

  public static VideoMessageInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoMessageInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs the root of a tree inflated from video_message_input, because the binding is resolved
    // by that layout id.
    return (VideoMessageInputBinding)bind(component, view, R.layout.video_message_input);
  }
}
