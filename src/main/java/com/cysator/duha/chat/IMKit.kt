/*
 * Wraps the Tencent IM SDK (V2TIMManager) in one process-wide object that drives the SDK and
 * mirrors conversation data into the local AppDatabase. initialize opens the database, starts the
 * SDK and installs connection, conversation and message listeners. Those listeners fan SDK events
 * out to every registered IMEventListener and copy changed conversations into the database on
 * Dispatchers.IO. Outgoing messages are built with the SDK message manager and wrapped in a
 * MessageInfo stamped with selfUserId. Each is then either sent or inserted into local storage,
 * and listeners are told at once with the sent flag true. Several writes start a GlobalScope job
 * next to the matching SDK call, and the two run with no ordering between them.
 */
package com.cysator.duha.chat

import android.content.Context
import android.util.Log
import android.util.Size
import androidx.paging.PagingSource
import com.blankj.utilcode.util.ImageUtils
import com.cysator.duha.chat.db.AppDatabase
import com.cysator.duha.chat.db.entity.ConversationModel
import com.cysator.duha.chat.model.CustomMsgContent
import com.cysator.duha.chat.model.MessageCustom
import com.cysator.duha.chat.model.MessageInfo
import com.cysator.duha.chat.model.VideoCallStatusMsg
import com.cysator.duha.chat.model.toMsgInfo
import chat.IMEventListener
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

object IMKit {
    /**
     * Every SDK callback below iterates this list in insertion order. addEventListener refuses
     * duplicates, so a listener added through it gets one call per event.
     */
    val listeners = ArrayList<IMEventListener>()
    @JvmField
    val instance: IMKit = this
    @JvmStatic
    fun initialize(context: Context, sdkAppId: Int) {
        Log.d("IMKit", "init")
        //创建 SDK 配置
        val config = V2TIMSDKConfig().apply {
            this.logLevel = 0
        }
        // The database is opened before initSDK and before the conversation listener is set, so
        // conversation callbacks that arrive later can write to it.
        AppDatabase.initialize(context)
        V2TIMManager.getInstance()
            .initSDK(context, sdkAppId, config, object : V2TIMSDKListener() {
                override fun onConnectFailed(code: Int, error: String?) {
                    // Connection events go unchanged to each registered listener.
                    listeners.forEach { it.onDisconnected(code,error) }
                }

                override fun onConnectSuccess() {
                    listeners.forEach { it.onConnected() }
                }

                override fun onUserSigExpired() {
                    listeners.forEach { it.onUserSigExpired() }
                }
            })

        V2TIMManager.getConversationManager().setConversationListener(object : V2TIMConversationListener(){
            override fun onConversationChanged(s: MutableList<V2TIMConversation>?) {
                // Null or empty change lists are ignored. Otherwise the conversations are written
                // on a background job, and this callback returns before the write finishes.
                if (s.isNullOrEmpty()) return
                insertConversations(context,s)
            }

            override fun onNewConversation(s: MutableList<V2TIMConversation>?) {
                if (s.isNullOrEmpty()) return
                insertConversations(context,s)
            }

            override fun onSyncServerFailed() {
                super.onSyncServerFailed()
                Log.e("IMKit", "onSyncServerFailed: ")
            }
            override fun onSyncServerFinish() {
                super.onSyncServerFinish()
                // After a server sync finishes, this requests conversations from sequence 0, at
                // most 100 entries. ConversationSyncCallback handles the result with the same
                // context.
                V2TIMManager.getConversationManager().getConversationList(0L,100, ConversationSyncCallback(context))
            }
        })
        V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener(){
            override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>?) {
                super.onRecvC2CReadReceipt(receiptList)
                // Empty receipt lists, and null or empty message IDs further down, never reach
                // listeners.
                if (receiptList.isNullOrEmpty()) return
                listeners.forEach { it.onRecvC2CReadReceipt(receiptList) }
            }

            override fun onRecvMessageRevoked(msgID: String?) {
                super.onRecvMessageRevoked(msgID)
                if (msgID.isNullOrEmpty()) return
                listeners.forEach { it.onRecvMessageRevoked(msgID) }
            }

            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                super.onRecvNewMessage(msg)
                msg?.let {
                    // toMsgInfo may return null, and then no listener hears about the message. For
                    // each listener, onReceiveOrSendMessage with false (received) runs before
                    // onReceiveNewMessage.
                    val msgInfo = toMsgInfo(it, context)
                    msgInfo?.run {
                        listeners.forEach { listener ->
                            listener.onReceiveOrSendMessage(this, false)
                            listener.onReceiveNewMessage(this)
                        }
                    }
                }
            }
        })
    }

    fun addEventListener(imEventListener: IMEventListener){
        // The duplicate check uses equals, so adding an equal listener a second time is a no-op.
        if (listeners.contains(imEventListener)) return
        listeners.add(imEventListener)
    }

    fun removeEventListener(imEventListener: IMEventListener){
        listeners.remove(imEventListener)
    }

    fun registerOfflinePushToken(token: String){
        // 离线推送证书 ID
        val iBegin = 0x3335;
        val config = V2TIMOfflinePushConfig(iBegin.toLong(), token)
        // The certificate ID in iBegin and the token go to the SDK. Both callback bodies are
        // empty, so the caller learns nothing about the outcome.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, object : V2TIMCallback{
            override fun onSuccess() {

            }

            override fun onError(code: Int, desc: String?) {
                
            }

        })

    }

    /**
     * Used as senderId in every outgoing MessageInfo. While unset, the sender is the empty string.
     */
    private var selfUserId: String? = null
    fun setSelfUserId(userId: String?){
        selfUserId = userId
    }
    /**
     * Passed as a filter to the paged conversation query. addOfficialConversation also sets it.
     */
    private var officialConvId: String? = null
    fun setOfficialConvId(convId: String?){
        officialConvId = convId
    }
    private var sessionKey: String? = null
    fun setSessionKey(key: String?){
        sessionKey = key
    }
    /**
     * updateUserState merges into this map. userStateMap returns this same live map typed as
     * read-only Map, so later updates show through it.
     */
    private var userStates = HashMap<String, Int>()
    val userStateMap: Map<String, Int>
        get() = userStates
    private fun sendMessageInternal(v2TIMMessage: V2TIMMessage, mode: Int, receiverId: String,
        lastCustomMessage: CustomMsgContent? = null,
        localVideoPhoto: String? = null,
        lastAudioDuration: Int? = null, status: Int = 1, size: Size? = null){
        // The MessageInfo is built before sending. The timestamp is in seconds: 12345678 ms
        // becomes 12345. textContent comes from the text element and is null when the message has
        // none.
        val msgInfo = MessageInfo(
            msgId = v2TIMMessage.msgID,
            type = mode,
            sendStatus = status,
            msgTimestamp = System.currentTimeMillis() / 1000,
            senderId = selfUserId ?: "",
            toId = receiverId,
            me = true,
            v2TIMMessage = v2TIMMessage,
            lastCustomMessage = lastCustomMessage,
            textContent = v2TIMMessage.textElem?.text,
            fileSize = size,
            localVideoPhoto = localVideoPhoto,
            lastAudioDuration = lastAudioDuration
        )
        // The message goes one-to-one to receiverId, with no group ID, priority 0, onlineUserOnly
        // false and empty offline-push info. IMKitSendMessageCallback gets the same MessageInfo so
        // it can report the outcome for that entry.
        V2TIMManager.getMessageManager().sendMessage(
            v2TIMMessage,
            receiverId,
            null,
            0,
            false,
            V2TIMOfflinePushInfo(),
            IMKitSendMessageCallback(receiverId, msgInfo)
        )
        // Listeners are told right after sendMessage is called, with true meaning sent, without
        // waiting for the send result.
        listeners.forEach { it.onReceiveOrSendMessage(msgInfo, true) }
    }

    /**
     * 检查登录状态
     */
    fun isLoggedIn(): Boolean {
        // Any status other than V2TIM_STATUS_LOGINED gives false, including a login still in
        // progress.
        return V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED
    }

    fun unreadCountFlow(): Flow<Int?> {
        return AppDatabase.getInstance().conversationDao().getTotalUnreadCount()
    }

    fun getConversationPagingSource(keyword: String?): PagingSource<Int ,ConversationModel>{
        // officialConvId and keyword go to the DAO as they are, and either may be null.
        return AppDatabase.getInstance().conversationDao().getPagedConversations(officialConvId, keyword)
    }

    fun login2(userID: String, userSig: String, userAvatar: String, userName: String,
               loginUser: String?, trtcSign: String?) {
        // While already logged in, the call returns at once, so calling again with other
        // credentials does not switch users.
        if (isLoggedIn()) return
        // 使用 Identifier + UserSig 登录
        V2TIMManager.getInstance().login(userID, userSig, IMKitLoginCallback(trtcSign, userID, userAvatar, userName, loginUser))
    }

    /**
     * 登出
     */
    fun logout2(onSuccess: (() -> Unit)? = null, onError: ((code: Int, desc: String?) -> Unit)? = null) {
        // The local logout job and the SDK logout run at the same time. onSuccess and onError come
        // only from the SDK logout, through IMKitLogoutCallback.
        GlobalScope.launch(Dispatchers.IO) {
            logout()
        }
        V2TIMManager.getInstance().logout(IMKitLogoutCallback(onSuccess, onError))
    }

    suspend fun updateUserState(statusMap: Map<String, Int>) {
        // The in-memory map is updated on the caller's thread before any database write.
        // userStateMap therefore shows the new states even while the writes are pending. Each
        // entry becomes one updateState call.
        userStates.putAll(statusMap)
        withContext(Dispatchers.IO) {
            statusMap.forEach { (id, state) -> AppDatabase.getInstance().conversationDao().updateState(id, state) }
        }
    }
    /**
     * 获取会话列表
     */
    suspend fun queryConversations(keyword: String): List<ConversationModel> {
        // The query runs on Dispatchers.IO, and the caller suspends until it returns.
        return withContext(Dispatchers.IO) { getConversationFromDb(keyword) }
    }

    suspend fun clearConversations() {
        withContext(Dispatchers.IO) { clearConversationsInDb() }
    }
    /**
     * Public entry to the same background insert the conversation listener uses. It returns before
     * the write completes.
     */
    fun saveConversations(context: Context, data: List<V2TIMConversation>) = insertConversations(context, data)

    private fun insertConversations(context: Context, data: List<V2TIMConversation>) {
        GlobalScope.launch(Dispatchers.IO) {
            // The qualified name selects the package-level function, whose parameters come in the
            // order data, context, rather than this member.
            com.cysator.duha.chat.insertConversations(data, context)
        }
    }

    suspend fun clearUnreadMsg() {
        withContext(Dispatchers.IO) { clearUnreadMessagesInDb() }
    }

    suspend fun addExpandItem(key: String, icon: Int,
                              label: String){
        // The pin weight sits just below Long.MAX_VALUE. Icon 3 gives MAX_VALUE - 7, and icon 10
        // gives MAX_VALUE itself. An icon of 11 or more makes the subtracted term negative, and
        // the result wraps around to a negative Long.
        val pin =  Long.MAX_VALUE - (10 - icon) // 置顶权重最高
        withContext(Dispatchers.IO) { addExpandItem2(key, label,  pin) }
    }

    suspend fun addExpandItemWithFlag(key: String, icon: Int,
                                      isVideo: Boolean = false){
        val pin =  Long.MAX_VALUE - (10 - icon) // 置顶权重最高
        withContext(Dispatchers.IO) { addExpandItem4(key,isVideo, pin) }
    }

    /**
     * The key doubles as the label, so the row's label equals its key.
     */
    suspend fun insertConversationItem(key: String, icon: Int) = addExpandItem(key, icon, key)

    fun removeConversation(id: String) {
        // Only the local row is removed. Unlike deleteConversation2, the SDK conversation is left
        // in place.
        GlobalScope.launch(Dispatchers.IO) { deleteConversationFromDb(id) }
    }

    /** A message consumed by the app (no chat row) is dropped from local storage. */
    fun handleMessage(messageInfo: MessageInfo) {
        // No callback is passed, so the result of the deletion is not reported.
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(messageInfo.v2TIMMessage, null)
    }

    fun addOfficialConversation(id: String?){
        // A null, empty or "0" ID is ignored and leaves officialConvId unchanged. Otherwise the
        // field is set at once, and the database insert runs in the background.
        if (!id.isNullOrEmpty() && id != "0"){
            officialConvId = id
            GlobalScope.launch(Dispatchers.IO) { com.cysator.duha.chat.addOfficialConversation(id) }
        }
    }

    // --- 文本消息 ---
    fun sendTextMessage(text: String?, receiver: String, sender: String = ""){
        if (text.isNullOrEmpty()){
            return
        }
        val message = V2TIMManager.getMessageManager().createTextMessage(text)
        // A non-empty sender means the text is inserted into local storage with that sender
        // instead of being sent over the network. The default empty sender sends it normally.
        val isCustomer = sender.isNotEmpty()
        if (isCustomer){
            saveC2CMessageLocally(message,0,receiver,sender)
        }
        else
            sendMessageInternal(message, 0, receiver)
        // This runs after either branch and does not wait for the send or the insert to finish.
        GlobalScope.launch(Dispatchers.IO) {
            com.cysator.duha.chat.sendTextMessage(receiver)
        }

    }
    // --- 构建和发送自定义消息 ---
    fun sendCustomMessage(content: CustomMsgContent?, type: Int, businessID: String, receiver: String){
        if (content == null) return
        // content is serialized to JSON and wrapped in a MessageCustom tagged with businessID.
        // Kotlin's toByteArray then encodes that string as UTF-8 bytes. content is also kept as
        // lastCustomMessage.
        val cs =  MessageCustom(businessID = businessID, data = content.toJson())
        val message = V2TIMManager.getMessageManager().createCustomMessage(cs.encodeMsg().toByteArray())
        sendMessageInternal(message, type, receiver, content)
    }

    // --- 发送图片消息 ---
    fun sendImageMessage(imagePath: String?, receiver: String) {
        if (imagePath.isNullOrEmpty()) return
        val message = V2TIMManager.getMessageManager().createImageMessage(imagePath)
        // ImageUtils.getSize returns width and height as a two-element array, which becomes the
        // Size. The local path is stored in localVideoPhoto.
        sendMessageInternal(message, 32,receiver,
            localVideoPhoto = imagePath, size = ImageUtils.getSize(imagePath).let { Size(it[0], it[1]) })
    }

    // --- 发送音频消息 ---
    fun sendSoundMessage(audioPath: String?, duration: Int?, receiver: String) {
        // Both the path and the duration are required, and a null duration drops the call. The
        // path is stored in localVideoPhoto and the duration in lastAudioDuration.
        if (audioPath.isNullOrEmpty() || duration == null) return
        val message = V2TIMManager.getMessageManager().createSoundMessage(audioPath, duration)
        sendMessageInternal(message, 48,receiver,
            localVideoPhoto = audioPath, lastAudioDuration = duration)
    }

    // --- 发送视频通话状态消息 ---
    /**
     * @param duration 通话时长
     * @param customerId 为空，客户发送消息
     * */
    fun sendVideoCallStatus(receiver: String, callBackType: Int,  duration: String = "", customerId: String? = null) {
        val key = "video_call_status"
        // The payload holds callBackType and duration under businessID "video_call_status", and
        // every call records sendStatus 2.
        val callbackContent = VideoCallStatusMsg(callBackType, duration)
        val cs =  MessageCustom(businessID = key, data = callbackContent.toJson())
        val message = V2TIMManager.getMessageManager().createCustomMessage(cs.encodeMsg().toByteArray())
        // A non-null customerId, even an empty one, takes the local-insert path with customerId as
        // the sender. Only null sends the message over the network.
        if (customerId != null){
            saveC2CMessageLocally(message,131,receiver,customerId, callbackContent,
                status = 2)
        }else
            sendMessageInternal(message,
                131,receiver,
                callbackContent, status = 2)
    }


    /**
     * 在本地保存消息，但不立即发送到网络
     * @param v2TIMMessage IM SDK创建的消息实体
     * @param mode 消息类型
     */
    private fun saveC2CMessageLocally(v2TIMMessage: V2TIMMessage, mode: Int,
                                      receiver: String, sender: String, lastCustomMessage: CustomMsgContent? = null,
                                      localVideoPhoto: String? = null,
                                      lastAudioDuration: Int? = null, status: Int = 1,
                                      size: Size? = null) {
        // This MessageInfo matches the one in sendMessageInternal, so senderId is still selfUserId
        // even though sender goes to the SDK insert.
        val msgInfo = MessageInfo(
            msgId = v2TIMMessage.msgID,
            type = mode,
            sendStatus = status,
            msgTimestamp = System.currentTimeMillis() / 1000,
            senderId = selfUserId ?: "",
            toId = receiver,
            me = true,
            v2TIMMessage = v2TIMMessage,
            lastCustomMessage = lastCustomMessage,
            textContent = v2TIMMessage.textElem?.text,
            fileSize = size,
            localVideoPhoto = localVideoPhoto,
            lastAudioDuration = lastAudioDuration
        )
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(v2TIMMessage,
            receiver, sender, IMKitInsertMessageCallback(receiver, msgInfo))
        // Listeners are told right after the insert is requested, with true, before
        // IMKitInsertMessageCallback reports the result.
        listeners.forEach { it.onReceiveOrSendMessage(msgInfo, true) }
    }

    // --- 其他核心功能 ---
    /**
     * 发送消息已读回执
     * @param friendId 好友ID
     */
    fun markMessageAsRead(friendId: String?) {
        if (friendId.isNullOrEmpty()) return

        // The local read bookkeeping and the SDK read mark start together, and neither waits for
        // the other.
        GlobalScope.launch(Dispatchers.IO) {
            sendMessageAsRead(friendId)
        }

        V2TIMManager.getMessageManager().markC2CMessageAsRead(friendId,
            IMKitSendMessageAsReadCallback(friendId))
    }

    /**
     * 撤回消息
     * @param messageInfo 要撤回的消息
     * @param callback 撤回成功或失败的回调
     */
    fun revokeMessage2(
        messageInfo: MessageInfo,
        callback: ((succeed: Boolean) -> Unit)?
    ) {
        // callback may be null and is handed to IMKitRevokeMessageCallback unchanged.
        V2TIMManager.getMessageManager().revokeMessage(messageInfo.v2TIMMessage, IMKitRevokeMessageCallback(callback))
    }

    /**
     * 删除消息（从服务器和本地）
     * @param messageInfo 要删除的消息
     * @param callback 删除成功或失败的回调
     */
    fun deleteMessage(messageInfo: MessageInfo, callback: ((success: Boolean) -> Unit)? = null) {
        // Server deletion and local deletion are both issued at once. callback reflects only the
        // deleteMessages result, because the local deletion has no callback.
        V2TIMManager.getMessageManager().deleteMessages(listOf(messageInfo.v2TIMMessage), IMKitDeleteMessagesCallback(callback))
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(messageInfo.v2TIMMessage, null)
    }


    // --- 好友与会话管理 ---

    // 添加用户到黑名单
    fun addToBlackList2(list: List<String>) {
        // No callback is passed here or in removeFromBlackList, so success and failure are not
        // reported.
        V2TIMManager.getFriendshipManager().addToBlackList(list, null)
    }
    // 从黑名单移除
    fun removeFromBlackList(list: List<String>) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(list, null)
    }

    // 删除会话
    fun deleteConversation2(conversationId: String, onSuccess: (() -> Unit)? = null, onError: ((code: Int, desc: String?) -> Unit)? = null) {
        GlobalScope.launch(Dispatchers.IO) {
            // The local row is removed in the background while the SDK deletion proceeds.
            // onSuccess and onError report only the SDK call.
            deleteConversationFromDb(conversationId)
        }
        V2TIMManager.getConversationManager().deleteConversation(conversationId, IMKitDeleteConversationCallback(onSuccess, onError))
    }

    // 设置会话置顶状态
    fun setConversationPinned(convID: String, isPinned: Boolean, onSuccess: (() -> Unit)? = null, onError: ((code: Int, desc: String?) -> Unit)? = null) {
        GlobalScope.launch(Dispatchers.IO) {
            // The stored pin flag changes without waiting for the SDK result.
            // ChangeConvPinnedCallback gets convID along with the caller's handlers.
            changeConvPinned(isPinned, convID)
        }
        V2TIMManager.getConversationManager().pinConversation(convID, isPinned, ChangeConvPinnedCallback(onSuccess, convID, onError))
    }

    // 获取并更新当前用户资料
    fun fetchUserInfo(uid: String, userAvatar: String, userName: String, selfSignature: String?) {
        // Reads the profile for uid, overwrites its face URL, nickname and signature, and writes
        // it back with setSelfInfo. setSelfInfo updates the logged-in user, so uid is expected to
        // be that user. A failed lookup or an empty result list changes nothing, and every
        // callback here discards its result.
        V2TIMManager.getInstance().getUsersInfo(
            listOf(uid),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(data: List<V2TIMUserFullInfo>?) {
                    if (data.isNullOrEmpty()) return
                    // 已有用户信息，更新头像昵称等
                    if (userName.isNotEmpty() && userName.isNotEmpty()) {
                        data[0].faceUrl = userAvatar
                        data[0].nickname = userName
                        data[0].selfSignature = selfSignature
                        V2TIMManager.getInstance().setSelfInfo(data[0], object : V2TIMCallback {
                            override fun onSuccess() {

                            }

                            override fun onError(code: Int, desc: String?) {

                            }

                        })

                    }
                }

                override fun onError(code: Int, desc: String?) {

                }
            })
    }
}
