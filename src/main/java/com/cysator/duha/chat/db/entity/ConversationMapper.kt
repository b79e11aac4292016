package com.cysator.duha.chat.db.entity

import android.content.Context
import com.cysator.duha.chat.model.previewText
import com.tencent.imsdk.v2.V2TIMConversation

/**
 * The row for an IM conversation. A pending local read lowers the unread count by what was read, and
 * a pending local pin wins over the server's. Conversations with no peer user map to null.
 */
fun V2TIMConversation.toDBModel(context: Context, asRead: OfflineAsReadModel?, isPinned: Boolean?): ConversationModel? {
    val peer = userID
    if (peer.isNullOrEmpty()) return null
    val last = lastMessage
    return ConversationModel(
        conversationId = conversationID,
        otherId = peer,
        lastMsgTime = (last?.timestamp ?: 0L) * 1000,
        nickname = showName,
        avatar = faceUrl,
        lastMsgContent = last?.previewText() ?: "",
        unreadCount = (unreadCount - (asRead?.unreadCount ?: 0)).coerceAtLeast(0),
        isPinned = isPinned ?: this.isPinned
    )
}
