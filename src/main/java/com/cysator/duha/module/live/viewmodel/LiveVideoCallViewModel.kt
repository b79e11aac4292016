/*
 * Runs the view-model side of one video call and serves two modes: real calls, which it hands to
 * the base class and VideoCallManager, and MOCK calls, which play a local video instead of a
 * remote stream. Incoming IM messages from AppSession are kept only when they come from the
 * current userId and are split by type into separate LiveData streams. In MOCK mode,
 * FakeScriptHelper's scripted text goes into the same text stream. Each duration tick from
 * onUpdateDuration feeds calcRemainTime, which publishes remaining seconds from the balance and
 * price, or from the video length in MOCK mode. MOCK calls move from CONNECTING to CONVERSATION in
 * downloadMockVideo, and the player callbacks end them.
 */
package com.cysator.duha.module.live.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.cysator.duha.R
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.chat.model.AskGiftMsg
import com.cysator.duha.chat.model.AskRechargeMsg
import com.cysator.duha.chat.model.DynamicEmojiMsg
import com.cysator.duha.chat.model.MessageInfo
import com.cysator.duha.chat.model.TranslateTextMsg
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.data.model.anchor.MediaInfo
import com.cysator.duha.data.model.call.EndVideoCallModel
import com.cysator.duha.helper.AIAHelper
import com.cysator.duha.helper.FakeScriptHelper
import com.cysator.duha.widgets.player.ExoMediaPlayer
import com.cysator.duha.widgets.player.ExoVideoView
import com.cysator.duha.widgets.player.VideoPlayer
import call.ConversationStateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.core.VideoChatPriceCache
import app.rtc.VideoCallManager.INSTANCE as VideoCallManager
import app.session.AppSession
import kotlin.random.Random

class LiveVideoCallViewModel : BaseVideoCallViewModel(),
    VideoPlayer.OnPreparedListener,
    VideoPlayer.PlaybackListener,
    VideoPlayer.OnErrorListener {
    companion object {
        /**
         * Upper bound, in seconds, of the remaining-time window that sets the warning flag in
         * calcRemainTime (1 to 120 inclusive).
         */
        const val MIN_TIME_SECONDS = 120L
    }
    private val _receiveTextLiveData = MutableLiveData<String?>()
    private val _receiveGiftLiveData = MutableLiveData<AskGiftMsg>()
    private val _receiveEmojiLiveData = MutableLiveData<DynamicEmojiMsg>()
    private val _receiveRechargeLiveData = MutableLiveData<AskRechargeMsg>()

    private val _durationLiveData = MutableLiveData<Long>()
    /**
     * First = warning flag, second = remaining seconds; see calcRemainTime for how each mode sets
     * them.
     */
    private val _remainTimeLiveData = MutableLiveData<Pair<Boolean, Long>>()
    private val _blurLiveData = MutableLiveData<Boolean>()

    // AppSession.clearMessages() leaves null in the event, which observeForever delivers at once.
    private val observer = Observer<MessageInfo?> { info ->
        //过滤掉不是当前聊天用户的消息
        if (info == null || userId != info.userID) {
            return@Observer
        }
        // Routes by msgType to the stream whose type matches the cast; any other msgType is
        // dropped silently.
        when (info.msgType) {
            0 -> {
                info.textContent?.let { _receiveTextLiveData.value = it }
            }

            133 -> {
                _receiveGiftLiveData.value = info.customMessage as AskGiftMsg
            }

            136 -> {
                _receiveEmojiLiveData.value = info.customMessage as DynamicEmojiMsg
            }

            168 -> {
                _receiveRechargeLiveData.value = info.customMessage as AskRechargeMsg
            }

            169 -> {
                _receiveTextLiveData.value =
                    (info.customMessage as TranslateTextMsg).originalContent
            }
        }
    }

    /**
     * Must be paired with unregisterIMListener, because observeForever is not tied to any
     * lifecycle and keeps the observer attached until it is removed.
     */
    fun registerIMListener() {
        // Cleared before observing so an older message still held in the event is not replayed to
        // this call.
        AppSession.clearMessages()
        // 注册消息观察者
        AppSession.messageEvent.observeForever(observer)
        if (callType == CallType.MOCK) {
            FakeScriptHelper.startSending(userId) { message: String ->
                _receiveTextLiveData.value = message
            }
        }
    }

    /**
     * Removes the same observer instance that registerIMListener added and stops the scripted
     * sender in MOCK mode.
     */
    fun unregisterIMListener() {
        AppSession.messageEvent.removeObserver(observer)
        if (callType == CallType.MOCK) {
            FakeScriptHelper.stop()
        }
    }

    override fun leaveChannel(callEnd: CallEnd) {
        // MOCK calls have no real channel: reaching CONVERSATION counts as a completed call with
        // the last published duration (0 if none yet), and any other state is reported as a failed
        // connect.
        if (CallType.MOCK == callType) {
            if (ConversationStateManager.state == ConverState.CONVERSATION) {
                callCompleted(
                    userId,
                    EndVideoCallModel(
                        _durationLiveData.value ?: 0L,
                        UserManager.getBalance()
                    )
                )
            } else {
                callError(userId, CallEnd.ERR_CONNECT_FAILED)
            }
        } else {
            super.leaveChannel(callEnd)
        }
    }

    //---CallBack------
    override fun onPrepared(mediaPlayer: VideoPlayer) {
        val player = mediaPlayer as? ExoMediaPlayer
        // Player duration is in milliseconds and is stored as whole seconds, so 95500 ms becomes
        // 95; a failed cast gives 0, and the MOCK countdown then reports no time left.
        totalDuration = (player?.getDuration() ?: 0L) / 1000
    }

    override fun onError(mediaPlayer: VideoPlayer, s: String?) {
        callError(userId, CallEnd.ERR_PLAY_VIDEO_FAILED)
    }

    override fun onCompletion(mediaPlayer: VideoPlayer) {
        // The mock video is not looped (see createVideoView), so reaching its end ends the call.
        leaveChannel()
    }

    override fun onCallBlurred(channelId: String) {
        super.onCallBlurred(channelId)
        // The base handler runs for every channel, but only the current channel raises the blur
        // flag.
        if (getChannelId() != channelId) {
            return
        }
        _blurLiveData.value = true
    }

    /**
     * 更新时间
     *
     * @param seconds 通话时长
     */
    override fun onUpdateDuration(seconds: Long) {
        // MOCK calls skip the base duration handling, yet still publish the duration and recompute
        // remaining time.
        if (callType != CallType.MOCK) {
            super.onUpdateDuration(seconds)
        }
        _durationLiveData.value = seconds
        calcRemainTime(seconds)
    }

    /**
     * 计算剩余时间
     *
     * @param duration 通话时长
     */
    private fun calcRemainTime(duration: Long) {
        if (CallType.MOCK == callType) {
            // Example: a 90 s video at duration 30 gives true to 60; once duration reaches 90 or
            // more it gives false to 0.
            val remain = totalDuration - duration
            if (remain <= 0) {
                _remainTimeLiveData.value = false to 0L
            } else {
                _remainTimeLiveData.value = true to remain
            }
            return
        }
        val price = VideoChatPriceCache.getVideoChatPrice(userId).toLong()
        // Seconds already used within the current minute, so the unused part of that minute is
        // added back.
        val secondsAllow = duration % 60
        // Integer division counts whole paid minutes. Example: balance 50, price 30, duration 75
        // gives 50/30 = 1, so 1*60 + (60-15) = 105 seconds, which falls within 1..120 and sets the
        // flag to true. With balance 100 the result is 225 and the flag is false.
        val remain = (UserManager.getBalance() / price * 60 + (60 - secondsAllow))
        if (remain in 1..MIN_TIME_SECONDS) {
            _remainTimeLiveData.value = true to remain
        } else {
            _remainTimeLiveData.value = false to remain
        }
    }

    private var userInfo: AnchorInfo? = null

    private var videos = ArrayList<MediaInfo>()
    private var photos = ArrayList<MediaInfo>()

    // Mock Varia
    private var totalDuration: Long = 0
    /**
     * A passed userInfo always wins and replaces the cache; otherwise the cached value is
     * returned, and only then is it fetched on IO.
     */
    suspend fun getAndSetUserInfo(userId: String, userInfo: AnchorInfo? = null): AnchorInfo? {
        if (null != userInfo) {
            this.userInfo = userInfo
            return userInfo
        }
        if (null != this.userInfo) {
            return this.userInfo
        }
        return try {
            this.userInfo = withContext(Dispatchers.IO) {
                ApiProvider.fetchCallUserInfo(userId)
            }
            this.userInfo
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 获取所有配图集合
     * @param remoteUserId
     * @return
     */
    suspend fun getPhotos(remoteUserId: String): List<MediaInfo> {
        // The list counts as cached only once it is non-empty, so an empty or failed fetch is
        // retried on the next call.
        if (photos.isNotEmpty()) {
            return photos
        }
        try {
            val mediaResponseData = withContext(Dispatchers.IO) {
                ApiProvider.fetchMedias(remoteUserId, "photo")
            }
            mediaResponseData?.let { photos.addAll(it) }
            Logger.log(
                "VideoCallViewModel",
                "getPhotos: apiResult=" + (mediaResponseData != null)
            )
        } catch (_: Exception) {
        }
        // Returns the backing list itself; errors are swallowed, leaving it empty.
        return photos
    }

    /**
     * 获取所有视频集合
     * @param remoteUserId
     * @return
     */
    suspend fun getVideos(remoteUserId: String): List<MediaInfo> {
        // Same caching rule as getPhotos: an empty list means fetch again.
        if (videos.isNotEmpty()) {
            return videos
        }
        try {
            val mediaResponseData = withContext(Dispatchers.IO) {
                ApiProvider.fetchMedias(remoteUserId, "video")
            }
            Logger.log(
                "VideoCallViewModel",
                "getVideos: apiResult=" + (mediaResponseData != null)
            )
            mediaResponseData?.let { videos.addAll(it) }
        } catch (_: Exception) {
        }
        return videos
    }

    /**
     * 创建模拟通话使用的播放View
     *
     * @param context
     * @return
     */
    private fun createVideoView(context: Context): ExoVideoView {
        val videoView =
            LayoutInflater.from(context).inflate(R.layout.fragment_video_view, null) as ExoVideoView
        videoView.initPlayer()
        videoView.setLooping(false)
        // Registers this view model for completion, error and prepared, which links playback to
        // onCompletion, onError and onPrepared above.
        videoView.setOnCompletionListener(this)
        videoView.setOnErrorListener(this)
        videoView.setOnPreparedListener(this)
        return videoView
    }

    override fun answerVideoCall(userId: String) {
        // A MOCK answer starts the local connect sequence at once; the server report runs in the
        // background, and its failure does not affect the call.
        if (CallType.MOCK == callType) {
            downloadMockVideo()
            //上报
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    ApiProvider.answerMockRing(userId)
                } catch (_: Exception) {
                }
            }
        } else {
            super.answerVideoCall(userId)
        }
    }

    override fun refuseVideoCall(userId: String) {
        if (CallType.MOCK == callType) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    ApiProvider.hangupMockRing(userId)
                } catch (_: Exception) {
                }
            }
            // The rejection ends the call right away without waiting for the background report.
            callError(userId, CallEnd.ERR_RING_REJECT)
        } else {
            super.refuseVideoCall(userId)
        }
    }

    private fun downloadMockVideo() {
        // Set before launching, so the download callback's CONNECTING check sees this state.
        ConversationStateManager.setState(ConverState.CONNECTING)
        viewModelScope.launch {
            val call = AIAHelper.instance.peekCallByUserId(userId)
            // The download runs only when a mock call is known and its file is not on disk yet. If
            // the call is unknown or the file already exists, the else branch fakes a connect
            // delay instead.
            if (null != call && !FileUtils.isFileExists(call.downloadedPath)) {
                // The connect timer covers the download time and is cancelled once playback can
                // start.
                startConnectCountDownTimer(userId)
                //播放
                AIAHelper.instance.downloadFakeVideo(call) {
                    // The download callback moves to CONVERSATION only if the call is still
                    // CONNECTING, so a call that has already ended or connected is left alone.
                    if (ConversationStateManager.state == ConverState.CONNECTING) {
                        connectCountDownTimer?.cancel()
                        startConversationTimer()
                        ConversationStateManager.setState(ConverState.CONVERSATION)
                    }
                }
            } else {
                // Picks a delay from 2000 ms up to, but not including, 4000 ms before the call
                // counts as connected.
                val realTime = Random.nextLong(2000, 4000)
                delay(realTime)
                connectCountDownTimer?.cancel()
                startConversationTimer()
                ConversationStateManager.setState(ConverState.CONVERSATION)
            }
        }
    }

    fun renderViews(context: Context, localOrRemote: Boolean): View {
        // true returns the local camera view. false returns the remote stream for real calls, or a
        // new local player view for MOCK calls.
        if (localOrRemote) {
            return VideoCallManager.setupLocalView(context, true)
        } else {
            //繁忙处理。当不连接推流的时候，使用另一个视频View播放
            return if (callType != CallType.MOCK) {
                VideoCallManager.setupRemoteView(context, userId)
            } else {
                createVideoView(context)
            }
        }
    }

    fun switchCamera() {
        VideoCallManager.switchCamera()
    }

    /**
     * Only ever set to true in this class, by onCallBlurred.
     */
    val blurLiveData: LiveData<Boolean>
        get() = _blurLiveData

    val durationLiveData: LiveData<Long>
        get() = _durationLiveData


    // ---------------
    // ---LiveDatas
    // ---------------
    val receiveTextLiveData: LiveData<String?> get() = _receiveTextLiveData

    val receiveGiftLiveData: LiveData<AskGiftMsg> get() = _receiveGiftLiveData

    val receiveEmojiLiveData: LiveData<DynamicEmojiMsg> get() = _receiveEmojiLiveData

    val receiveRechargeLiveData: LiveData<AskRechargeMsg> get() = _receiveRechargeLiveData

    /**
     * Updated on every duration tick through calcRemainTime.
     */
    val remainTimeLiveData: LiveData<Pair<Boolean, Long>> get() = _remainTimeLiveData

}
