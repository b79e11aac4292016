/*
 * Converts IM SDK conversations into database rows, overlays the locally kept as-read and pin
 * records and the cached user state, then inserts all rows in one batch. Callers run it inside a
 * transaction.
 */
package com.cysator.duha.chat

import android.content.Context
import com.cysator.duha.chat.db.AppDatabase
import com.cysator.duha.chat.db.entity.ConversationModel
import com.cysator.duha.chat.db.entity.toDBModel
import com.tencent.imsdk.v2.V2TIMConversation

// Merges offline read and pin state into the fetched conversations before storing them.
suspend fun insertConversationsTransaction(conversationList: List<V2TIMConversation>, context: Context) {
    // As-read records are matched below by user id, and the first match wins.
    val listOfOfflineIsPinned = AppDatabase.getInstance().offlineDao().getOfflineAsRead()
    val listOfOfflineConversationIsPinned = AppDatabase.getInstance().offlineDao().getOfflineIsPinned()
    val conversationDao = AppDatabase.getInstance().conversationDao()
    val listOfConversations = mutableListOf<ConversationModel>()
    conversationList.forEach { conversation ->
        val offlineAsReadModel = listOfOfflineIsPinned.find { offlineIsPinnedModel ->
            offlineIsPinnedModel.userId == conversation.userID
        }
        // Pin records are matched by conversation id. With no match, null is passed as the pin
        // flag.
        val offlineConversationIsPinned = listOfOfflineConversationIsPinned.find { offlineConversationIsPinnedModel ->
            offlineConversationIsPinnedModel.conversationID == conversation.conversationID
        }
        val conversationModel = conversation.toDBModel(
            context,
            offlineAsReadModel,
            offlineConversationIsPinned?.isPinned
        )?.apply {
            // Users missing from the state map get state 0.
            this.state = IMKit.userStateMap[this.userID] ?: 0
        }
        // Conversations that toDBModel cannot map are dropped rather than stored.
        if (conversationModel != null) {
            listOfConversations.add(conversationModel)
        }
    }
    conversationDao.insertAll(listOfConversations)
}
