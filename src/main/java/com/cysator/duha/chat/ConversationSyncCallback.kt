/*
 * Pages through the IM SDK's conversation list, saving each non-empty page through IMKit and
 * passing this same instance back as the callback for the next page. When paging ends, it loads
 * all stored conversations on an IO coroutine and hands them to every IMKit listener on the main
 * thread.
 */
package com.cysator.duha.chat

import android.content.Context
import android.util.Log
import com.cysator.duha.chat.db.AppDatabase
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import chat.IMEventListener

internal class ConversationSyncCallback(private val context: Context): V2TIMValueCallback<V2TIMConversationResult> {

    override fun onError(code: Int, desc: String?) {
        Log.e("IMKit", "getConversationList onError, code: $code, desc: $desc")
    }

    override fun onSuccess(data: V2TIMConversationResult?) {
        data ?: return
        if (!data.conversationList.isNullOrEmpty()) {
            IMKit.saveConversations(context, data.conversationList)
        }

        // A nextSeq of 0 also ends paging, even when isFinished is false.
        if (data.isFinished || data.nextSeq == 0L) {
            // data sync to db finished
            GlobalScope.launch(Dispatchers.IO) {
                val conversationList = AppDatabase.getInstance().conversationDao().getAll()
                withContext(Dispatchers.Main) {
                    for (i in 0 until IMKit.listeners.size) {
                        (IMKit.listeners[i] as IMEventListener).onSyncConversationFinish(conversationList)
                    }
                }
            }
        } else {
            // Requests the next 100 conversations, starting from the seq this page returned.
            V2TIMManager.getConversationManager().getConversationList(data.nextSeq, 100, this)
        }
    }
}
