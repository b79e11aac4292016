/*
 * Inserts an expand-flagged conversation row for id only when IMKit.queryConversations(id) finds
 * nothing or isRefresh is true, using the current time in milliseconds, as text, for otherId.
 */
package com.cysator.duha.chat

import com.cysator.duha.chat.db.AppDatabase
import com.cysator.duha.chat.db.entity.ConversationModel

suspend fun addExpandItem4(id: String, isRefresh: Boolean, timestamp: Long) {
    val old = IMKit.queryConversations(id)
    if (old.isEmpty() || isRefresh) {
        AppDatabase.getInstance().conversationDao().insert(
            ConversationModel(
                conversationId = id,
                otherId = System.currentTimeMillis().toString(),
                lastMsgTime = timestamp,
                isExpand = true
            )
        )
    }
}
