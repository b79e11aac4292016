package com.cysator.duha.module.live.viewmodel

import call.ConversationStateManager
import com.cysator.duha.data.api.ApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

// The server requests of BaseVideoCallViewModel; they run on IO and report back on the main thread.

/** POST /chat/video/call: the created channel becomes the invitation sent to userId. */
internal suspend fun requestCreateApiBlock(userId: String, viewModel: BaseVideoCallViewModel) {
    val model = runCatching { ApiProvider.createVideoCall(userId, viewModel.callType.type) }
        .onFailure { Logger.e(BaseVideoCallViewModel.TAG, "create call failed: ${it.message}") }.getOrNull()
    withContext(Dispatchers.Main) {
        if (model == null) viewModel.callError(userId, CallEnd.ERR_CALL_FAILED)
        else viewModel.createInvitationBlock(model, viewModel, userId)
    }
}

/** POST /chat/video/start once the peer is in the channel: the conversation begins. */
internal suspend fun requestStartApiBlock(channelId: String, remoteUserId: String, viewModel: BaseVideoCallViewModel) {
    val started = runCatching { ApiProvider.startVideoCall(channelId) }.getOrNull() != null
    withContext(Dispatchers.Main) {
        if (!started) { viewModel.leaveChannel(CallEnd.ERR_CONNECT_FAILED); return@withContext }
        Logger.d(BaseVideoCallViewModel.TAG, "conversation with $remoteUserId started")
        viewModel.connectCountDownTimer?.cancel()
        ConversationStateManager.setState(ConverState.CONVERSATION)
        viewModel.startConversationTimer()
    }
}

/** POST /chat/video/end: the server's totals complete the call. */
internal suspend fun requestEndApiBlock(channelId: String, callEnd: CallEnd, viewModel: BaseVideoCallViewModel) {
    val model = runCatching { ApiProvider.endVideoCall(channelId, callEnd.code) }.getOrNull()
    withContext(Dispatchers.Main) {
        if (model != null) viewModel.callCompleted(viewModel.userId, model)
        else viewModel.callError(viewModel.userId, callEnd)
    }
}

/** POST /chat/video/sync, the per-minute billing tick. */
internal suspend fun requestSyncApiBlock(channelId: String, viewModel: BaseVideoCallViewModel) {
    runCatching { ApiProvider.syncVideoCall(channelId) }
        .onFailure { Logger.e(BaseVideoCallViewModel.TAG, "sync ${viewModel.userId} failed: ${it.message}") }
}

internal suspend fun requestJoinApiBlock(channelId: String) {
    runCatching { ApiProvider.joinChannel(channelId) }
}

internal suspend fun requestLeaveApiBlock(channelId: String) {
    runCatching { ApiProvider.leaveChannel(channelId) }
}

internal suspend fun requestRefuseApiBlock(channelId: String) {
    runCatching { ApiProvider.refuseVideoCall(channelId) }
}
