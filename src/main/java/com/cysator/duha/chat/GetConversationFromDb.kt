/*
 * Reads the stored conversations that match an id from the conversation DAO, returned as a list
 * rather than a single row.
 */
package com.cysator.duha.chat

import com.cysator.duha.chat.db.AppDatabase
import com.cysator.duha.chat.db.entity.ConversationModel

suspend fun getConversationFromDb(conversationId: String): List<ConversationModel> {
    return AppDatabase.getInstance().conversationDao().getConversation(conversationId)
}
