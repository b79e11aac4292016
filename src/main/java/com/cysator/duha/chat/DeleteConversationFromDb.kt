/*
 * Deletes one stored conversation row by id through the conversation DAO.
 */
package com.cysator.duha.chat

import com.cysator.duha.chat.db.AppDatabase

suspend fun deleteConversationFromDb(conversationId: String) {
    AppDatabase.getInstance().conversationDao()
        .deleteById(conversationId)
}
