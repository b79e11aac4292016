/*
 * Declares the binding type for the fragment_chat layout, holding its views and two nested
 * bindings for included layouts as final fields. freeMessageRemain and titleLayoutUI are not views
 * but LayoutFreeMsgCountRemainBinding and LayoutTitleUiBinding objects. The views of those two
 * layouts are reached through these bindings. The protected constructor takes everything already
 * located and assigns each field once. The static inflate overloads create a new tree from
 * R.layout.fragment_chat and the bind overloads wrap an existing one, all through the
 * ViewDataBinding helpers.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.duha.R;
import com.cysator.duha.chat.widget.InputLayoutUI;
import com.cysator.duha.chat.widget.MessageEmojisView;
import com.cysator.duha.chat.widget.MessageGiftsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRecording;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MessageEmojisView emojisView;

  /**
   * Binding of an included layout, not a View. Its root and views are reached through this object.
   */
  @NonNull
  public final LayoutFreeMsgCountRemainBinding freeMessageRemain;

  @NonNull
  public final MessageGiftsView giftsView;

  @NonNull
  public final InputLayoutUI inputLayoutUI;

  @NonNull
  public final ImageView ivRecordingIcon;

  @NonNull
  public final RecyclerView messageLayoutUI;

  @NonNull
  public final SVGAImageView svgaAnimView;

  /**
   * Also a nested binding of an included layout. FragmentChatBindingImpl forwards lifecycle,
   * invalidation and rebind calls to it.
   */
  @NonNull
  public final LayoutTitleUiBinding titleLayoutUI;

  @NonNull
  public final TextView tvrecordingTips;

  @NonNull
  public final SimpleDraweeView webpAnimView;

  /**
   * Arguments must match this order exactly. The two ConstraintLayouts come first, so swapping
   * clRecording and clRoot would compile but point each field at the other view.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRecording, ConstraintLayout clRoot, MessageEmojisView emojisView,
      LayoutFreeMsgCountRemainBinding freeMessageRemain, MessageGiftsView giftsView,
      InputLayoutUI inputLayoutUI, ImageView ivRecordingIcon, RecyclerView messageLayoutUI,
      SVGAImageView svgaAnimView, LayoutTitleUiBinding titleLayoutUI, TextView tvrecordingTips,
      SimpleDraweeView webpAnimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecording = clRecording;
    this.clRoot = clRoot;
    this.emojisView = emojisView;
    this.freeMessageRemain = freeMessageRemain;
    this.giftsView = giftsView;
    this.inputLayoutUI = inputLayoutUI;
    this.ivRecordingIcon = ivRecordingIcon;
    this.messageLayoutUI = messageLayoutUI;
    this.svgaAnimView = svgaAnimView;
    this.titleLayoutUI = titleLayoutUI;
    this.tvrecordingTips = tvrecordingTips;
    this.webpAnimView = webpAnimView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToParent, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing tree inflated from fragment_chat.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
