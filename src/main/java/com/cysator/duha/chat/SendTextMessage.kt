/*
 * Writes an empty draft text for the receiver's conversation.
 */
package com.cysator.duha.chat

import com.cysator.duha.chat.db.AppDatabase

suspend fun sendTextMessage(receiver: String) {
    AppDatabase.getInstance().conversationDao().updateDraftText("", receiver, null)
}
