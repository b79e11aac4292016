/*
 * Sends chat messages of text, dynamic emoji, image, voice and gift kinds through IMKit on behalf
 * of the current user. The four non-gift senders share one shape: empty input returns with no
 * callback, and a user with no coins who is not VIP gets failedCallback while nothing is sent. A
 * non-VIP user has a chat session ensured through ApiProvider first, and successCallback fires
 * right after the send call returns. Gift sending instead has ApiProvider consume the gift first
 * and sends only on a successful result.
 */
package com.cysator.duha.module.message.conversations

import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.chat.IMKit
import com.cysator.duha.chat.model.DynamicEmojiMsg
import com.cysator.duha.chat.model.GiftMsg
import com.cysator.duha.chat.model.User
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.chat.Material
import com.cysator.duha.data.model.chat.VPBProp
import app.session.AppSession
import app.ui.ToastUtil

object MessageUtils {

    /**
     * 发送文本消息
     * [userId] 被发送的用户id
     * [text] 文本内容
     */
    @JvmStatic
    fun sendTextMessage(
        userId: String,
        text: String?,
        successCallback: ((String) -> Unit)? = null,
        failedCallback: () -> Unit
    ) {
        if (text.isNullOrEmpty()) return
        // For example, a balance of 0 with isVip true still sends, while a balance of 0 with isVip
        // false fails here.
        if (UserManager.coinBalance <= 0 && !UserManager.isVip) {
            failedCallback.invoke()
            return
        }
        // VIP users skip the session call; everyone else has it issued before the message goes
        // out.
        if (!UserManager.isVip) {
            ApiProvider.ensureChatSession(userId)
        }

        IMKit.sendTextMessage(text, userId)
        successCallback?.invoke(text)
    }

    /**
     * 发送动态表情
     */
    @JvmStatic
    fun sendDynamicEmoji(
        userId: String,
        material: Material?,
        successCallback: ((DynamicEmojiMsg) -> Unit)? = null,
        failedCallback: () -> Unit
    ) {
        material ?: return
        if (UserManager.coinBalance <= 0 && !UserManager.isVip) {
            failedCallback.invoke()
            return
        }
        if (!UserManager.isVip) {
            ApiProvider.ensureChatSession(userId)
        }
        val dynamicEmojiMsg = DynamicEmojiMsg(material.name)
        // The payload carries only the material name, and the numeric code and label are passed
        // alongside it for this message kind.
        IMKit.sendCustomMessage(
            dynamicEmojiMsg,
            136,
            "dynamic_emoji",
            userId
        )
        successCallback?.invoke(dynamicEmojiMsg)

    }

    /**
     * 发送图片表情
     * [userId] 被发送的用户id
     * [imagePath] 图片地址
     */
    @JvmStatic
    fun sendPlainText(
        userId: String,
        imagePath: String?,
        successCallback: ((String) -> Unit)? = null,
        failedCallback: () -> Unit
    ) {
        if (imagePath.isNullOrEmpty()) return
        if (UserManager.coinBalance <= 0 && !UserManager.isVip) {
            failedCallback.invoke()
            return
        }
        if (!UserManager.isVip) {
            ApiProvider.ensureChatSession(userId)
        }
        // The path is sent as an image message.
        IMKit.sendImageMessage(imagePath, userId)
        successCallback?.invoke(imagePath)
    }

    /**
     * 发送语音消息
     * [userId] 被发送的用户id
     * [path] 本地音频文件路径
     * [duration] 时长
     */
    @JvmStatic
    fun sendVoiceMessage(
        userId: String,
        path: String?,
        duration: Int,
        successCallback: ((String) -> Unit)? = null,
        failedCallback: () -> Unit
    ) {
        if (path.isNullOrEmpty()) return
        if (UserManager.coinBalance <= 0 && !UserManager.isVip) {
            failedCallback.invoke()
            return
        }
        if (!UserManager.isVip) {
            ApiProvider.ensureChatSession(userId)
        }
        // Integer division by 1000 turns 2500 into 2 and anything under 1000 into 0.
        IMKit.sendSoundMessage(path, duration / 1000, userId)
        successCallback?.invoke(path)
    }

    /**
     * 发送礼物消息
     */
    fun sendGiftMessage(
        userId: String,
        userName: String,
        vpbProp: VPBProp?,
        requestId: String = "",
        successCallback: ((GiftMsg) -> Unit)? = null,
        failedCallback: (() -> Unit)? = null
    ) {
        // Gifts have no coin or VIP check here; the result of consumeGift decides whether anything
        // is sent.
        vpbProp ?: return
        ApiProvider.consumeGift(requestId, userId, vpbProp.id) { consumeSuccess ->
            if (consumeSuccess) {
                val user = UserCenter.currentUser
                // With no current user, the consumed gift sends no message and neither callback
                // fires.
                if (user != null) {
                    val sendUser = User(
                        user.userId,
                        user.userName,
                        user.avatar
                    )
                    val giftMsg = GiftMsg(
                        vpbProp.id,
                        userId,
                        (System.currentTimeMillis() / 1000).toString(),
                        vpbProp.title,
                        vpbProp.iconUrl,
                        sendUser
                    )
                    IMKit.sendCustomMessage(
                        giftMsg,
                        129,
                        "gift",
                        userId
                    )
                    successCallback?.invoke(giftMsg)
                }
            } else {
                // On a failed consume the user sees a toast before failedCallback runs.
                ToastUtil.showToast(AppSession.appContext, R.string.toast_gift_send_failed)
                failedCallback?.invoke()
            }
        }
    }
}
