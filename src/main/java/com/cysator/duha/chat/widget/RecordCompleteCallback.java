package com.cysator.duha.chat.widget;

import app.common.AudioRecordPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class RecordCompleteCallback implements AudioRecordPlayer.Callback {
   final InputAudioView owner;

   private static final void completeRecord(InputAudioView this$0, boolean success) {
      Intrinsics.checkNotNullParameter((Object)this$0, "this$0");
      this$0.recordComplete(success);
      this$0.mCountDownHelper.reset();
   }

   RecordCompleteCallback(InputAudioView owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void onFinished(boolean success) {
      final InputAudioView inp = this.owner;
      this.owner.post((Runnable)(new Runnable() {
         public final void run() {
            com.cysator.duha.chat.widget.RecordCompleteCallback.completeRecord(inp, success);
         }
      }));
   }
}
