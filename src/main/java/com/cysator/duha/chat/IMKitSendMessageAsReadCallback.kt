/*
 * Once a read report succeeds, deletes that user's offline as-read record in the background.
 * Errors are ignored, which leaves the record in place.
 */
package com.cysator.duha.chat

import com.tencent.imsdk.v2.V2TIMCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IMKitSendMessageAsReadCallback(private val userId: String) : V2TIMCallback {
    override fun onSuccess() {
        GlobalScope.launch(Dispatchers.IO) {
            deleteAsReadByUserId(userId)
        }
    }

    override fun onError(code: Int, desc: String) {
    }
}
