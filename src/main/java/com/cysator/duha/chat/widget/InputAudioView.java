package com.cysator.duha.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AudioRecordPlayer;
import app.ui.ResourceHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InputAudioView extends ConstraintLayout {
   private RecordCallback callback;
   final CountDownRunnable mCountDownHelper = new CountDownRunnable(this);
   private boolean audioCancel;
   private float startRecordY;
   TextView tvDuration;
   private View mView;

   public InputAudioView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   private static final boolean onRecordTouch(InputAudioView this$0, Context $context, TextView view, ViewGroup $it, View target, MotionEvent event) {
      Intrinsics.checkNotNullParameter((Object)this$0, "this$0");
      Intrinsics.checkNotNullParameter($context, "$context");
      Intrinsics.checkNotNullParameter($it, "$it");
      switch (event.getAction()) {
         case 0:
            this$0.audioCancel = false;
            this$0.startRecordY = event.getY();
            if (this$0.callback != null) {
               RecordCallback callback = this$0.callback;
               RecordCallback.DefaultImpls.onRecordStatusChange$default(callback, RecordStatus.RECORD_START, 0, 2, (Object)null);
            }

            AudioRecordPlayer.INSTANCE.startRecording($context, (com.cysator.duha.chat.widget.RecordCompleteCallback)(new RecordCompleteCallback(this$0)));
            this$0.mCountDownHelper.startCountDown();
            if (view != null) {
               view.setText((CharSequence)ResourceHelper.getString(2131952532));
            }

            $it.setSelected(true);
            break;
         case 1:
         case 3:
            View rootView = this$0.mView;
            if (rootView != null) {
               rootView.performClick();
            }

            // releasing after sliding up more than 100px cancels the recording
            this$0.audioCancel = event.getY() - this$0.startRecordY < (float)-100;
            if (this$0.callback != null) {
               RecordCallback callback = this$0.callback;
               RecordCallback.DefaultImpls.onRecordStatusChange$default(callback, RecordStatus.RECORD_STOP, 0, 2, (Object)null);
            }

            AudioRecordPlayer.INSTANCE.stopRecording();
            this$0.mCountDownHelper.reset();
            if (view != null) {
               view.setText((CharSequence)ResourceHelper.getString(2131952033));
            }

            $it.setSelected(false);
            break;
         case 2:
            if (event.getY() - this$0.startRecordY < (float)-100) {
               this$0.audioCancel = true;
               if (this$0.callback != null) {
                  RecordCallback callback = this$0.callback;
                  RecordCallback.DefaultImpls.onRecordStatusChange$default(callback, RecordStatus.RECORD_CANCEL, 0, 2, (Object)null);
               }
            } else {
               if (this$0.audioCancel && this$0.callback != null) {
                  RecordCallback callback = this$0.callback;
                  RecordCallback.DefaultImpls.onRecordStatusChange$default(callback, RecordStatus.RECORD_START, 0, 2, (Object)null);
               }

               this$0.audioCancel = false;
            }

            if (view != null) {
               view.setText((CharSequence)ResourceHelper.getString(2131952532));
            }

            $it.setSelected(true);
      }

      return true;
   }

   final void recordComplete(boolean success) {
      int audioDuration = AudioRecordPlayer.INSTANCE.getAudioDuration();
      if (success && audioDuration != 0) {
         if (this.audioCancel) {
            if (this.callback != null) {
               RecordCallback callback = this.callback;
               RecordCallback.DefaultImpls.onRecordStatusChange$default(callback, RecordStatus.RECORD_CANCEL, 0, 2, (Object)null);
            }
         } else if (audioDuration < 1000) {
            if (this.callback != null) {
               RecordCallback callback = this.callback;
               RecordCallback.DefaultImpls.onRecordStatusChange$default(callback, RecordStatus.RECORD_TOO_SHORT, 0, 2, (Object)null);
            }
         } else {
            if (this.callback != null) {
               RecordCallback callback = this.callback;
               RecordCallback.DefaultImpls.onRecordStatusChange$default(callback, RecordStatus.RECORD_STOP, 0, 2, (Object)null);
            }

            if (this.callback != null) {
               RecordCallback callback = this.callback;
               callback.onRecordStatusChange(RecordStatus.RECORD_SEND, audioDuration);
            }
         }
      } else if (this.callback != null) {
         RecordCallback callback = this.callback;
         RecordCallback.DefaultImpls.onRecordStatusChange$default(callback, RecordStatus.RECORD_FAILED, 0, 2, (Object)null);
      }

   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.mCountDownHelper.reset();
   }

   public final RecordCallback getCallback() {
      return this.callback;
   }

   public final void setCallback(RecordCallback callback) {
      this.callback = callback;
   }

   public InputAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      this.mView = LayoutInflater.from(context).inflate(2131558729, this);
      final TextView tvTip = this.mView != null ? (TextView)this.mView.findViewById(2131363563) : null;
      this.tvDuration = this.mView != null ? (TextView)this.mView.findViewById(2131363567) : null;
      ViewGroup it = (ViewGroup)this.findViewById(2131363082);
      if (it != null) {
         it.setOnTouchListener((view, event) -> onRecordTouch(this, context, tvTip, it, view, event));
      }

   }

   public InputAudioView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public InputAudioView(Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public interface RecordCallback {
      void onRecordStatusChange(RecordStatus status, int duration);

      public static final class DefaultImpls {
         // Calls onRecordStatusChange, using 0 as the duration when bit 2 of the mask is set
         public static void onRecordStatusChange$default(RecordCallback callback, RecordStatus status, int duration, int mask, Object marker) {
            if (marker != null) {
               throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onRecordStatusChange");
            } else {
               if ((mask & 2) != 0) {
                  duration = 0;
               }

               callback.onRecordStatusChange(status, duration);
            }
         }
      }
   }
}
