/*
 * Stores fetched conversations inside one Room transaction, so the offline-state merge and the
 * insert commit together or not at all.
 */
package com.cysator.duha.chat

import android.content.Context
import androidx.room.withTransaction
import com.cysator.duha.chat.db.AppDatabase
import com.tencent.imsdk.v2.V2TIMConversation

suspend fun insertConversations(conversationList: List<V2TIMConversation>, context: Context) {
    AppDatabase.getInstance().withTransaction {
        insertConversationsTransaction(conversationList, context)
    }
}
