/*
 * Turns IM SDK messages into the app's chat rows and one-line previews. customTypes maps a custom
 * envelope's businessID to an app type code and a payload class. customEnvelope decodes the
 * envelope bytes, and customContent parses the payload into that class. previewText picks a label
 * by element kind or payload class, and toMsgInfo combines the type code, status, payload and
 * local file details into a MessageInfo.
 */
package com.cysator.duha.chat.model

import android.content.Context
import android.util.Size
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ImageUtils
import com.tencent.imsdk.v2.V2TIMMessage

/** Custom payloads by businessID: the app message code and the payload class. */
private val customTypes: Map<String, Pair<Int, Class<out CustomMsgContent>>> = mapOf(
    "gift" to (129 to GiftMsg::class.java),
    "video_call_status" to (131 to VideoCallStatusMsg::class.java),
    "remote_image" to (132 to RemoteImageMsg::class.java),
    "ask_gift" to (133 to AskGiftMsg::class.java),
    "remote_voice" to (134 to RemoteVoiceMsg::class.java),
    "dynamic_emoji" to (136 to DynamicEmojiMsg::class.java),
    "official" to (163 to OfficialMsg::class.java),
    "video_virtual" to (164 to VideoVirtualMsg::class.java),
    "ask_recharge" to (168 to AskRechargeMsg::class.java),
    "translate_text" to (169 to TranslateTextMsg::class.java),
    "remote_video" to (165 to RemoteVideoMsg::class.java)
)

/**
 * Null when the message has no custom element, no data, or data that does not parse as a
 * MessageCustom.
 */
private fun V2TIMMessage.customEnvelope(): MessageCustom? = customElem?.data?.let { MessageCustom.decode(it) }

/** The payload of a custom message, or null. */
fun V2TIMMessage.customContent(): CustomMsgContent? {
    val envelope = customEnvelope() ?: return null
    // An unknown businessID yields null rather than a generic payload.
    val cls = customTypes[envelope.businessID]?.second ?: return null
    // Payload JSON that fails to parse or fill the class yields null instead of throwing.
    return runCatching { fromJson(JSON.parseObject(envelope.data), cls) }.getOrNull()
}

/** A one-line summary for the conversation list and notifications. */
fun V2TIMMessage.previewText(): String = when (elemType) {
    // Text shows its own text. Image and sound get fixed labels. Every other kind, including
    // custom ones, is labelled by its decoded payload class.
    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> textElem?.text ?: ""
    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> "[Image]"
    V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> "[Voice]"
    else -> when (val c = customContent()) {
        is TranslateTextMsg -> c.originalContent ?: ""
        is OfficialMsg -> c.text ?: ""
        is GiftMsg, is AskGiftMsg -> "[Gift]"
        is DynamicEmojiMsg -> "[Sticker]"
        is VideoCallStatusMsg -> "[Video call]"
        is RemoteImageMsg -> "[Image]"
        is RemoteVideoMsg -> "[Video]"
        is RemoteVoiceMsg -> "[Voice]"
        else -> "[Message]"
    }
}

/** The chat row for an IM message; an unknown kind gets type -1, which no list shows. A revoked message gets 144. */
@JvmName("toMessageInfo")
fun V2TIMMessage.toMsgInfo(context: Context): MessageInfo {
    // Maps the SDK element kind to the app code. For example, a custom message whose businessID is
    // "gift" becomes 129. A custom message with an unknown or undecodable envelope gets -1, as do
    // other element kinds.
    val type = when (elemType) {
        V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> 0
        V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> 32
        V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> 48
        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> customEnvelope()?.let { customTypes[it.businessID]?.first } ?: -1
        else -> -1
    }
    // A local image path is present only when the image file exists on this device.
    val imagePath = imageElem?.path
    // A locally revoked message gets 144 whatever its kind. The SDK's sending and send-failed
    // statuses pass through unchanged, and every other status becomes 2. Both senderId and toId
    // receive userID, so MessageInfo.userID equals the message's userID. Image size comes from
    // reading the local file. dataPath holds the image path, or, for my own voice messages only,
    // the sound file path.
    return MessageInfo(
        msgId = msgID,
        type = if (status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) 144 else type,
        sendStatus = if (status == V2TIMMessage.V2TIM_MSG_STATUS_SENDING || status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) status else 2,
        msgTimestamp = timestamp,
        senderId = userID,
        toId = userID,
        me = isSelf,
        v2TIMMessage = this,
        lastCustomMessage = customContent(),
        textContent = textElem?.text,
        fileSize = imagePath?.let { path -> ImageUtils.getSize(path).let { Size(it[0], it[1]) } },
        localVideoPhoto = imagePath ?: soundElem?.path?.takeIf { isSelf },
        lastAudioDuration = soundElem?.duration
    )
}

/** As toMsgInfo, or null for a message of no known kind. */
fun toMsgInfo(msg: V2TIMMessage, context: Context): MessageInfo? = msg.toMsgInfo(context).takeIf { it.msgType != -1 }
