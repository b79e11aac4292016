/*
 * Sets the pinned flag on the local conversation row, then records the same flag for convID in the
 * offline table.
 */
package com.cysator.duha.chat

import com.cysator.duha.chat.db.AppDatabase
import com.cysator.duha.chat.db.entity.OfflineIsPinnedModel

suspend fun changeConvPinned(isPinned: Boolean, convID: String) {
    AppDatabase.getInstance().conversationDao().updatePinned(isPinned, convID)
    AppDatabase.getInstance().offlineDao().insertIsPinned(OfflineIsPinnedModel(convID, isPinned))
}
