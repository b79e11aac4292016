/*
 * Adapts V2TIMCallback to two optional lambdas: success calls the first, and an error forwards its
 * code and description to the second.
 */
package com.cysator.duha.chat

import com.tencent.imsdk.v2.V2TIMCallback

class IMKitLogoutCallback(
    private val onSuccessCallback: (() -> Unit)?,
    private val onErrorCallback: ((Int, String?) -> Unit)?,
) : V2TIMCallback {

    override fun onError(code: Int, desc: String?) {
        onErrorCallback?.invoke(code, desc)
    }

    override fun onSuccess() {
        onSuccessCallback?.invoke()
    }
}
