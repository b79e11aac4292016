/*
 * Removes every stored conversation row through the conversation DAO's deleteAll.
 */
package com.cysator.duha.chat

import com.cysator.duha.chat.db.AppDatabase

suspend fun clearConversationsInDb() {
    AppDatabase.getInstance().conversationDao()
        .deleteAll()
}
