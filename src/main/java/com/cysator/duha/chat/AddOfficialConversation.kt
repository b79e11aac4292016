/*
 * Inside one Room transaction, looks up officialID and inserts a conversation whose id is
 * officialID prefixed with "c2c_".
 */
package com.cysator.duha.chat

import androidx.room.withTransaction
import com.cysator.duha.chat.db.AppDatabase
import com.cysator.duha.chat.db.entity.ConversationModel

/** 設定官方角色會話（不存在時寫入 DB） */
suspend fun addOfficialConversation(officialID: String) {
    AppDatabase.getInstance().withTransaction {
        val dao = AppDatabase.getInstance().conversationDao()
        val list = dao.getConversation(officialID)
        // Only an empty lookup writes, and an existing entry is left unchanged.
        if (list.isEmpty()) {
            dao.insert(
                ConversationModel(conversationId = "c2c_$officialID", otherId = officialID)
            )
        }
    }
}
