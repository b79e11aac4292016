package com.cysator.duha.chat.widget;

import android.os.Handler;
import android.widget.TextView;

import app.ui.ResourceHelper;

import java.util.concurrent.TimeUnit;

public final class CountDownRunnable implements Runnable {
   private long seconds;
   final InputAudioView owner;

   @Override
   public void run() {
      ++this.seconds;
      TextView durationView = this.owner.tvDuration;
      if (durationView != null) {
         durationView.setText((CharSequence)ResourceHelper.getFormattedString(2131952274, new Object[]{this.seconds}));
      }

      Handler handler = this.owner.getHandler();
      if (handler != null) {
         handler.postDelayed((Runnable)this, TimeUnit.SECONDS.toMillis(1L));
      }

   }

   public final void reset() {
      Handler handler = this.owner.getHandler();
      if (handler != null) {
         handler.removeCallbacks((Runnable)this);
      }

      this.seconds = 0L;
      TextView durationView = this.owner.tvDuration;
      if (durationView != null) {
         durationView.setText((CharSequence)ResourceHelper.getFormattedString(2131952274, new Object[]{0}));
      }

   }

   public final void startCountDown() {
      this.reset();
      Handler handler = this.owner.getHandler();
      if (handler != null) {
         handler.postDelayed((Runnable)this, TimeUnit.SECONDS.toMillis(1L));
      }

   }

   CountDownRunnable(InputAudioView owner) {
      super();
      this.owner = owner;
   }
}
