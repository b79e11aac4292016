/*
 * Timer task that advances AudioRecordPlayer's shared second counter on each tick. On reaching 60
 * it stops recording, resets the counter, and cancels and clears the timer.
 */
package app.common;

import java.util.Timer;
import java.util.TimerTask;

public final class TickTask extends TimerTask {
        @Override
        public void run() {
            AudioRecordPlayer.setElapsedSeconds(AudioRecordPlayer.getElapsedSeconds() + 1);
            // With a zero initial delay, the 60th tick comes about 59 seconds after recording
            // starts.
            if (AudioRecordPlayer.getElapsedSeconds() >= 60) {
                AudioRecordPlayer.INSTANCE.stopRecording();
                AudioRecordPlayer.setElapsedSeconds(0);
                Timer t = AudioRecordPlayer.getTimer();
                if (t != null) t.cancel();
                AudioRecordPlayer.setTimer(null);
            }
        }
}
