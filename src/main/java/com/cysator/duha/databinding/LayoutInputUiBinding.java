/*
 * Exposes the views of a chat input bar: the text field, the send button, several picker icons, an
 * audio input widget and a container. Static factories inflate the layout or bind to an existing
 * tree. Every factory reaches ViewDataBinding with the same integer, and the shorter overloads
 * fill in DataBindingUtil.getDefaultComponent(). LayoutInputUiBindingImpl supplies the views to
 * the protected constructor, which stores each one once.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.chat.widget.InputAudioView;

public abstract class LayoutInputUiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioSelect;

  @NonNull
  public final ImageView cameraSelect;

  /**
   * The subclass fills this from slot 0, the root of the bound tree, so every other field here
   * sits inside this layout.
   */
  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final ImageView giftSelect;

  @NonNull
  public final InputAudioView inputAudioView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView lottieVideoCall;

  @NonNull
  public final ImageView picSelect;

  /**
   * Seven of these parameters are ImageViews and the subclass passes them by position. Reordering
   * them would compile but would silently attach, for example, the ivSend field to a picker icon.
   */
  protected LayoutInputUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioSelect, ImageView cameraSelect, ConstraintLayout clInput, EditText etContent,
      FrameLayout frContainer, ImageView giftSelect, InputAudioView inputAudioView,
      ImageView ivEmoji, ImageView ivSend, ImageView lottieVideoCall, ImageView picSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSelect = audioSelect;
    this.cameraSelect = cameraSelect;
    this.clInput = clInput;
    this.etContent = etContent;
    this.frContainer = frContainer;
    this.giftSelect = giftSelect;
    this.inputAudioView = inputAudioView;
    this.ivEmoji = ivEmoji;
    this.ivSend = ivSend;
    this.lottieVideoCall = lottieVideoCall;
    this.picSelect = picSelect;
  }

  public static LayoutInputUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutInputUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params to the inflated view, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInputUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The integer must be identical across all factories so that bind and inflate agree on the
    // layout. The cast narrows the library's base return type.
    return (LayoutInputUiBinding) ViewDataBinding.bind(component, view, 2131558741);
  }

  @Deprecated
  @NonNull
  public static LayoutInputUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInputUiBinding>inflateInternal(inflater, 2131558741, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInputUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that passes a null parent and false, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInputUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not applied until the caller adds the view
    // somewhere.
    return ViewDataBinding.<LayoutInputUiBinding>inflateInternal(inflater, 2131558741, null, false, component);
  }
}
