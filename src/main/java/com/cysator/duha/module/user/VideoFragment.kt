/*
 * Plays one video from the "media" argument in a VideoView centred in the page, looping it.
 * Playback is tied to the fragment lifecycle: it starts in onResume, pauses in onPause, and stops
 * in onDestroyView, where the view reference is dropped.
 */
package com.cysator.duha.module.user

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cysator.duha.data.model.anchor.MediaInfo

// One video page of VideoPhotoFragment: loops the video while the page is resumed.
class VideoFragment : Fragment() {
    private var videoView: VideoView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val media = arguments?.getSerializable("media") as? MediaInfo
        val root = FrameLayout(inflater.context)
        val video = VideoView(inflater.context)
        // Full width and wrap-content height, centred, so the video sits in the middle of the
        // page.
        root.addView(video, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Looping can only be set once the MediaPlayer exists, which is when the prepared callback
        // runs.
        video.setOnPreparedListener { it.isLooping = true }
        // Without a url no path is set, so the page stays blank.
        media?.url?.let { video.setVideoPath(it) }
        videoView = video
        return root
    }

    override fun onResume() {
        super.onResume()
        videoView?.start()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so playback is stopped and the reference cleared to
        // avoid touching a destroyed view.
        videoView?.stopPlayback()
        videoView = null
    }

    companion object {
        fun newInstance(mediaInfo: MediaInfo): VideoFragment {
            return VideoFragment().also { it.arguments = bundleOf("media" to mediaInfo) }
        }
    }
}
