/*
 * Keeps a one-to-one chat's messages in a list ordered newest first and picks a row holder for
 * each by its message type. History comes from the IM SDK's C2C history call in pages of 20. The
 * first page, with no anchor, fills an empty list. Each later page uses the oldest loaded message
 * as its anchor and is appended at the end. Custom messages cached in footerMsgs go at the newest
 * end of a first page, and those in headerMsgs go at the oldest end once history returns a short
 * page, while loading and empty placeholders are added and removed around each request.
 */
package com.cysator.duha.chat.chat.adapter

import android.content.Context
import app.common.CodeTable
import chat.ChatActionListener
import chat.official.AnchorInfoMessageHolder
import chat.official.AskGiftMessageHolder
import chat.official.AskRechargeMessageHolder
import chat.official.BlankMessageHolder
import chat.official.EmojiMessageHolder
import chat.official.GiftMessageHolder
import chat.official.LoadingMessageHolder
import chat.official.NativeAdMessageHolder
import chat.official.OfficialMessageHolder
import chat.official.RecallMessageHolder
import chat.official.TextMessageHolder
import chat.official.TranslateTextMessageHolder
import core.ItemViewHolder
import com.cysator.duha.base.AbstractAdapter
import com.cysator.duha.chat.chat.adapter.viewholder.AudioMessageViewHolder
import com.cysator.duha.chat.chat.adapter.viewholder.ImageMessageViewHolder
import com.cysator.duha.chat.chat.adapter.viewholder.ImageViewHolder
import com.cysator.duha.chat.chat.adapter.viewholder.MessageRemoteAudioVH
import com.cysator.duha.chat.chat.adapter.viewholder.RemoteImageViewHolder
import com.cysator.duha.chat.chat.adapter.viewholder.VideoCallStatusViewHolder
import com.cysator.duha.chat.db.entity.TranslateMsgModel
import com.cysator.duha.chat.model.CustomMessageInfo
import com.cysator.duha.chat.model.MessageInfo
import com.cysator.duha.chat.model.toMsgInfo
import com.cysator.duha.module.deeplink.DeepLinkDispatcher
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Holders are given listData itself, and changes made here are paired with notify calls so the
 * shown rows follow the list.
 */
class MessageListAdapter(context: Context, private val deepLinkDispatcher: DeepLinkDispatcher? = null) : AbstractAdapter<MessageInfo>(context, mutableListOf()) {

    private var onItemClickListener: ChatActionListener? = null

    /**
     * Anchors whose older page has already been appended, so a second response for the same anchor
     * is dropped instead of adding the page twice; cleared only when a first page asks for a
     * reload.
     */
    private val loadSet = hashSetOf<V2TIMMessage>()

    /**
     * Custom messages waiting for the oldest end; they join the list only when history returns
     * fewer than 20 messages.
     */
    private val headerMsgs = arrayListOf<MessageInfo>()

    /**
     * Custom messages not yet in listData; they are put ahead of the SDK messages whenever a page
     * is loaded without an anchor.
     */
    private val footerMsgs = arrayListOf<MessageInfo>()

    private val translateMsgs = arrayListOf<TranslateMsgModel>()

    /**
     * Invoked after addMessageHead inserts messages at the newest end.
     */
    var onScrollChange: (() -> Unit)? = null

    // The newest message sits at index 0
    val lastMsg: MessageInfo?
        get() = if (listData.isEmpty()) null else listData.first()

    /**
     * Only holders created after this call receive the listener, since createViewHolder passes the
     * value current at creation.
     */
    fun setItemClickListener(onItemClickListener: ChatActionListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * The view type is the message's msgType (see getItemViewType), so each code maps to one
     * holder and unknown codes fall back to a text holder; code 144 is what the revoke methods
     * write, so those rows are rebuilt as recall holders.
     */
    override fun createViewHolder(viewType: Int): ItemViewHolder<MessageInfo> {
        return when (viewType) {
            0 -> {
                TextMessageHolder(listData, onItemClickListener)
            }
            32 -> {
                ImageViewHolder(listData, onItemClickListener)
            }
            48 -> {
                AudioMessageViewHolder(listData, onItemClickListener)
            }

            131 -> {
                VideoCallStatusViewHolder(listData, onItemClickListener)
            }

            132 -> {
                RemoteImageViewHolder(listData, onItemClickListener)
            }

            134 -> {
                MessageRemoteAudioVH(listData, onItemClickListener)
            }

            129 -> {
                GiftMessageHolder(listData, onItemClickListener)
            }

            133 -> {
                AskGiftMessageHolder(listData, onItemClickListener)
            }

            165 -> {
                ImageMessageViewHolder(listData, onItemClickListener)
            }

            168 -> {
                AskRechargeMessageHolder(listData, onItemClickListener)
            }

            169 -> {
                TranslateTextMessageHolder(listData, onItemClickListener)
            }

            145 -> {
                NativeAdMessageHolder()
            }

            146 -> {
                BlankMessageHolder()
            }

            161 -> {
                LoadingMessageHolder()
            }

            163 -> {
                OfficialMessageHolder(deepLinkDispatcher)
            }

            136 -> {
                EmojiMessageHolder(listData, onItemClickListener)
            }
            162 -> {
                AnchorInfoMessageHolder(onItemClickListener)
            }
            144 -> {
                RecallMessageHolder(listData, onItemClickListener)
            }
            else -> TextMessageHolder(listData, onItemClickListener)
        }
    }

    /**
     * Inserts at index 0 and returns whether a reload is needed. With an empty listData the whole
     * list goes in and false is returned. Otherwise the inserted part stops just before the first
     * entry whose msgID equals the oldest loaded message's.
     */
    private fun addMessageHead(list: List<MessageInfo>): Boolean {
        if (list.isEmpty()) {
            return false
        }
        var refresh = false
        var endIndex = list.size
        if (listData.isNotEmpty()) {
            refresh = list.last().v2TIMMessage?.msgID != listData.last().v2TIMMessage?.msgID
            // True only if the incoming last item differs in ID and is newer, e.g. oldest loaded
            // at time 100 and incoming last at 120 with another ID gives true.
            refresh = refresh && list.last().timestamp > listData.last().timestamp
            for ((index, messageInfo) in list.withIndex()) {
                endIndex = index
                if (messageInfo.v2TIMMessage?.msgID == listData.last().v2TIMMessage?.msgID) {
                    break
                }
            }
        }
        listData.addAll(0, if (endIndex == list.size) list else list.subList(0, endIndex))
        // endIndex is the count of items inserted, so the notified range matches the prefix added.
        notifyItemRangeInserted(0, endIndex)
        onScrollChange?.invoke()
        return refresh
    }

    /**
     * Appends older messages at the oldest end; the range starts at the old size, e.g. 10 rows
     * plus 20 new notifies start 10, count 20.
     */
    private fun addMessagesLast(list: List<MessageInfo>) {
        if (list.isEmpty()) {
            return
        }
        listData.addAll(list)
        notifyItemRangeInserted(listData.size - list.size, list.size)
    }

    /**
     * Appends the shared placeholder but reports position 0; the two agree when the list was empty
     * before the call.
     */
    private fun insertEmptyMsg() {
        listData.add(MessageInfo.EMPTY_MESSAGE)
        notifyItemInserted(0)
    }

    /**
     * Sits at the oldest end while a page request is in flight.
     */
    private fun insertLoadingMsg() {
        listData.add(MessageInfo.LOADING_MESSAGE)
        notifyItemInserted(listData.size - 1)
    }

    /**
     * remove works by equality and drops only the first matching placeholder.
     */
    private fun removeEmptyMsg() {
        if (listData.remove(MessageInfo.EMPTY_MESSAGE)) {
            notifyItemRemoved(0)
        }
    }

    private fun removeLoadingMsg() {
        if (listData.remove(MessageInfo.LOADING_MESSAGE)) {
            // After removal the size equals the loader's former index when it was last, e.g. 5
            // rows plus loader gives 6, then 5, so position 5 is reported.
            notifyItemRemoved(listData.size)
        }
    }

    /**
     * Replaces the row in place when its msgID is already shown. Otherwise the message is cached
     * in footerMsgs, replacing an entry with the same msgID, and is also inserted at the newest
     * end if any rows exist; with an empty list it appears only once a first page loads.
     */
    fun addFooterCustomMessage(messageInfo: CustomMessageInfo) {
        val msgIdx = listData.indexOfFirst {
            it.msgID == messageInfo.msgID
        }

        // 如果消息列表中不存在这条消息，就把消息缓存到footerMsgs中
        if (msgIdx == -1) {
            // 更新缓存中的
            val fIdx = footerMsgs.indexOfFirst {
                messageInfo.msgID == it.msgID
            }
            if (fIdx != -1) {
                footerMsgs[fIdx] = messageInfo
            } else {
                footerMsgs.add(messageInfo)
            }

            if (listData.isEmpty()) return

            listData.add(0, messageInfo)
            notifyItemRangeInserted(0, 1)
        } else {
            listData[msgIdx] = messageInfo
            notifyItemChanged(msgIdx)
        }
    }

    /**
     * Unlike the footer variant, a message not yet shown is only cached and reaches the list
     * through getHistoryMessages when the oldest page arrives.
     */
    fun addHeaderCustomMessage(messageInfo: CustomMessageInfo) {
        val msgIdx = listData.indexOfFirst {
            it.msgID == messageInfo.msgID
        }
        if (msgIdx == -1) {
            // 更新缓存中的
            val fIdx = headerMsgs.indexOfFirst {
                messageInfo.msgID == it.msgID
            }
            if (fIdx != -1) {
                headerMsgs[fIdx] = messageInfo
            } else {
                headerMsgs.add(messageInfo)
            }
        } else {
            listData[msgIdx] = messageInfo
            notifyItemChanged(msgIdx)
        }
    }

    fun addNewMessage(messageInfo: MessageInfo) {
        // The empty placeholder is removed only when it is the sole row.
        if (listData.size == 1 && listData.contains(MessageInfo.EMPTY_MESSAGE)) {
            removeEmptyMsg()
        }
        listData.add(0, messageInfo)
        notifyItemInserted(0)
    }

    /**
     * 删除某条消息
     *
     * @param msgInfo
     */
    fun deleteMessageInfo(msgInfo: MessageInfo) {
        // indexOf matches by equals; a message not in the list is ignored.
        val index = listData.indexOf(msgInfo)
        if (index != -1) {
            notifyItemRemoved(index)
            listData.removeAt(index)
        }
    }

    /**
     * 获取单聊消息
     */
    fun getHistoryMessages(context: Context, userId: String?, refresh: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        // Returns without loading or calling back when userId is null or empty.
        if (userId.isNullOrEmpty()) {
            return
        }
        // The anchor is the oldest loaded message, or null for the newest page on refresh or an
        // empty list; it is read before the loader is appended, so the loader is never the anchor.
        val v2TimMessage = if (refresh || listData.isEmpty()) null else listData.last().v2TIMMessage
        val anchor = v2TimMessage
        insertLoadingMsg()
        // Requests up to 20 messages older than the anchor, or the newest 20 when it is null.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(
            userId,
            20,
            anchor,
            object : V2TIMValueCallback<MutableList<V2TIMMessage>> {

                // On failure the callback is not invoked; a first page shows the empty placeholder
                // instead.
                override fun onError(code: Int, desc: String) {
                    removeLoadingMsg()
                    if (anchor == null) {
                        insertEmptyMsg()
                    }
                }

                override fun onSuccess(timMessages: MutableList<V2TIMMessage>?) {
                    removeLoadingMsg()
                    // A null list removes the loader and returns without calling back.
                    if (timMessages == null) {
                        return
                    }
                    val messages = arrayListOf<MessageInfo>()
                    if (anchor == null) {
                        messages.addAll(footerMsgs)
                    }
                    val showMessage = arrayListOf<MessageInfo>()
                    timMessages.forEach {
                        val messageInfo: MessageInfo = it.toMsgInfo(context)
                        // Only messages whose type is in CodeTable.primaryCodes are shown, while
                        // the page size is counted on everything the SDK returned.
                        if (messageInfo.msgType in CodeTable.INSTANCE.primaryCodes) {
                            showMessage.add(messageInfo)
                        }
                    }
                    // True only for a full page of 20 counted before filtering, e.g. 20 returned
                    // with 3 filtered out still reports true.
                    callback?.invoke(timMessages.size == 20)
                    messages.addAll(showMessage)
                    // A short page means the start of the conversation, so cached header messages
                    // go at the oldest end, sorted newest first only when other messages precede
                    // them.
                    if (headerMsgs.isNotEmpty() && timMessages.size < 20) {
                        if (messages.isEmpty()) {
                            messages.addAll(headerMsgs)
                        } else {
                            headerMsgs.sortedWith(Comparator { o1, o2 -> compareValues(o2.timestamp, o1.timestamp) }).let { messages.addAll(it) }
                        }
                    }
                    // An empty first page shows the empty placeholder once and stops.
                    if (anchor == null && messages.isEmpty()) {
                        if (!listData.contains(MessageInfo.EMPTY_MESSAGE)) {
                            insertEmptyMsg()
                        }
                        return
                    }
                    removeEmptyMsg()
                    if (anchor == null) {
                        // A first page is dropped when rows already exist, such as messages added
                        // while the request ran.
                        if (listData.isNotEmpty()) {
                            return
                        }
                        // A true result clears the list and the anchor set and requests the newest
                        // page again, without a callback.
                        if (addMessageHead(messages)) {
                            listData.clear()
                            loadSet.clear()
                            getHistoryMessages(context, userId, true)
                        }
                        return
                    }
                    if (loadSet.contains(anchor)) {
                        // 防止重复调用加载历史消息
                        return
                    }
                    // The anchor is recorded only after its page is appended.
                    addMessagesLast(messages)
                    loadSet.add(anchor)
                }
            })
    }

    /**
     * Every row with this msgID is switched to type 144, and the loop does not stop at the first
     * match.
     */
    fun recvMessageRevoked(msgID: String) {
        for (i in 0 until listData.size) {
            val messageInfo = listData[i]
            if (messageInfo.msgID == msgID) {
                messageInfo.msgType = 144
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Same as recvMessageRevoked, keyed on the given message's msgID.
     */
    fun revokeMessage(msgInfo: MessageInfo) {
        for (i in 0 until listData.size) {
            val messageInfo = listData[i]
            if (messageInfo.msgID == msgInfo.msgID) {
                messageInfo.msgType = 144
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Matches by uuid rather than msgID, and all matching rows are updated.
     */
    fun updateMsgStatus(uuid: String, status: Int) {
        for (i in 0 until listData.size) {
            val messageInfo = listData[i]
            if (messageInfo.uuid == uuid) {
                messageInfo.status = status
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Clears the in-progress flag and stores the translated text; a null model leaves translateRes
     * null.
     */
    fun updateTranslate(msgID: String, model: TranslateMsgModel?) {
        for (i in 0 until listData.size) {
            if (msgID == listData[i].msgID) {
                listData[i].translateing = false
                listData[i].translateRes = model?.targetText
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Returns msgType unchanged, the key createViewHolder switches on.
     */
    override fun getItemViewType(position: Int, model: MessageInfo): Int {
        return model.msgType
    }

    /**
     * Appends the records as given, without replacing entries already held.
     */
    fun addTranslateMsgs(translateMsgs: List<TranslateMsgModel>) {
        this.translateMsgs.addAll(translateMsgs)
    }
}
