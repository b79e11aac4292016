/*
 * Plays one video on a TextureView that fills this layout, scaled to cover the view while keeping
 * its aspect ratio. The ExoMediaPlayer is created lazily by initPlayer(), which setUrl() and
 * start() call. Mute, looping and the three listeners are stored here, so they can be set before
 * or after the player exists. release() and detaching from the window drop the player, and a later
 * setUrl() builds a fresh one.
 */
package com.cysator.duha.widgets.player;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import player.PlayerListener;

/** A view that plays one video (url, file path or raw resource uri), cropped to fill the view. */
public class ExoVideoView extends FrameLayout {

    private final TextureView textureView;
    private ExoMediaPlayer player;
    private VideoPlayer.OnPreparedListener onPreparedListener;
    private VideoPlayer.PlaybackListener onCompletionListener;
    private VideoPlayer.OnErrorListener onErrorListener;
    /**
     * Stored so initPlayer can apply them to a player created after the setter was called.
     */
    private boolean mute;
    private boolean looping;
    /**
     * Both stay 0 until the player reports a size; fitVideo does nothing while either is 0.
     */
    private int videoWidth;
    private int videoHeight;

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Creates the player if there is none. */
    public void initPlayer() {
        if (player != null) return;
        player = new ExoMediaPlayer(getContext());
        player.setTextureView(textureView);
        // Each size report stores the video's dimensions and fits the video to the view again.
        player.setSizeListener((width, height) -> {
            videoWidth = width;
            videoHeight = height;
            fitVideo();
        });
        // The lambdas read the fields when an event fires, so listeners set after initPlayer are
        // still called.
        player.setOnPreparedListener(mp -> { if (onPreparedListener != null) onPreparedListener.onPrepared(mp); });
        player.setPlaybackListener(mp -> { if (onCompletionListener != null) onCompletionListener.onCompletion(mp); });
        player.setOnErrorListener((mp, message) -> { if (onErrorListener != null) onErrorListener.onError(mp, message); });
        player.setMute(mute);
        player.setLooping(looping);
    }

    /** Stops playback and drops the source; the player stays for the next source. */
    public void reset() {
        // Does nothing before initPlayer. The player object is kept, along with its mute and
        // looping settings.
        if (player != null) player.stop();
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) player.setMute(mute);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) player.setLooping(looping);
    }

    public void setOnPreparedListener(VideoPlayer.OnPreparedListener listener) { onPreparedListener = listener; }

    public void setOnCompletionListener(VideoPlayer.PlaybackListener listener) { onCompletionListener = listener; }

    public void setOnErrorListener(VideoPlayer.OnErrorListener listener) { onErrorListener = listener; }

    public void setUrl(String url) {
        initPlayer();
        // Loading starts here, but playback waits for start().
        player.setDataSource(url);
    }

    public void setDataSource(String url) { setUrl(url); }

    public void setVideoUrl(String url) { setUrl(url); }

    public void setSource(String path) { setUrl(path); }

    public void start() {
        initPlayer();
        player.start();
    }

    public void play() { start(); }

    /** Plays url, telling listener of its events (in place of the VideoPlayer listeners). */
    public void play(String url, PlayerListener listener) {
        setOnPreparedListener(mp -> listener.onPrepared());
        // String.valueOf turns a null message into "null", so listener.onError never receives
        // null.
        setOnErrorListener((mp, message) -> listener.onError(String.valueOf(message)));
        setOnCompletionListener(mp -> listener.onCompletion());
        setUrl(url);
        start();
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void resume() {
        // Unlike start(), this does not create a player, so before initPlayer or after release it
        // does nothing.
        if (player != null) player.start();
    }

    public void stop() { reset(); }

    public void release() {
        if (player != null) player.release();
        // Clearing the field lets the next setUrl or start build a new player with the stored mute
        // and looping.
        player = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitVideo();
    }

    /** Scales the video to cover the view, keeping its aspect ratio (centre crop). */
    private void fitVideo() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return;
        // A TextureView stretches the video to the view by default; this matrix undoes that
        // stretch and scales to cover. For a 1080×1920 view and a 1920×1080 video, scale =
        // max(0.5625, 1.778) = 1.778, so x is scaled 3.16 and y 1.0 around the centre, which crops
        // the sides.
        float scale = Math.max((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2f, viewHeight / 2f);
        textureView.setTransform(matrix);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is released on detach, so a view attached again needs setUrl before it can
        // play.
        release();
    }
}
