/*
 * Binds a voice-message chat item: makes sure the remote audio exists as a local file, lays out
 * the icon, duration and unread dot for sent or received messages, and plays the file on tap
 * through the shared AudioRecordPlayer. bindContent calls downloadAudio when the message has no
 * dataPath yet. downloadAudio fills dataPath and duration on the MessageInfo, either right away or
 * later from the download callback, using measureDuration to read the length. The tap handler
 * reads dataPath when tapped, so a download that finishes after binding can play, though the
 * duration text is set only while binding.
 */
package com.cysator.duha.chat.chat.adapter.viewholder

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import chat.ChatActionListener
import com.cysator.duha.R
import com.cysator.duha.chat.model.MessageInfo
import com.cysator.duha.chat.model.RemoteVoiceMsg
import com.cysator.duha.databinding.ItemMessageAudioBinding
import app.common.AudioRecordPlayer
import app.common.ViewUtils
import app.ads.DownloadManager
import chat.official.MessageColors
import app.ui.ResourceHelper

class MessageRemoteAudioVH(listData: List<MessageInfo>, listener: ChatActionListener?) : AudioMessageViewHolder(listData, listener) {
    override fun bindContent(binding: ItemMessageAudioBinding, position: Int, model: MessageInfo) {
        // Items whose customMessage is not a RemoteVoiceMsg return here before any view is
        // touched.
        val custom = model.customMessage as? RemoteVoiceMsg ?: return
        if (model.dataPath.isNullOrEmpty()) {
            downloadAudio(model, custom)
        }
        // The two branches mirror each other. Each clears the opposite-side constraints, because a
        // recycled view may still carry anchors from the other branch. Sent items put the icon at
        // the parent end, with duration and unread dot to its left, and rotate the icon 180
        // degrees.
        if (model.isSelf) {
            val listener = binding.tvDuration.layoutParams as? ConstraintLayout.LayoutParams
            if (listener != null) {
                listener.marginStart = ViewUtils.dpToPx(0)
                listener.marginEnd = ViewUtils.dpToPx(10)
            }
            binding.ivAudio.rotation = 180f
            val set = ConstraintSet()
            set.clone(binding.clRoot)
            set.connect(R.id.iv_audio, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.clear(R.id.iv_audio, ConstraintSet.START)
            set.connect(R.id.tvDuration, ConstraintSet.END, R.id.iv_audio, ConstraintSet.START)
            set.clear(R.id.tvDuration, ConstraintSet.START)
            set.connect(R.id.tv_unread, ConstraintSet.END, R.id.tvDuration, ConstraintSet.START)
            set.clear(R.id.tv_unread, ConstraintSet.START)
            set.applyTo(binding.clRoot)
        } else {
            val listener = binding.tvDuration.layoutParams as? ConstraintLayout.LayoutParams
            if (listener != null) {
                listener.marginStart = ViewUtils.dpToPx(10)
                listener.marginEnd = ViewUtils.dpToPx(0)
            }
            binding.ivAudio.rotation = 0f
            val set = ConstraintSet()
            set.clone(binding.clRoot)
            set.connect(R.id.iv_audio, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.clear(R.id.iv_audio, ConstraintSet.END)
            set.connect(R.id.tvDuration, ConstraintSet.START, R.id.iv_audio, ConstraintSet.END)
            set.clear(R.id.tvDuration, ConstraintSet.END)
            set.connect(R.id.tv_unread, ConstraintSet.START, R.id.tvDuration, ConstraintSet.END)
            set.clear(R.id.tv_unread, ConstraintSet.END)
            set.applyTo(binding.clRoot)
        }
        val textColor = if (model.isSelf) MessageColors.getSelfTextColor() else MessageColors.getOtherTextColor()
        // A null duration shows as 3 seconds. A failed measureDuration stores 0, not null, so it
        // shows as 0.
        val cs = model.duration ?: 3
        binding.tvDuration.text = ResourceHelper.getString(R.string.seconds_duration, cs)
        binding.tvDuration.setTextColor(textColor)
        // localCustomInt records whether a received voice message has been played
        binding.tvUnread.visibility = if (!model.isSelf && model.v2TIMMessage != null && model.v2TIMMessage!!.localCustomInt == unreadMarker) View.VISIBLE else View.GONE
        val d = androidx.core.content.ContextCompat.getDrawable(binding.root.context, R.drawable.app_icon_audio_3)
        if (d != null) {
            androidx.core.graphics.drawable.DrawableCompat.setTint(d, textColor)
            binding.ivAudio.setImageDrawable(d)
        }
        val root = binding.root
        root.setOnClickListener {
            // Clicks are blocked until the delayed reset at the end of this handler, 500 ms later,
            // so a double tap cannot start and stop playback at once.
            root.isClickable = false
            // If any message is playing, even a different one, this tap only stops it and does not
            // start this message.
            if (AudioRecordPlayer.INSTANCE.isPlaying) {
                AudioRecordPlayer.INSTANCE.stopPlaying()
            } else {
                val p = model.dataPath
                if (p.isNullOrEmpty()) {
                    ViewUtils.showToast(binding.root.context, R.string.audio_downloading)
                } else {
                    val playing = androidx.core.content.ContextCompat.getDrawable(binding.root.context, R.drawable.app_icon_voice_playing)
                    if (playing != null) {
                        androidx.core.graphics.drawable.DrawableCompat.setTint(playing, textColor)
                        binding.ivAudio.setImageDrawable(playing)
                    }
                    val ani = binding.ivAudio.drawable as? AnimationDrawable
                    // The animation runs only if the playing drawable is an AnimationDrawable;
                    // otherwise ani is null and start/stop do nothing.
                    ani?.start()
                    // Storing readMarkValue means the unread check above no longer matches
                    // unreadMarker, so the dot stays hidden on later binds.
                    model.v2TIMMessage?.localCustomInt = readMarkValue
                    binding.tvUnread.visibility = View.GONE
                    AudioRecordPlayer.INSTANCE.startPlaying(p, object : AudioRecordPlayer.Callback {
                        override fun onFinished(success: Boolean) {
                            // post runs the icon reset on the view's UI thread, whatever thread
                            // calls onFinished.
                            binding.ivAudio.post {
                                ani?.stop()
                                binding.ivAudio.setImageResource(R.drawable.app_icon_audio_3)
                            }
                        }
                    })
                }
            }
            root.postDelayed({ root.isClickable = true }, 500)
        }
    }

    // Uses the already downloaded file if there is one, otherwise downloads it first.
    private fun downloadAudio(messageInfo: MessageInfo, custom: RemoteVoiceMsg) {
        // Without a voiceUrl nothing is fetched; dataPath stays empty and a tap shows the
        // downloading toast.
        val url = custom.voiceUrl ?: return
        if (DownloadManager.isFinished(url)) {
            val localPath = DownloadManager.resolvePath(url)
            messageInfo.dataPath = localPath
            messageInfo.duration = measureDuration(localPath)
        } else {
            // The download is asynchronous. A null or empty path leaves the model unchanged, so
            // the next bind with an empty dataPath tries again.
            DownloadManager.startDownload(url) { path: String? ->
                if (!path.isNullOrEmpty()) {
                    messageInfo.dataPath = path
                    messageInfo.duration = measureDuration(path)
                }
            }
        }
    }

    // Length of the audio file in seconds, 0 if it cannot be read.
    private fun measureDuration(path: String?): Int {
        if (path.isNullOrEmpty()) return 0
        val mp = android.media.MediaPlayer()
        return try {
            mp.setDataSource(path)
            mp.prepare()
            // Integer division truncates, so 2999 ms gives 2 seconds.
            val sec = mp.duration / 1000
            sec
        } catch (e: java.io.IOException) {
            0
        } finally {
            // The player is released on every path, including failures.
            mp.release()
        }
    }
}
