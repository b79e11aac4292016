package com.cysator.duha.chat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.KeyboardUtils;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InputLayoutUI extends LinearLayout {
   private View sendView;
   private EditText etContent;
   private View picSelectView;
   private View cameraSelectView;
   private View emojiView;
   private ImageView audioSelectView;
   private View giftSelectView;
   private ConstraintLayout inputLayout;
   private View videoCallView;
   private InputAudioView inputAudioView;
   private InputListener listener;
   private boolean audioMode;

   public InputLayoutUI(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   private static final void handleCameraClick(InputLayoutUI this$0, View it) {
      Intrinsics.checkNotNullParameter((Object)this$0, "this$0");
      this$0.etContent.clearFocus();
      KeyboardUtils.hideSoftInput((View)this$0.etContent);
      InputListener inputListener;
      if (null != (inputListener = this$0.listener)) {
         inputListener.onCameraClick();
      }

   }

   private static final void handleEmojiClick(InputLayoutUI this$0, View it) {
      Intrinsics.checkNotNullParameter((Object)this$0, "this$0");
      this$0.etContent.clearFocus();
      KeyboardUtils.hideSoftInput((View)this$0.etContent);
      InputListener inputListener;
      if (null != (inputListener = this$0.listener)) {
         inputListener.onEmojiClick();
      }

   }

   private static final void handleAlbumClick(InputLayoutUI this$0, View it) {
      Intrinsics.checkNotNullParameter((Object)this$0, "this$0");
      this$0.etContent.clearFocus();
      KeyboardUtils.hideSoftInput((View)this$0.etContent);
      InputListener inputListener;
      if (null != (inputListener = this$0.listener)) {
         inputListener.onAlbumClick();
      }

   }

   private static final void handleGiftsClick(InputLayoutUI this$0, View it) {
      Intrinsics.checkNotNullParameter((Object)this$0, "this$0");
      this$0.etContent.clearFocus();
      KeyboardUtils.hideSoftInput((View)this$0.etContent);
      InputListener inputListener;
      if (null != (inputListener = this$0.listener)) {
         inputListener.onGiftsClick();
      }

   }

   private static final void handleAudioClick(InputLayoutUI this$0, View it) {
      Intrinsics.checkNotNullParameter((Object)this$0, "this$0");
      if (!this$0.audioMode) {
         boolean accepted;
         // the listener decides whether audio input may be shown
         InputListener inputListener;
         if (null != (inputListener = this$0.listener) && inputListener.onAudioClick()) {
            accepted = true;
         } else {
            accepted = false;
         }

         if (accepted) {
            this$0.audioMode = true ^ this$0.audioMode;
            this$0.etContent.clearFocus();
            KeyboardUtils.hideSoftInput((View)this$0.etContent);
            this$0.etContent.setVisibility(View.INVISIBLE);
            this$0.inputAudioView.setVisibility(View.VISIBLE);
            this$0.audioSelectView.setImageResource(2131231657);
         }
      } else {
         this$0.audioMode = true ^ this$0.audioMode;
         this$0.etContent.setVisibility(View.VISIBLE);
         this$0.inputAudioView.setVisibility(View.INVISIBLE);
         this$0.audioSelectView.setImageResource(2131231652);
      }

   }

   private static final void handleVideoCallClick(InputLayoutUI this$0, View it) {
      Intrinsics.checkNotNullParameter((Object)this$0, "this$0");
      this$0.etContent.clearFocus();
      KeyboardUtils.hideSoftInput((View)this$0.etContent);
      InputListener inputListener;
      if (null != (inputListener = this$0.listener)) {
         inputListener.onVideoCallClick();
      }

   }

   private static final void handleSendText(InputLayoutUI this$0, View it) {
      boolean notEmpty;
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Editable text = this$0.etContent.getText();
      String content = String.valueOf(text != null ? StringsKt.trim(text) : null);
      if (content.length() > 0) {
         notEmpty = true;
      } else {
         notEmpty = false;
      }

      if (notEmpty) {
         InputListener inputListener;
         if (null != (inputListener = this$0.listener)) {
            inputListener.onSendTextMsg(content);
         }
      }

      this$0.etContent.setText((CharSequence)"");
   }

   @SuppressLint({"ClickableViewAccessibility"})
   private final void setupListeners() {
      this.sendView.setOnClickListener(view -> handleSendText(this, view));
      this.etContent.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean hasText;
            label13: {
               if (s != null && s.length() != 0) {
                  hasText = false;
               } else {
                  hasText = true;
               }

               if (!hasText) {
                  hasText = true;
                  break label13;
               }

               hasText = false;
            }

            // the send button replaces the video call button while there is text
            com.cysator.duha.chat.widget.InputLayoutUI.access$getSendView$p(InputLayoutUI.this).setVisibility(hasText ? View.VISIBLE : View.GONE);
            com.cysator.duha.chat.widget.InputLayoutUI.access$getVideoCallView$p(InputLayoutUI.this).setVisibility(!hasText ? View.VISIBLE : View.GONE);
         }
      });
      this.picSelectView.setOnClickListener(view -> handleAlbumClick(this, view));
      this.cameraSelectView.setOnClickListener(view -> handleCameraClick(this, view));
      this.emojiView.setOnClickListener(view -> handleEmojiClick(this, view));
      this.audioSelectView.setOnClickListener(view -> handleAudioClick(this, view));
      this.giftSelectView.setOnClickListener(view -> handleGiftsClick(this, view));
      this.videoCallView.setOnClickListener(view -> handleVideoCallClick(this, view));
   }

   public final String getDraftText() {
      Editable text = this.etContent.getText();
      String trimmed;
      boolean isEmpty;
      label35: {
         if (text != null) {
            CharSequence trimmedChars = StringsKt.trim(text.toString());
            if (trimmedChars != null) {
               trimmed = trimmedChars.toString();
               break label35;
            }
         }

         trimmed = null;
      }

      if (trimmed != null && trimmed.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (!isEmpty) {
         return trimmed;
      } else {
         return null;
      }
   }

   public final void setAudioRecordCallback(InputAudioView.RecordCallback callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.inputAudioView.setCallback(callback);
   }

   public final void setDraftText(String draftTextContent) {
      Intrinsics.checkNotNullParameter(draftTextContent, "draftTextContent");
      this.etContent.setText((CharSequence)draftTextContent);
   }

   public final void setEtHint(String string) {
      Intrinsics.checkNotNullParameter(string, "string");
      this.etContent.setHint((CharSequence)string);
   }

   public final void setInputListener(InputListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   public InputLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      View view = LayoutInflater.from(context).inflate(2131558741, this);
      View child = view.findViewById(2131362644);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.ivSend)");
      this.sendView = child;
      child = view.findViewById(2131362461);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.etContent)");
      this.etContent = (EditText)child;
      child = view.findViewById(2131363047);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.pic_select)");
      this.picSelectView = child;
      child = view.findViewById(2131362291);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.camera_select)");
      this.cameraSelectView = child;
      child = view.findViewById(2131362229);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.audio_select)");
      this.audioSelectView = (ImageView)child;
      child = view.findViewById(2131362569);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.gift_select)");
      this.giftSelectView = child;
      child = view.findViewById(2131362672);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.iv_emoji)");
      this.emojiView = child;
      child = view.findViewById(2131362317);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.clInput)");
      this.inputLayout = (ConstraintLayout)child;
      child = view.findViewById(2131362785);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.lottie_video_call)");
      this.videoCallView = child;
      child = view.findViewById(2131362627);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.inputAudioView)");
      this.inputAudioView = (InputAudioView)child;
      this.setupListeners();
   }

   public InputLayoutUI(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public InputLayoutUI(Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public static final View access$getSendView$p(InputLayoutUI $this) {
      return $this.sendView;
   }

   public static final View access$getVideoCallView$p(InputLayoutUI $this) {
      return $this.videoCallView;
   }

   public interface InputListener {
      void onSendTextMsg(String content);

      void onEmojiClick();

      void onAlbumClick();

      void onCameraClick();

      void onVideoCallClick();

      void onGiftsClick();

      boolean onAudioClick();
   }
}
