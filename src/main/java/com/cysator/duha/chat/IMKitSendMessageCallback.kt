/*
 * Tells every IMKit listener how sending info ended through onMsgStatusRefresh, keyed by convId
 * and info.uuid: status 3 with the error code and description, or 2 on success.
 */
package com.cysator.duha.chat

import com.cysator.duha.chat.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback

class IMKitSendMessageCallback(private val convId: String, private val info: MessageInfo) : V2TIMSendCallback<V2TIMMessage?> {

    override fun onProgress(progress: Int) {
    }

    override fun onError(code: Int, desc: String?) {
        IMKit.listeners.forEach { listener ->
            listener.onMsgStatusRefresh(
                convId,
                info.uuid,
                3,
                code,
                desc
            )
        }
    }

    override fun onSuccess(message: V2TIMMessage?) {
        // When the message is null, no listener is refreshed, so the status stays as it was.
        if (message == null) return

        IMKit.listeners.forEach { listener ->
            listener.onMsgStatusRefresh(convId, info.uuid, 2, null, null)
        }
    }
}
