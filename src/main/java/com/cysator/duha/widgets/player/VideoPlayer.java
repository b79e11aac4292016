package com.cysator.duha.widgets.player;

/** A video player as its listeners see it. */
public interface VideoPlayer {

    interface OnPreparedListener {
        void onPrepared(VideoPlayer mediaPlayer);
    }

    interface PlaybackListener {
        void onCompletion(VideoPlayer mediaPlayer);
    }

    interface OnErrorListener {
        void onError(VideoPlayer mediaPlayer, String message);
    }
}
