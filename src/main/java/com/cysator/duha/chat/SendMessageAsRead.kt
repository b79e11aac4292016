/*
 * Runs the mark-as-read bookkeeping in one Room transaction, so the record and the count clear
 * commit together.
 */
package com.cysator.duha.chat

import androidx.room.withTransaction
import com.cysator.duha.chat.db.AppDatabase

suspend fun sendMessageAsRead(userId: String) {
    AppDatabase.getInstance().withTransaction {
        sendMessageAsReadTransaction(userId)
    }
}
