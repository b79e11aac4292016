/*
 * Removes the stored offline as-read record for one user.
 */
package com.cysator.duha.chat

import com.cysator.duha.chat.db.AppDatabase

suspend fun deleteAsReadByUserId(userId: String) {
    AppDatabase.getInstance().offlineDao().deleteAsReadByUserId(userId)
}
