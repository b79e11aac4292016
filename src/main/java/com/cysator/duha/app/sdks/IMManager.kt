/*
 * Connects the app's signed-in user to the IMKit chat layer and reacts to its events. init
 * registers this object as the listener. loginIm logs in when a signature is available; otherwise
 * fetchTimToken requests one, handleTimToken stores it and calls loginIm again, and a failed
 * request is retried after a pause. The listener callbacks register the push token after login,
 * fetch a new signature when the old one expires, look up user states after a conversation sync,
 * and pass each new message through dispatchMessage. A message that dispatchMessage does not
 * consume may then become a notification.
 */
package com.cysator.duha.app.sdks

import android.content.Context
import android.net.Uri
import app.api.ApiResponseHandler
import com.blankj.utilcode.util.AppUtils
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.chat.IMKit
import com.cysator.duha.chat.db.entity.ConversationModel
import com.cysator.duha.chat.model.MessageInfo
import com.cysator.duha.chat.model.OfficialMsg
import com.cysator.duha.chat.model.VideoVirtualMsg
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.other.TimTokenModel
import com.cysator.duha.data.model.user.User
import com.cysator.duha.helper.AIAHelper
import com.cysator.duha.helper.NotificationHelper
import com.cysator.duha.helper.defaultPrefs
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import chat.IMEventListener
import logging.Logger
import app.session.AppSession
import app.ui.ResourceHelper
import app.ui.AppActionUtils as RxHelper

/**
 * There is one shared instance, so every IMKit callback registered in init arrives at this same
 * object.
 */
object IMManager : IMEventListener {

    private val TAG = codec.StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun init(context: Context) {
        IMKit.initialize(context, 1400430140)
        // Without this registration none of the overrides below are called, so token refresh and
        // notifications would stop.
        IMKit.addEventListener(this)
    }

    fun loginIm(currentUserId: String?, timSig: String?) {
        // These guards return silently when already logged in, when no id is given or when there
        // is no login user; they also end the fetch cycle when handleTimToken passes a null id.
        if (IMKit.isLoggedIn()) return
        if (currentUserId.isNullOrEmpty()) return
        val user = UserCenter.instance.getLoginUser() ?: return

        if (timSig.isNullOrEmpty()) {
            fetchTimToken()
            return
        }

        // A null user name is sent as an empty string; the official uid may be null.
        IMKit.login2(
            currentUserId,
            timSig,
            user.avatar,
            user.userName ?: "",
            user.about,
            UserCenter.instance.getMainInfo().supportConfig?.officialUid
        )
    }

    fun logout() {
        IMKit.logout2()
        // The conversations are cleared in a coroutine, so this runs after logout2 has returned
        // rather than during it.
        GlobalScope.launch(Dispatchers.Main) {
            IMKit.clearConversations()
        }
    }

    private fun fetchTimToken() {
        RxHelper.subscribeWithHandlers(
            ApiProvider.iAccountApi.getTimToken(),
            ::handleTimToken,
            ::onTimTokenError
        )
    }

    private fun handleTimToken(result: ApiResponse<TimTokenModel>) {
        // A true result from ApiResponseHandler.handleResponse stops processing before anything is
        // stored.
        if (ApiResponseHandler.handleResponse(result)) return
        val data = result.data as TimTokenModel
        val timSig = data.timSig
        // The signature is saved in UserCenter and on the cached login user before loginIm is
        // called, so later login attempts find it there.
        UserCenter.instance.updateTimSig(timSig)
        UserCenter.instance.getLoginUser()?.timSig = timSig
        loginIm(
            UserCenter.instance.getLoginUser()?.userId,
            data.timSig
        )
    }

    private fun onTimTokenError(throwable: Throwable) {
        // Asks again after a pause, so an offline device or a failing server is not asked in a
        // tight loop.
        GlobalScope.launch(Dispatchers.Main) {
            delay(5_000)
            fetchTimToken()
        }
        // The log entry is written right away, before the delayed retry runs.
        Logger.d(TAG, codec.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * 查询会话用户的状态，没有可查询的用户或请求失败时回调 null
     */
    fun fetchUserStates(users: List<ConversationModel>, callback: (Map<String, Int>?) -> Unit) {
        // The request argument is built from each conversation's userID, each followed by a fixed
        // decoded string.
        val ids = StringBuilder()

        users.takeIf { it.isNotEmpty() }?.forEach { user ->
            ids.append(user.userID)
                .append(codec.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // With no conversations, the callback gets null and no request is sent.
        if (ids.isEmpty()) {
            callback.invoke(null)
            return
        }

        // Each path invokes the callback exactly once, with a map on success and null on error.
        RxHelper.subscribeWithHandlers(
            ApiProvider.iAnchorApi.getUsersByIds(ids.toString()),
            { result -> notifyUserStates(callback, result) },
            { throwable -> onUserStatesError(callback, throwable) }
        )
    }

    private fun notifyUserStates(callback: (Map<String, Int>?) -> Unit, result: ApiResponse<ArrayList<User>>) {
        // A LinkedHashMap keeps the response order, and a repeated userId keeps its last state.
        // Null response data gives an empty map, not null.
        val states = LinkedHashMap<String, Int>()
        (result.data as ArrayList<User>?)?.forEach { user ->
            states[user.userId] = user.state
        }
        callback.invoke(states)
    }

    private fun onUserStatesError(callback: (Map<String, Int>?) -> Unit, throwable: Throwable) {
        // The throwable is dropped; callers only see null.
        callback.invoke(null)
    }

    /**
     * This override and the other pass-through overrides below only forward to the IMEventListener
     * defaults.
     */
    override fun onConnected() {
        super.onConnected()
    }

    override fun onDisconnected(code: Int, error: String?) {
        super.onDisconnected(code, error)
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
        // The push token is read from defaultPrefs with an empty-string default.
        IMKit.registerOfflinePushToken(
            defaultPrefs.getString(codec.StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") as String
        )
    }

    override fun onLoginFail(code: Int, error: String?) {
        super.onLoginFail(code, error)
    }

    override fun onUserSigExpired() {
        super.onUserSigExpired()
        // The token is refetched only while a user is logged in, so an expiry after logout does
        // not log back in.
        if (UserCenter.instance.getLoginUser() != null) fetchTimToken()
    }

    override fun onSyncConversationFinish(list: List<ConversationModel>) {
        super.onSyncConversationFinish(list)
        fetchUserStates(list) { states ->
            if (!states.isNullOrEmpty()) {
                GlobalScope.launch {
                    IMKit.updateUserState(states)
                }
            }
        }
    }

    override fun onReceiveOrSendMessage(message: MessageInfo, isSend: Boolean) {
        super.onReceiveOrSendMessage(message, isSend)
    }

    override fun onMsgStatusRefresh(msgRandom: String, receiver: String, status: Int, state: Int?, msg: String?) {
        super.onMsgStatusRefresh(msgRandom, receiver, status, state, msg)
    }

    override fun onRecvMessageRevoked(msgID: String) {
        super.onRecvMessageRevoked(msgID)
    }

    override fun onRecvC2CReadReceipt(list: MutableList<out V2TIMMessageReceipt>?) {
        super.onRecvC2CReadReceipt(list)
    }

    override fun onReceiveNewMessage(message: MessageInfo) {
        // The checks run in this order: a message consumed by dispatchMessage never notifies,
        // neither does one received in the foreground, and the disturbed flag suppresses the rest.
        if (dispatchMessage(message)) return
        if (AppUtils.isAppForeground()) return
        if (!UserManager.getCurrentUser().disturbed) {
            message.v2TIMMessage?.let {
                val isOfficial = UserCenter.instance.getMainInfo().supportConfig?.officialUid
                // If the sender matches the official uid, the notification title is the
                // officialMsg string resource; otherwise it is the sender's nickname. A null
                // official uid never matches a non-null sender.
                val senderName = if (it.userID == isOfficial) ResourceHelper.getString(R.string.officialMsg) else it.nickName
                NotificationHelper.instance.showChatNotification(senderName, message.notificationContent, it.userID)
            }
        }
    }

    /**
     * 拦截 自定义事件处理
     */
    private fun dispatchMessage(messageInfo: MessageInfo): Boolean {
        // An exception in any branch is logged and the message counts as not consumed, so it can
        // still produce a notification.
        try {

            Logger.d(TAG, codec.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + messageInfo.msgType)

            // 返回 true 表示消息已被拦截
            when (messageInfo.msgType) {

                // These post-only branches return false, so the message still continues to the
                // notification checks.
                0 -> {
                    AppSession.postMessageInfo(messageInfo)
                }

                133 -> AppSession.postMessageInfo(messageInfo)

                136 -> AppSession.postMessageInfo(messageInfo)

                164 -> {
                    // The conversation is marked read before the payload type is checked, so a
                    // type 164 message without a VideoVirtualMsg is still consumed and never
                    // notifies.
                    IMKit.markMessageAsRead(messageInfo.userID)
                    val virtualMsg = messageInfo.customMessage as? VideoVirtualMsg ?: return true
                    // The mute argument is true only when the mute field is exactly 1.
                    AIAHelper.instance.switchToAnchor(messageInfo.userID, virtualMsg.videoUrl, virtualMsg.mute == 1)
                    IMKit.handleMessage(messageInfo)
                    return true
                }

                163 -> {
                    // A missing OfficialMsg or uri returns false. Otherwise the uri is rewritten
                    // with a regex and parsed, and scheme plus a decoded string plus authority is
                    // matched against two decoded keys. The first key posts true, the second posts
                    // false, and any other value posts nothing. All of these outcomes fall through
                    // to return false.
                    val officialMsg = messageInfo.customMessage as? OfficialMsg ?: return false
                    val data = officialMsg.uri?.let {
                        Uri.parse(
                            Regex(codec.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .replace(it, codec.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        )
                    } ?: return false
                    when ("${data.scheme}${codec.StringDecoder.decode(byteArrayOf(), byteArrayOf())}${data.authority}") {
                        codec.StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                            AppSession.postOfficialMsg(true, officialMsg)
                        }

                        codec.StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                            AppSession.postOfficialMsg(false, officialMsg)
                        }
                    }
                }

                168 -> AppSession.postMessageInfo(messageInfo)

                169 -> AppSession.postMessageInfo(messageInfo)

                167 -> {
                    // Like type 164, this is marked read, handed to IMKit and consumed, with no
                    // AppSession post.
                    IMKit.markMessageAsRead(messageInfo.userID)
                    IMKit.handleMessage(messageInfo)
                    return true
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, e.message)
        }
        // Unlisted message types end here as well.
        return false
    }

}
