/*
 * Wraps an ExoPlayer and converts its events into the VideoPlayer callbacks. The first STATE_READY
 * for each source becomes onPrepared, STATE_ENDED becomes onCompletion, errors become onError with
 * their message, and size changes go to the SizeListener. The control methods are package-private,
 * so the views in this package set the output texture, source, volume, looping and play state.
 * Each listener is stored in one field, so setting one replaces the previous one.
 */
package com.cysator.duha.widgets.player;

import android.content.Context;
import android.view.TextureView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

/** ExoPlayer behind the VideoPlayer listeners. */
public class ExoMediaPlayer implements VideoPlayer {

    /** Told the video's size, to fit the view. */
    interface SizeListener {
        void onVideoSize(int width, int height);
    }

    private final ExoPlayer player;
    private OnPreparedListener onPreparedListener;
    private PlaybackListener playbackListener;
    private OnErrorListener onErrorListener;
    private SizeListener sizeListener;
    /**
     * Resets to false in setDataSource and stop, so onPrepared fires once per source even though
     * STATE_READY comes back after buffering or seeking.
     */
    private boolean prepared;

    public ExoMediaPlayer(Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !prepared) {
                    prepared = true;
                    if (onPreparedListener != null) onPreparedListener.onPrepared(ExoMediaPlayer.this);
                } else if (state == Player.STATE_ENDED && playbackListener != null) {
                    playbackListener.onCompletion(ExoMediaPlayer.this);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // The message comes from the exception and may be null; the callback receives it
                // unchanged.
                if (onErrorListener != null) onErrorListener.onError(ExoMediaPlayer.this, error.getMessage());
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                if (sizeListener != null) sizeListener.onVideoSize(videoSize.width, videoSize.height);
            }
        });
    }

    void setTextureView(TextureView view) { player.setVideoTextureView(view); }

    void setSizeListener(SizeListener listener) { sizeListener = listener; }

    void setOnPreparedListener(OnPreparedListener listener) { onPreparedListener = listener; }

    void setPlaybackListener(PlaybackListener listener) { playbackListener = listener; }

    void setOnErrorListener(OnErrorListener listener) { onErrorListener = listener; }

    void setDataSource(String url) {
        prepared = false;
        // The item replaces any earlier one, and prepare() starts loading it; play can be called
        // before loading ends.
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
    }

    /**
     * Muting sets the volume to 0, and unmuting always restores full volume 1.
     */
    void setMute(boolean mute) { player.setVolume(mute ? 0f : 1f); }

    void setLooping(boolean looping) { player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF); }

    void start() { player.play(); }

    void pause() { player.pause(); }

    void stop() {
        player.stop();
        // Clears the items so a stopped player holds no source. The next setDataSource must supply
        // one.
        player.clearMediaItems();
        prepared = false;
    }

    /**
     * A released ExoPlayer cannot be reused, so a new ExoMediaPlayer is needed afterwards.
     */
    void release() { player.release(); }

    /** The video's length in ms, 0 while unknown. */
    public long getDuration() {
        long duration = player.getDuration();
        // ExoPlayer reports an unknown length as C.TIME_UNSET, for example before loading, and
        // this turns it into 0.
        return duration == C.TIME_UNSET ? 0L : duration;
    }
}
