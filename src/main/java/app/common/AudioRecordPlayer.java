/*
 * Records microphone audio to an AAC file and plays audio files back. The recorder, player,
 * current path, callbacks and a per-second timer all live in static fields shared through the
 * single INSTANCE. startRecording prepares a timestamp-named file under record_audio, starts
 * MediaRecorder and schedules TickTask, which counts elapsedSeconds and stops recording after
 * sixty ticks. Each callback learns its outcome at most once and is then cleared. startPlaying
 * replaces any current player; natural completion reports success and stopPlaying reports failure.
 */
package app.common;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.blankj.utilcode.util.FileUtils;

import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

public final class AudioRecordPlayer {
    public static final AudioRecordPlayer INSTANCE = new AudioRecordPlayer();
    private static MediaRecorder recorder;
    private static MediaPlayer player;
    private static String filePath;
    private static Callback recordCallback;
    private static Callback playCallback;
    private static Timer timer;
    /**
     * Seconds counted by TickTask on the timer thread, read and written through the static
     * accessors below.
     */
    private static int elapsedSeconds = 0;

    private AudioRecordPlayer() {
    }

    public static final int getElapsedSeconds() {
        return elapsedSeconds;
    }

    public static final void setElapsedSeconds(int value) {
        elapsedSeconds = value;
    }

    public static final Timer getTimer() {
        return timer;
    }

    public static final void setTimer(Timer value) {
        timer = value;
    }

    public final String getFilePath() {
        return filePath;
    }

    /**
     * False whenever no player exists, for example after completion or stopPlaying has released
     * it.
     */
    public final boolean isPlaying() {
        MediaPlayer mediaPlayer = player;
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private final void releasePlayer() {
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        player = null;
    }

    private final void releaseRecorder() {
        MediaRecorder mediaRecorder = recorder;
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        recorder = null;
    }

    /**
     * Clearing after the call means a later stop or error cannot notify the same callback a second
     * time.
     */
    private final void finishRecording(boolean success) {
        Callback callback = recordCallback;
        if (callback != null) {
            callback.onFinished(success);
        }
        recordCallback = null;
    }

    private final void finishPlaying(boolean success) {
        Callback callback = playCallback;
        if (callback != null) {
            callback.onFinished(success);
        }
        playCallback = null;
    }

    /**
     * Registered as the completion listener in startPlaying; it releases the finished player
     * before reporting success.
     */
    private static final void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        INSTANCE.releasePlayer();
        INSTANCE.finishPlaying(true);
    }

    public final void startRecording(Context context, Callback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        recordCallback = callback;
        try {
            String dir = StoragePaths.getRecordAudioDirectory(context);
            FileUtils.createOrExistsDir(dir);
            // The name is the current epoch milliseconds plus .m4a; createFileByDeleteOldFile
            // below replaces any existing file of that name.
            String target = StoragePaths.getRecordAudioFile(context, System.currentTimeMillis() + ".m4a");
            filePath = target;
            FileUtils.createFileByDeleteOldFile(target);
            MediaRecorder mediaRecorder = new MediaRecorder();
            recorder = mediaRecorder;
            // MediaRecorder requires the source, then the format, then the encoder and output file
            // to be set before prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            
            // A non-daemon timer from Kotlin's timer helper; its first tick runs at once and then
            // every 1000 ms.
            Timer t = kotlin.concurrent.TimersKt.timer(null, false);
            t.scheduleAtFixedRate(new TickTask(), 0, 1000);
            timer = t;
            
        } catch (Exception throwable) {
            throwable.printStackTrace();
            releaseRecorder();
            finishRecording(false);
            recordCallback = null;
        }
    }

    /**
     * TickTask also calls this on the timer thread once sixty ticks have passed.
     */
    public final void stopRecording() {
        releaseRecorder();
        finishRecording(true);
        recordCallback = null;
    }
    
    /**
     * 获取音频时长（毫秒）
     * @return 音频时长，如果无法获取或不足1秒则返回0
     */
    public final int getAudioDuration() {
        // Measures whichever file was last recorded or played, because both startRecording and
        // startPlaying overwrite filePath.
        if (filePath == null || filePath.isEmpty()) {
            return 0;
        }
        
        int duration = 0;
        // A temporary player separate from the playback one; the finally block releases it
        // whatever happens.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            
            // Clips shorter than one second count as 0 and longer ones get 500 ms added, so 2300
            // becomes 2800 and 800 becomes 0.
            if (duration >= 1000) {
                duration += 500; // 加上500ms
            } else {
                duration = 0;
            }
        } catch (Exception e) {
            // 如果获取失败，返回0
            duration = 0;
        } finally {
            mediaPlayer.release();
        }
        
        return duration >= 0 ? duration : 0;
    }

    /**
     * Reports false to the play callback, so callers can tell a manual stop from natural
     * completion.
     */
    public final void stopPlaying() {
        releasePlayer();
        finishPlaying(false);
        playCallback = null;
    }

    public final void startPlaying(String path, Callback callback) {
        Intrinsics.checkNotNullParameter(path, "filePath");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // After this, getAudioDuration measures this file rather than the last recording.
        filePath = path;
        // Set before the old player is released; any previous callback is replaced without being
        // notified.
        playCallback = callback;
        try {
            releasePlayer();
            MediaPlayer mediaPlayer = new MediaPlayer();
            player = mediaPlayer;
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnCompletionListener(pp -> onPlaybackCompleted(pp));
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception throwable) {
            releasePlayer();
            finishPlaying(false);
        }
    }

    public interface Callback {
        void onFinished(boolean success);
    }
}
