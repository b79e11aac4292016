/*
 * Handles the IM SDK login result by forwarding success or failure to every IMKit listener. On
 * success it marks a given official account as the self user, saves its conversation in the
 * background, fetches user info, then stores the session key and official conversation id.
 */
package com.cysator.duha.chat

import com.tencent.imsdk.v2.V2TIMCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IMKitLoginCallback(private val officialId: String?, private val sessionKey: String, private val officialConvId: String, private val token: String, private val appKey: String?) : V2TIMCallback {
    override fun onSuccess() {
        IMKit.listeners.forEach { it.onLoginSuccess() }
        // Null, empty and the literal "0" all mean no official account, so the self id and saved
        // conversation are skipped.
        if (!officialId.isNullOrEmpty() && officialId != "0") {
            IMKit.apply {
                setSelfUserId(officialId)
            }
            GlobalScope.launch(Dispatchers.IO) {
                saveOfficialConversation(officialId)
            }
        }
        IMKit.fetchUserInfo(sessionKey, officialConvId, token, appKey)
        IMKit.apply {
            setSessionKey(sessionKey)
            setOfficialConvId(officialConvId)
        }
    }

    override fun onError(code: Int, desc: String) {
        IMKit.listeners.forEach { it.onLoginFail(code, desc) }
    }
}
