/*
 * Holds typed references to the views of the conversation screen layout, so callers reach each
 * view as a field instead of looking it up by id. There are two ways in. The static inflate
 * overloads build a new view tree from R.layout.fragment_conversation through the data binding
 * runtime. The bind overloads wrap a tree that already exists. Either way the result is a concrete
 * subclass, such as FragmentConversationBindingImpl, that fills the fields through the protected
 * constructor. The fields are final, so the references stay tied to that one view tree.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.opensource.svgaplayer.SVGAImageView;
import com.cysator.duha.R;
import com.cysator.duha.module.live.widget.AskGiftView;
import com.cysator.duha.module.live.widget.AskRechargeView;
import com.cysator.duha.module.live.widget.ClockCountDownView;
import com.cysator.duha.module.live.widget.CountDownRing;
import com.cysator.duha.module.live.widget.DragVideoContainer;
import com.cysator.duha.module.live.widget.EmojisView;
import com.cysator.duha.module.live.widget.FollowingView;
import com.cysator.duha.module.live.widget.GiftsView;
import com.cysator.duha.module.live.widget.MockCallRechargeView;
import com.cysator.duha.module.live.widget.MockCallUnlockVoiceView;
import com.cysator.duha.module.live.widget.VideoChatInputView;
import com.cysator.duha.widgets.RoundFrameLayout;

/**
 * Abstract, so each instance is a subclass that found the views in the tree and passes them to the
 * constructor in its parameter order.
 */
public abstract class FragmentConversationBinding extends ViewDataBinding {
  @NonNull
  public final AskGiftView askGiftView;

  @NonNull
  public final AskRechargeView askRechargeView;

  /**
   * A ConstraintLayout Barrier draws nothing; it only gives other constrained views an edge that
   * follows a group of views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final SwitchButton blurSwitched;

  @NonNull
  public final CountDownRing cdr;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ClockCountDownView countDownView;

  @NonNull
  public final LottieAnimationView emojiLottie;

  @NonNull
  public final EmojisView emojisView;

  @NonNull
  public final LottieAnimationView floatGift;

  @NonNull
  public final FollowingView followingView;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final GiftsView giftsView;

  /**
   * headSpace and sp5 are Space widgets that take up room in the layout without drawing anything.
   */
  @NonNull
  public final Space headSpace;

  @NonNull
  public final VideoChatInputView inputView;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout llSwitched;

  @NonNull
  public final MockCallRechargeView rechargeView;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final Space sp5;

  @NonNull
  public final SVGAImageView svgaAnimView;

  @NonNull
  public final TextView tvBlur;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvGiftTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MockCallUnlockVoiceView unlockView;

  @NonNull
  public final DragVideoContainer videoContainer;

  @NonNull
  public final FrameLayout videoFull;

  @NonNull
  public final RoundFrameLayout videoWidget;

  @NonNull
  public final SimpleDraweeView webpAnimView;

  @NonNull
  public final ConstraintLayout widgetsContent;

  protected FragmentConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AskGiftView askGiftView, AskRechargeView askRechargeView, Barrier barrier,
      SwitchButton blurSwitched, CountDownRing cdr, ConstraintLayout clInfo,
      ClockCountDownView countDownView, LottieAnimationView emojiLottie, EmojisView emojisView,
      LottieAnimationView floatGift, FollowingView followingView, FrameLayout frContainer,
      GiftsView giftsView, Space headSpace, VideoChatInputView inputView,
      SimpleDraweeView ivAvatar, ImageView ivCameraSwitch, ImageView ivClose, ImageView ivCoins,
      ImageView ivEmoji, ImageView ivGift, ImageView ivMessage, ImageView ivReport,
      LinearLayout llSwitched, MockCallRechargeView rechargeView, RecyclerView rvChat, Space sp5,
      SVGAImageView svgaAnimView, TextView tvBlur, TextView tvCountry, TextView tvCurrentTime,
      TextView tvGiftTips, TextView tvName, MockCallUnlockVoiceView unlockView,
      DragVideoContainer videoContainer, FrameLayout videoFull, RoundFrameLayout videoWidget,
      SimpleDraweeView webpAnimView, ConstraintLayout widgetsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askGiftView = askGiftView;
    this.askRechargeView = askRechargeView;
    this.barrier = barrier;
    this.blurSwitched = blurSwitched;
    this.cdr = cdr;
    this.clInfo = clInfo;
    this.countDownView = countDownView;
    this.emojiLottie = emojiLottie;
    this.emojisView = emojisView;
    this.floatGift = floatGift;
    this.followingView = followingView;
    this.frContainer = frContainer;
    this.giftsView = giftsView;
    this.headSpace = headSpace;
    this.inputView = inputView;
    this.ivAvatar = ivAvatar;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivClose = ivClose;
    this.ivCoins = ivCoins;
    this.ivEmoji = ivEmoji;
    this.ivGift = ivGift;
    this.ivMessage = ivMessage;
    this.ivReport = ivReport;
    this.llSwitched = llSwitched;
    this.rechargeView = rechargeView;
    this.rvChat = rvChat;
    this.sp5 = sp5;
    this.svgaAnimView = svgaAnimView;
    this.tvBlur = tvBlur;
    this.tvCountry = tvCountry;
    this.tvCurrentTime = tvCurrentTime;
    this.tvGiftTips = tvGiftTips;
    this.tvName = tvName;
    this.unlockView = unlockView;
    this.videoContainer = videoContainer;
    this.videoFull = videoFull;
    this.videoWidget = videoWidget;
    this.webpAnimView = webpAnimView;
    this.widgetsContent = widgetsContent;
  }

  /**
   * The usual entry point: uses the default binding component. root supplies layout params, and
   * attachToParent decides whether the new view is also added to root.
   */
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads that take a parent end here. inflateInternal inflates
   * fragment_conversation and returns the binding made for it, typed by the generic argument. It
   * is marked deprecated.
   */
  @Deprecated
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, root, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached; the caller adds it somewhere itself.
   */
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated view stands alone until the caller places it.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, null, false, component);
  }

  /**
   * For a view already inflated from fragment_conversation. It must be that layout's root, because
   * the lookup below is keyed on that layout id.
   */
  public static FragmentConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so the cast fails if the view belongs to a
    // different layout.
    return (FragmentConversationBinding)bind(component, view, R.layout.fragment_conversation);
  }
}
