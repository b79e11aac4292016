/*
 * Clears the unread count of every unread conversation inside one Room transaction. Each clear is
 * first recorded in an offline as-read table, and then the IM SDK is asked to mark that peer's
 * messages read. When the SDK succeeds, the record is deleted, so any rows left over are reads the
 * server has not confirmed.
 */
package com.cysator.duha.chat

import androidx.room.withTransaction
import com.cysator.duha.chat.db.AppDatabase
import com.cysator.duha.chat.db.entity.OfflineAsReadModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun clearUnreadMessagesInDb() {
    AppDatabase.getInstance().withTransaction {
        val conversationList = AppDatabase.getInstance().conversationDao().getUnreadConversations()
        for (conversation in conversationList) {
            AppDatabase.getInstance().conversationDao().clearUnreadCount(conversation.userID)
            // The conversation was read before clearing, so the record keeps the unread count from
            // before the clear.
            val asReadModel = OfflineAsReadModel(conversation.userID, conversation.unreadCount)
            AppDatabase.getInstance().offlineDao().insertAsRead(asReadModel)
            // The SDK callback is asynchronous and may run after the transaction commits. onError
            // leaves the offline record in place.
            V2TIMManager.getMessageManager().markC2CMessageAsRead(conversation.userID, object: V2TIMCallback {
                override fun onError(code: Int, desc: String?) {}

                override fun onSuccess() {
                    GlobalScope.launch(Dispatchers.IO) {
                        AppDatabase.getInstance().offlineDao().deleteAsReadByUserId(conversation.userID)
                    }
                }
            })
        }
    }
}
