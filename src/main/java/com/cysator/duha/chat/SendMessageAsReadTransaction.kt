/*
 * Moves a user's unread count into an offline as-read record, then clears the count. With 3
 * unread, a record holding 3 is stored.
 */
package com.cysator.duha.chat

import com.cysator.duha.chat.db.AppDatabase
import com.cysator.duha.chat.db.entity.OfflineAsReadModel

suspend fun sendMessageAsReadTransaction(userId: String) {
    val unreadCount = AppDatabase.getInstance().conversationDao().getUnreadCount(userId)
    // A missing or zero count writes nothing.
    if (unreadCount == null || unreadCount == 0) return
    val offlineAsReadModel = OfflineAsReadModel(userId = userId, unreadCount = unreadCount)
    AppDatabase.getInstance().offlineDao().insertAsRead(offlineAsReadModel)
    AppDatabase.getInstance().conversationDao().clearUnreadCount(userId)
}
