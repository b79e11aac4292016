/*
 * Models one chat row, either built from an IM message or standing as a local placeholder. The
 * constructor copies its arguments into public fields. userID is the sender for received rows and
 * the recipient for own rows. status, translation state, dataPath and duration stay mutable for
 * later updates. faceUrl, nickName and notificationContent read through to the wrapped IM message
 * when there is one.
 */
package com.cysator.duha.chat.model

import android.util.Size
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * One chat row. type is the app message code (0 text, 32 image, 48 voice, custom codes above 128);
 * the timestamp is in seconds; sendStatus is 1 sending, 2 sent, 3 failed. userID is the other party.
 */
open class MessageInfo(
    msgId: String,
    type: Int,
    sendStatus: Int,
    msgTimestamp: Long,
    senderId: String,
    toId: String,
    me: Boolean,
    val v2TIMMessage: V2TIMMessage?,
    lastCustomMessage: CustomMsgContent? = null,
    val textContent: String? = null,
    fileSize: Size? = null,
    localVideoPhoto: String? = null,
    lastAudioDuration: Int? = null
) {
    val msgID: String = msgId
    val uuid: String = msgId
    /**
     * Picks the other party: toId when the message is mine, senderId otherwise.
     */
    val userID: String = if (me) toId else senderId
    var msgType: Int = type
    val isSelf: Boolean = me
    val timestamp: Long = msgTimestamp
    /**
     * Starts as the given send status (1, 2 or 3) and is a var, so a row can move from sending to
     * sent or failed.
     */
    var status: Int = sendStatus
    var translateing: Boolean = false
    var translateRes: String? = null
    val customMessage: CustomMsgContent? = lastCustomMessage
    var dataPath: String? = localVideoPhoto
    var duration: Int? = lastAudioDuration
    val imgSize: Size? = fileSize

    /**
     * Null for local rows, which wrap no IM message.
     */
    val faceUrl: String?
        get() = v2TIMMessage?.faceUrl

    val nickName: String?
        get() = v2TIMMessage?.nickName

    /**
     * Falls back from the message preview to textContent, then to an empty string. Placeholder
     * rows therefore yield an empty string.
     */
    val notificationContent: String
        get() = v2TIMMessage?.previewText() ?: textContent ?: ""

    companion object {
        /**
         * Single shared instances, so changing their var fields, such as status, affects every
         * place they are used.
         */
        @JvmField
        val EMPTY_MESSAGE = MessageInfo("empty_message", 146, 2, 0, "", "", false, null)

        @JvmField
        val LOADING_MESSAGE = MessageInfo("loading_message", 161, 2, 0, "", "", false, null)
    }
}
