/*
 * Clears the as-read and pin records, all conversations and all translated messages, each as a
 * separate call.
 */
package com.cysator.duha.chat

import com.cysator.duha.chat.db.AppDatabase

suspend fun logout() {
    AppDatabase.getInstance().offlineDao().deleteAllAsRead()
    AppDatabase.getInstance().offlineDao().deleteAllIsPinned()
    AppDatabase.getInstance().conversationDao().deleteAll()
    AppDatabase.getInstance().translateMsgDao().deleteAll()
}
