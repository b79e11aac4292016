/*
 * Collapses a V2TIMCallback result into one optional Boolean lambda, true on success and false on
 * error, dropping the error details.
 */
package com.cysator.duha.chat

import com.tencent.imsdk.v2.V2TIMCallback

class IMKitDeleteMessagesCallback(
    private val callback: ((Boolean) -> Unit)?
) : V2TIMCallback {

    override fun onError(code: Int, desc: String?) {
        callback?.invoke(false)
    }

    override fun onSuccess() {
        callback?.invoke(true)
    }
}
