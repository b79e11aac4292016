/*
 * Turns a create-call response into an invitation and stores it in CallManager under the peer's
 * id.
 */
package com.cysator.duha.module.live.viewmodel

import com.cysator.duha.data.model.call.CreateVideoCallModel
import com.cysator.duha.data.model.call.InvitationCallModel
import com.cysator.duha.module.live.rtm.CallManager

/**
 * The invitation combines the response's token and channel id with the passed view model's call
 * type value.
 */
internal fun BaseVideoCallViewModel.createInvitationBlock(
    videoCallModel: CreateVideoCallModel,
    viewModel: BaseVideoCallViewModel,
    userId: String,
) {
    val invitingModel = InvitationCallModel(
        videoCallModel.token,
        viewModel.callType.type,
        videoCallModel.channelId,
    )
    CallManager.putInvitation(userId, invitingModel)
}
