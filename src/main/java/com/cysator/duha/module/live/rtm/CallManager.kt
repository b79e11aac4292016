/*
 * Sends and receives call signals as custom IM messages, and keeps at most one invitation per
 * role, each tied to the peer's user id. For an outgoing call, putInvitation stores the CALLER
 * slot and sends invite, and the peer's accept or refuse reaches the CallListener registered under
 * that peer's id. For an incoming call, a received invite fills the CALLEE slot and opens the ring
 * screen, and answer or refuse then reply to it. init must run first so that incoming messages are
 * heard and a context exists for the ring screen.
 */
package com.cysator.duha.module.live.rtm

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.cysator.duha.chat.model.MessageCustom
import com.cysator.duha.data.model.call.InvitationCallModel
import com.cysator.duha.module.live.ui.LiveChatActivity
import com.cysator.duha.module.live.viewmodel.ConverState
import com.cysator.duha.module.live.viewmodel.RoleType
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import call.ConversationStateManager
import logging.Logger
import signal.CallListener
import java.util.concurrent.ConcurrentHashMap

/**
 * Call signalling carried over IM custom messages (businessID "call_signal"): invite, accept, refuse,
 * cancel and blur, each naming the channel. Holds the outgoing (CALLER) and incoming (CALLEE) invitation.
 */
object CallManager {
    private const val TAG = "CallManager"
    private const val BUSINESS_ID = "call_signal"
    private const val INVITE = "invite"
    private const val ACCEPT = "accept"
    private const val REFUSE = "refuse"
    private const val CANCEL = "cancel"
    private const val BLUR = "blur"

    /**
     * Application context used to open the ring screen; while it is null, incoming invites are
     * still stored but no screen opens.
     */
    private var appContext: Context? = null
    /**
     * Keyed by peer user id; registering again under the same id replaces the earlier listener.
     */
    private val listeners = ConcurrentHashMap<String, CallListener>()
    /**
     * One slot per role, holding the peer's user id and the invitation; a new invitation for the
     * same role overwrites the old one.
     */
    private val invitations = ConcurrentHashMap<RoleType, Pair<String, InvitationCallModel>>()

    private val signalListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            // Messages without a custom payload, with another businessID, whose data is not JSON,
            // or without a sender are all ignored.
            val data = msg.customElem?.data ?: return
            val envelope = MessageCustom.decode(data)?.takeIf { it.businessID == BUSINESS_ID } ?: return
            val signal = runCatching { JSON.parseObject(envelope.data) }.getOrNull() ?: return
            onSignal(msg.sender ?: return, signal)
        }
    }

    fun init(context: Context) {
        appContext = context.applicationContext
        V2TIMManager.getMessageManager().addAdvancedMsgListener(signalListener)
    }

    /** On logout: forgets every listener and invitation. */
    fun release() {
        listeners.clear()
        invitations.clear()
    }

    fun register(userId: String, listener: CallListener) {
        listeners[userId] = listener
    }

    fun unregister(listener: CallListener) {
        // Removes every id mapped to this listener, so a listener registered under several ids is
        // dropped from all of them.
        listeners.entries.removeAll { it.value == listener }
    }

    fun getInvitation(roleType: RoleType): InvitationCallModel? = invitations[roleType]?.second

    /** Stores the outgoing call's invitation and sends it to userId. */
    fun putInvitation(userId: String, invitation: InvitationCallModel) {
        invitations[RoleType.CALLER] = userId to invitation
        send(INVITE, userId, invitation)
    }

    /** The callee takes the ringing call: tells the caller, then joins. */
    fun answer(userId: String) {
        // Replies only when the stored incoming invitation came from userId; otherwise nothing is
        // sent and no listener is called.
        val invitation = invitations[RoleType.CALLEE]?.takeIf { it.first == userId }?.second ?: return
        send(ACCEPT, userId, invitation)
        listeners[userId]?.onCallAccept(userId, RoleType.CALLER)
    }

    /** The caller gives up: tells the callee, and the caller's own screen ends (timeouts unregister first). */
    fun cancel(userId: String) {
        // The cancel goes out only when the outgoing invitation is to userId, but the listener is
        // called either way, and the stored invitation stays until reset or release.
        invitations[RoleType.CALLER]?.takeIf { it.first == userId }?.let { send(CANCEL, userId, it.second) }
        listeners[userId]?.onCallCancel(userId, RoleType.CALLEE)
    }

    /** The callee declines: tells the caller, and the callee's own screen ends (timeouts unregister first). */
    fun refuse(userId: String) {
        // Same shape as cancel, applied to the incoming slot: the refuse is sent only on a match,
        // and the local listener is always told.
        invitations[RoleType.CALLEE]?.takeIf { it.first == userId }?.let { send(REFUSE, userId, it.second) }
        listeners[userId]?.onCallRefuse(userId, RoleType.CALLER)
    }

    fun reset() {
        // Clears both roles but keeps the listeners, unlike release.
        invitations.clear()
    }

    private fun send(action: String, userId: String, invitation: InvitationCallModel) {
        // Every signal repeats the channelId, token and call type, so a receiver can build an
        // invitation from an invite alone and match later signals by channelId.
        val signal = JSONObject().apply {
            put("action", action)
            put("channelId", invitation.channelId)
            put("token", invitation.token)
            put("type", invitation.callType)
        }
        val content = MessageCustom(BUSINESS_ID, signal.toJSONString()).encodeMsg().toByteArray()
        val manager = V2TIMManager.getMessageManager()
        // The fifth argument (true) marks the message as online-only, so a peer who is offline
        // does not receive the signal later.
        manager.sendMessage(manager.createCustomMessage(content), userId, null, 0, true, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {}
                override fun onSuccess(message: V2TIMMessage?) {}
                override fun onError(code: Int, desc: String?) {
                    Logger.e(TAG, "send $action to $userId failed: $code $desc")
                    // Only a failed invite reaches the listener; a failed accept, refuse or cancel
                    // is only logged.
                    if (action == INVITE) listeners[userId]?.onCallError(userId, desc ?: code.toString(), RoleType.CALLEE)
                }
            })
    }

    private fun onSignal(sender: String, signal: JSONObject) {
        // A signal without channelId is dropped before its action is read.
        val channelId = signal.getString("channelId") ?: return
        Logger.d(TAG, "signal ${signal.getString("action")} from $sender channel=$channelId")
        // A reply counts only if it comes from the stored peer and names the stored channel; an
        // accept left over from an earlier call with the same user does not match.
        val outgoing = invitations[RoleType.CALLER]?.takeIf { it.first == sender && it.second.channelId == channelId }
        val incoming = invitations[RoleType.CALLEE]?.takeIf { it.first == sender && it.second.channelId == channelId }
        when (signal.getString("action")) {
            INVITE -> {
                // getIntValue yields 0 when "type" is absent.
                val invitation = InvitationCallModel(signal.getString("token"), signal.getIntValue("type"), channelId)
                // Busy with another call: the invitation is refused at once.
                if (ConversationStateManager.state != ConverState.NORMAL) { send(REFUSE, sender, invitation); return }
                // Replaces any earlier incoming invitation, whether from this sender or from
                // another one.
                invitations[RoleType.CALLEE] = sender to invitation
                appContext?.let { LiveChatActivity.startRing(it, sender) }
            }
            ACCEPT -> if (outgoing != null) listeners[sender]?.onCallAccept(sender, RoleType.CALLEE)
            REFUSE -> if (outgoing != null) listeners[sender]?.onCallRefuse(sender, RoleType.CALLEE)
            CANCEL -> if (incoming != null) {
                val listener = listeners[sender]
                // When nobody listens for this sender, the stored invitation is dropped instead,
                // so a later answer or refuse for it finds nothing.
                if (listener != null) listener.onCallCancel(sender, RoleType.CALLER) else invitations.remove(RoleType.CALLEE)
            }
            // Blur is not checked against the sender: every stored invitation of either role on
            // this channel has its peer's listener told.
            BLUR -> invitations.values.filter { it.second.channelId == channelId }
                .forEach { listeners[it.first]?.onCallBlurred(channelId) }
        }
    }
}
