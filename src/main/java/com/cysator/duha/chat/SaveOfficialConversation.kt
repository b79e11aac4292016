/*
 * Inserts a bare conversation row for the official account. For example, officialId 42 gives
 * conversation id c2c_42.
 */
package com.cysator.duha.chat

import com.cysator.duha.chat.db.AppDatabase
import com.cysator.duha.chat.db.entity.ConversationModel

suspend fun saveOfficialConversation(officialId: String) {
    AppDatabase.getInstance().conversationDao().insert(
        ConversationModel(conversationId = "c2c_$officialId", userID = officialId),
    )
}
