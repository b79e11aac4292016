/*
 * Passes a V2TIMCallback result on to optional lambdas, and on success also deletes the offline
 * pinned record for convID, the kind that changeConvPinned writes.
 */
package com.cysator.duha.chat

import com.cysator.duha.chat.db.AppDatabase
import com.tencent.imsdk.v2.V2TIMCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** 修改置頂對話 */
class ChangeConvPinnedCallback(
    private val successCallback: (() -> Unit)?,
    private val convID: String,
    private val errorCallback: ((Int, String?) -> Unit)?,
) : V2TIMCallback {

    override fun onSuccess() {
        // 清除離線資料
        GlobalScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().offlineDao().deletePinnedByConversationId(convID)
        }
        // Runs without waiting for the launched delete, so the record may still exist when
        // successCallback fires.
        successCallback?.invoke()
    }

    override fun onError(code: Int, desc: String?) {
        errorCallback?.invoke(code, desc)
    }
}
