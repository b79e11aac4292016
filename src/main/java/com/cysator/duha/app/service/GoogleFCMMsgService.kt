/*
 * Receives Firebase Cloud Messaging callbacks: it passes each new registration token to
 * FirebaseSdk for upload and turns incoming data payloads into local notifications through
 * NotificationHelper. A payload whose value under one decoded key equals a decoded marker becomes
 * a conversation message notification. Otherwise, a payload with a non-empty value under another
 * decoded key is wrapped in PushData and shown from a coroutine.
 */
package com.cysator.duha.app.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cysator.duha.app.sdks.FirebaseSdk
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.helper.NotificationHelper
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import l4.PushData
import codec.StringDecoder

class GoogleFCMMsgService : FirebaseMessagingService() {

    private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * The SupervisorJob keeps one failed notification coroutine from cancelling the other
     * coroutines launched on this main-thread scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.info(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + token)
        FirebaseSdk.uploadMessageToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Logger.debug(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remoteMessage.from)
        if (remoteMessage.data.isNotEmpty()) {
            Logger.debug(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remoteMessage.data)
            if (remoteMessage.data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                // When the payload has no user name, the current user's name is used, or an empty
                // string if there is none.
                val userName = remoteMessage.data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] ?: UserCenter.getCurrentUserName().orEmpty()
                // A missing conversation or message id returns from the whole method, so the
                // notification-title logging below is skipped too.
                val conversationId = remoteMessage.data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] ?: return
                val messageId = remoteMessage.data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] ?: return
                NotificationHelper.instance.showMessageNotification(conversationId, messageId, userName,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else if (!remoteMessage.data[StringDecoder.decode(byteArrayOf(), byteArrayOf())].isNullOrEmpty()) {
                // Other pushes carrying the key are shown asynchronously
                scope.launch {
                    val data = PushData(remoteMessage.data)
                    NotificationHelper.instance.showPushNotification(data)
                }
            }
        }

        // This check runs apart from the data branches, so a message carrying both data and a
        // notification passes through both.
        if (remoteMessage.notification != null) {
            val title = remoteMessage.notification?.title
            Logger.debug(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + title)
        }
    }
}
