/*
 * Wraps a full-frame VideoView for on-cam videos. Once prepared, the video loops muted and the
 * listener is told; playback errors reach the listener as "what/extra". load sets the listener and
 * the source, while play, pause and stop pass straight to the VideoView.
 */
package com.cysator.duha.module.faceu.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.VideoView
import player.VideoPlayerListener

// Muted looping video view that plays an on-cam card video and reports its load events.
class ShowVideoWrapPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val videoView = VideoView(context)
    private var listener: VideoPlayerListener? = null

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videoView.setOnPreparedListener { mp ->
            mp.isLooping = true
            mp.setVolume(0f, 0f)
            listener?.onPrepared()
        }
        videoView.setOnErrorListener { _, what, extra ->
            listener?.onError("$what/$extra")
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not fire its completion callback.
            true
        }
    }

    fun load(url: String?, listener: VideoPlayerListener) {
        this.listener = listener
        if (url.isNullOrEmpty()) {
            // A missing URL reports an error with a null message and leaves the VideoView's
            // previous source in place.
            listener.onError(null)
            return
        }
        videoView.setVideoPath(url)
    }

    fun play() = videoView.start()

    fun pause() = videoView.pause()

    fun stop() = videoView.stopPlayback()

    fun setListener(listener: VideoPlayerListener?) {
        this.listener = listener
    }
}
