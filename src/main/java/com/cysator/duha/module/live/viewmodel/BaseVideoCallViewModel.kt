/*
 * Runs one video call from ringing through channel join, the timed conversation and the end, as a
 * ViewModel. init must run first: it stores the peer id, role and call type, sets the starting
 * conversation state and registers for CallManager signaling callbacks and VideoCallManager RTC
 * callbacks. Those callbacks move the state held in ConversationStateManager and start backend
 * requests on IO coroutines. Three timers guard the ringing, connecting and conversation phases.
 * Failures converge on callError and completed calls on callCompleted, and both cancel every
 * timer.
 */
package com.cysator.duha.module.live.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.VideoChatPriceCache
import app.rtc.LiveListener
import app.rtc.VideoCallManager.INSTANCE as VideoCallManager
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.call.EndVideoCallModel
import com.cysator.duha.module.live.rtm.CallManager
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import signal.CallListener
import call.CallCountDownTimer
import call.CallEndResolver
import call.CallEventListener
import call.CallReporter
import call.ConversationStateManager

open class BaseVideoCallViewModel : ViewModel(), CallListener, LiveListener {

    var userId = ""
    /**
     * Armed by joinChannel for the connect phase and cancelled by leaveChannel, so a normal leave
     * does not also report a connect timeout.
     */
    internal var connectCountDownTimer: CountDownTimer? = null
    private var callCountDownTimer: CountDownTimer? = null
    private var conversationTimer: CountDownTimer? = null
    private var videoCallListener: CallEventListener? = null
    var callType = CallType.CALL
    var roleType = RoleType.CALLER

    /**
     * Null until callCompleted stores the server's end result; it can be read from outside but is
     * written only here.
     */
    var endVideoCallModel: EndVideoCallModel? = null; private set

    private fun cancelAllTimers() {
        callCountDownTimer?.cancel()
        connectCountDownTimer?.cancel()
        conversationTimer?.cancel()
    }

    private fun joinChannel(userId: String) {
        Logger.d(TAG, "joinChannel: userId=$userId")
        // The channel id and token come from the invitation stored for the current role; without
        // one there is nothing to join, so the call fails and the method returns.
        val invitationCallModel = CallManager.getInvitation(roleType)
        if (invitationCallModel == null) callError(userId, CallEnd.ERR_CALL_FAILED).also { return }
        val channelId = invitationCallModel.channelId
        val token = invitationCallModel.token
        val result = VideoCallManager.joinChannel(channelId, token)
        if (!result) callError(userId, CallEnd.ERR_JOIN_FAILED).also { return }

        // The state is set to CONNECTING before the connect timer starts because that timer acts
        // only while the state is still CONNECTING; the ring timer is cancelled so it cannot fire
        // during connection.
        ConversationStateManager.setState(ConverState.CONNECTING)
        callCountDownTimer?.cancel()
        startConnectCountDownTimer(userId)
    }

    internal fun callError(userId: String, callEnd: CallEnd) {
        // The generic reason is first mapped for the call type; that resolved value is both
        // reported and passed to the listener.
        val end = CallEndResolver.resolve(callType, callEnd)
        CallReporter.reportError(userId, callType, end)
        videoCallListener?.onCallTerminate(userId, end)
        ConversationStateManager.setState(ConverState.NORMAL)
        cancelAllTimers()
    }

    internal fun callCompleted(userId: String, endVideoCallModel: EndVideoCallModel) {
        this.endVideoCallModel = endVideoCallModel
        // totalDuration is multiplied by 1000 for the report, e.g. 75 becomes 75000.
        CallReporter.reportCompleted(userId = userId, callType = callType, endVideoCallModel.totalDuration * 1000L)
        ConversationStateManager.setState(ConverState.END)
        cancelAllTimers()
    }

    fun init(userId: String, roleType: RoleType, callType: CallType) {
        this.roleType = roleType
        this.userId = userId
        this.callType = callType
        // The ring timer branches on this starting state; MATCH gives MATCHING, which that timer
        // only logs.
        val state = when (callType) {
            CallType.AIB -> ConverState.AIB_RING
            CallType.CALL -> ConverState.NORMAL_CALL
            CallType.FACE -> ConverState.FACE_RING
            CallType.MATCH -> ConverState.MATCHING
            CallType.MOCK -> ConverState.MOCK_RING
            CallType.RING ->  ConverState.NORMAL_RING
        }
        ConversationStateManager.setState(state, false)
        // Both registrations are keyed by the peer id and are undone in onCleared.
        CallManager.register(userId, this)
        VideoCallManager.addListener(userId, this)
    }

    fun createVideoCall(userId: String) {
        // The ring timer starts before the create request, so a slow request still counts against
        // the 30-second limit.
        startCallCountDownTimer(userId)
        requestCreateApi(userId)
    }

    open fun answerVideoCall(userId: String) {
        Logger.d(TAG, "answerVideoCall: ")
        CallManager.answer(userId)
    }

    open fun cancelVideoCall(userId: String) {
        Logger.d(TAG, "cancelVideoCall: ")
        CallManager.cancel(userId)
        // The backend cancel is sent only when an invitation with a channel id exists.
        getChannelId()?.let { requestCancelApi(it) }
    }

    open fun refuseVideoCall(userId: String) {
        Logger.d(TAG, "refuseVideoCall: ")
        CallManager.refuse(userId)
        getChannelId()?.let { requestRefuseApi(it) }
    }

    open fun leaveChannel(callEnd: CallEnd = CallEnd.SUCCESS_ACTIVE_QUIT) {
        VideoCallManager.leaveChannel(callEnd)
        getChannelId()?.let { requestLeaveApi(it) }
        // Cancelling here keeps the connect timer from later reporting ERR_CONNECT_TIMEOUT for a
        // channel already left.
        connectCountDownTimer?.cancel()
    }

    /**
     * Returns null when CallManager holds no invitation for the current role.
     */
    fun getChannelId(): String? {
        val invitationCallModel = CallManager.getInvitation(roleType)
        val channelId = invitationCallModel?.channelId
        return channelId
    }

    open fun onUpdateDuration(seconds: Long) {
        // Fires once per whole minute of conversation: 60 and 120 sync, 90 and 0 do not.
        if (seconds >= 60 && seconds % 60 == 0L) {
            val channelId = getChannelId()
            // A sync needs a channel id, so without one the call is left instead.
            if (channelId.isNullOrEmpty()) leaveChannel()
            else requestSyncApi(channelId)
        }
    }

    fun startCallCountDownTimer(userId: String, time: Long = 30 * 1000L) {
        callCountDownTimer?.cancel()
        CallCountDownTimer(time, 1000) {
            // Only the ringing and calling states end the call here; any other state, such as
            // MATCHING or CONNECTING, only logs.
            when (ConversationStateManager.state) {
                ConverState.AIB_RING -> {
                    CallManager.unregister(this@BaseVideoCallViewModel)
                    cancelVideoCall(userId)
                    callError(userId, CallEnd.ERR_RING_TIME_OUT)
                }

                // A mock ring sends no signaling, so the timeout is only reported.
                ConverState.MOCK_RING -> {
                    callError(userId, CallEnd.ERR_RING_TIME_OUT)
                }

                ConverState.NORMAL_RING -> {
                    CallManager.unregister(this@BaseVideoCallViewModel)
                    // The ringing side refuses rather than cancels, so the peer sees a refusal.
                    refuseVideoCall(userId)
                    callError(userId, CallEnd.ERR_RING_TIME_OUT)
                }

                ConverState.NORMAL_CALL -> {
                    CallManager.unregister(this@BaseVideoCallViewModel)
                    cancelVideoCall(userId)
                    callError(userId, CallEnd.ERR_CALL_TIMEOUT)
                }

                ConverState.FACE_RING -> {
                    CallManager.unregister(this@BaseVideoCallViewModel)
                    cancelVideoCall(userId)
                    callError(userId, CallEnd.ERR_RING_TIME_OUT)
                }
                else -> Logger.d(BaseVideoCallViewModel.TAG, "startCallCountDownTimer finish")
            }
        }.apply {
            callCountDownTimer = this
            start()
        }
    }

    protected fun startConnectCountDownTimer(userId: String, time: Long = 15 * 1000L) {
        connectCountDownTimer?.cancel()
        CallCountDownTimer(time, 1000) {
            when (ConversationStateManager.state) {
                ConverState.CONNECTING -> {
                    // A mock call reports ERR_CONNECT_FAILED without leaving the channel.
                    if (CallType.MOCK == callType) callError(userId, CallEnd.ERR_CONNECT_FAILED).also { return@CallCountDownTimer }
                    // The RTC listener is removed before leaving, so onLocalUserLeave is not
                    // delivered here and the timeout is reported once, by callError.
                    VideoCallManager.removeListener(this@BaseVideoCallViewModel)
                    CallEnd.ERR_CONNECT_TIMEOUT.let { leaveChannel(it); callError(userId, it) }
                }
                else -> Logger.d(TAG, "startConnectCountDownTimer finish")
            }
        }.let { connectCountDownTimer = it; it.start() }
    }

    internal fun startConversationTimer() {
        conversationTimer?.cancel()
        // Starting at Long.MAX_VALUE turns the countdown into a count-up that never finishes
        // during a call.
        object : CallCountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millis: Long) {
                super.onTick(millis)
                // Elapsed seconds come from the remaining time: after 60 s, millis is about
                // Long.MAX_VALUE minus 60000, giving 60.
                val duration = (Long.MAX_VALUE - millis) / 1000
                onUpdateDuration(duration)
            }
        }.apply {
            conversationTimer = this
            start()
        }
    }

    override fun onCallAccept(userId: String, roleType: RoleType) {
        // An acceptance from any user other than the one passed to init fails the call instead of
        // joining.
        if (userId != this.userId) { callError(userId, CallEnd.ERR_JOIN_FAILED); return }
        joinChannel(userId)
    }

    override fun onCallRefuse(userId: String, roleType: RoleType) {
        // The reported reason depends on which role the callback names.
        if (roleType == RoleType.CALLEE) callError(userId, CallEnd.ERR_CALL_REJECT)
        else callError(userId, CallEnd.ERR_RING_REJECT)
    }

    override fun onCallCancel(userId: String, roleType: RoleType) {
        if (roleType == RoleType.CALLEE) callError(userId, CallEnd.ERR_CALL_CANCEL)
        else callError(userId, CallEnd.ERR_RING_CANCEL)
    }

    override fun onCallBlurred(userId: String) { super.onCallBlurred(userId) }

    override fun onCallError(userId: String, reason: String, roleType: RoleType) {
        // For a callee role the backend is also told the call was cancelled before the error is
        // reported.
        if (roleType == RoleType.CALLEE) getChannelId()?.let { requestCancelApi(it) }
        callError(userId, CallEnd.ERR_CALL_FAILED)
    }

    /** Called when the local user has joined the channel. */
    override fun onLocalUserJoin(localUserId: String) {
        // A local join is confirmed to the backend; without a channel id the channel is left with
        // ERR_JOIN_FAILED.
        val channelId = getChannelId()
        if (channelId.isNullOrEmpty()) leaveChannel(CallEnd.ERR_JOIN_FAILED)
        else requestJoinApi(channelId)
    }

    override fun onLocalUserLeave(localUserId: String, callEnd: CallEnd?) {
        VideoCallManager.removeListener(this@BaseVideoCallViewModel)
        // Leaving during a conversation ends the call through the end request; leaving at any
        // earlier point is an error, and a null reason becomes SUCCESS_ACTIVE_QUIT.
        when (ConversationStateManager.state) {
            ConverState.CONVERSATION -> endVideoCall(callEnd ?: CallEnd.SUCCESS_ACTIVE_QUIT)
            else -> callError(userId, callEnd ?: CallEnd.SUCCESS_ACTIVE_QUIT)
        }
    }

    override fun onRemoteUserJoin(remoteUserId: String) {
        val channelId = getChannelId()
        // Only the expected peer joining the known channel starts the call; anyone else makes this
        // side leave.
        if (channelId.isNullOrEmpty() || remoteUserId != userId) {
            leaveChannel(CallEnd.ERR_JOIN_FAILED)
        } else requestStartApi(remoteUserId, channelId)
    }

    override fun onRemoteUserLeave(remoteUserId: String) {
        // The listener is removed before leaving so this side's own leave callback does not run a
        // second end path.
        VideoCallManager.removeListener(this@BaseVideoCallViewModel)
        val end = CallEnd.SUCCESS_PASSIVE_QUIT
        leaveChannel(callEnd = end)
        when (ConversationStateManager.state) {
            ConverState.CONVERSATION -> endVideoCall(end)
            else -> callError(userId, CallEnd.ERR_JOIN_FAILED)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Teardown mirrors init: timers, listener, both managers' registrations and the state are
        // all reset.
        cancelAllTimers()
        videoCallListener = null
        CallManager.reset()
        CallManager.unregister(this)
        VideoCallManager.reset()
        VideoCallManager.removeListener(this)
        ConversationStateManager.setState(ConverState.NORMAL)
    }

    fun setVideoListener(videoCallListener: CallEventListener) { this.videoCallListener = videoCallListener }

    /**
     * Each request wrapper runs its block on Dispatchers.IO inside viewModelScope, so pending
     * requests are cancelled when the ViewModel is cleared.
     */
    private fun requestEndApi(
        channelId: String,
        callEnd: CallEnd
    ) { viewModelScope.launch(Dispatchers.IO) { requestEndApiBlock(channelId, callEnd, this@BaseVideoCallViewModel) } }
    private fun requestJoinApi(channelId: String) { viewModelScope.launch(Dispatchers.IO) { requestJoinApiBlock(channelId) } }
    private fun requestLeaveApi(channelId: String) { viewModelScope.launch(Dispatchers.IO) { requestLeaveApiBlock(channelId) } }
    private fun requestCreateApi(userId: String) { viewModelScope.launch(Dispatchers.IO) { requestCreateApiBlock(userId, this@BaseVideoCallViewModel) } }
    private fun requestStartApi(remoteUserId: String, channelId: String) { viewModelScope.launch(Dispatchers.IO) { requestStartApiBlock(channelId, remoteUserId, this@BaseVideoCallViewModel) } }
    private fun requestRefuseApi(channelId: String) { viewModelScope.launch(Dispatchers.IO) { requestRefuseApiBlock(channelId) } }

    private fun endVideoCall(end: CallEnd) {
        val channelId = getChannelId()
        // Ending needs a channel id; without one the call fails with ERR_NO_CONNECTION and no end
        // request is sent.
        if (channelId.isNullOrEmpty()) callError(userId, CallEnd.ERR_NO_CONNECTION).also { return }
        requestEndApi(channelId, end)
    }

    private fun requestSyncApi(channelId: String) {
        val price = VideoChatPriceCache.getVideoChatPrice(userId)
        // The price is deducted locally only when the balance covers it, e.g. balance 50 and price
        // 60 deducts nothing, but the sync is still sent.
        if (UserManager.balance >= price) UserManager.addBalance(-price)
        viewModelScope.launch(Dispatchers.IO) {
            requestSyncApiBlock(channelId, this@BaseVideoCallViewModel)
        }
    }

    private fun requestCancelApi(channelId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Cancel failures are swallowed, so a failed request never changes the call flow.
            try { ApiProvider.cancelVideoCall(channelId = channelId) } catch (e: Exception) { /* ignore */ }
        }
    }

    companion object { const val TAG = "VideoCallViewModel" }
}
