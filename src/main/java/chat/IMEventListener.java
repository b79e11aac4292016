/*
 * Receives instant-messaging events: new, sent or revoked messages, status changes, read receipts,
 * connection and login results, credential expiry and conversation sync. Every method has a
 * default that forwards to a static body in Defaults, so implementers override only the events
 * they care about. Most defaults only write a log line; onSyncConversationFinish only checks its
 * argument for null. Each body takes the listener as $this so that it can call back into
 * overridden methods.
 */
package chat;

import com.cysator.duha.chat.db.entity.ConversationModel;
import com.cysator.duha.chat.model.MessageInfo;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.util.List;

import logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public interface IMEventListener {
    /**
     * The default only logs, so an implementer that needs the message must override this.
     */
    default void onReceiveNewMessage(MessageInfo messageInfo) { Defaults.onReceiveNewMessage(this, messageInfo); }

    default void onReceiveOrSendMessage(MessageInfo messageInfo, boolean isReceived) { Defaults.onReceiveOrSendMessage(this, messageInfo, isReceived); }

    default void onDisconnected(int code, String desc) { Defaults.onDisconnected(this, code, desc); }

    /**
     * code is a boxed Integer so that it can be null when no error code applies.
     */
    default void onMsgStatusRefresh(String userID, String msgUUID, int status, Integer code, String desc) { Defaults.onMsgStatusRefresh(this, userID, msgUUID, status, code, desc); }

    default void onRecvMessageRevoked(String msgID) { Defaults.onRecvMessageRevoked(this, msgID); }

    default void onRecvC2CReadReceipt(List<? extends V2TIMMessageReceipt> receiptList) { Defaults.onRecvC2CReadReceipt(this, receiptList); }

    default void onUserSigExpired() { Defaults.onUserSigExpired(this); }

    default void onSyncConversationFinish( List<ConversationModel> conversations) { Defaults.onSyncConversationFinish(this, conversations); }

    default void onLoginFail(int code, String desc) { Defaults.onLoginFail(this, code, desc); }

    default void onConnected() { Defaults.onConnected(this); }

    default void onLoginSuccess() { Defaults.onLoginSuccess(this); }

    /**
     * Each body reads only its own arguments, not $this; the masked helper is the only one that
     * calls back into the listener.
     */
    final class Defaults {
        public static void onReceiveNewMessage(IMEventListener $this, MessageInfo messageInfo) {
            Intrinsics.checkNotNullParameter(messageInfo, "messageInfo");
            // Logs only the message and user IDs at verbose level, not the content.
            Logger.verbose("IMEventListener", "onRecvNewMessage(msgID: " + messageInfo.getMsgID() + ", userID: " + messageInfo.getUserID() + ")");
        }

        public static void onReceiveOrSendMessage(IMEventListener $this, MessageInfo messageInfo, boolean isReceived) {
            Intrinsics.checkNotNullParameter(messageInfo, "messageInfo");
            Logger.verbose("IMEventListener", "onReceiveOrSendMessage(msgID: " + messageInfo.getMsgID() + ", userID: " + messageInfo.getUserID() + ")");
        }

        public static void onDisconnected(IMEventListener $this, int code, String desc) {
            // Disconnects log at debug level, unlike the other events, which log at verbose level.
            Logger.debug("IMEventListener", "onDisconnected, code: " + code + " | desc: " + desc);
        }

        public static void onMsgStatusRefresh(IMEventListener $this, String userID, String msgUUID, int status, Integer code, String desc) {
            Intrinsics.checkNotNullParameter(userID, "userID");
            Intrinsics.checkNotNullParameter(msgUUID, "msgUUID");
            Logger.verbose("IMEventListener", "onMsgStatusRefresh(userID: " + userID + ", msgUUID: " + msgUUID + ", status: " + status + ", code: " + code + ", desc: " + desc + "\u00ac)");
        }

        // Fills in the default code and desc according to the mask
        public static void onMsgStatusRefresh$default(IMEventListener $this, String userID, String msgUUID, int status, Integer code, String desc, int mask, Object handler) {
            // A non-null handler means a super call was requested, which this path cannot serve,
            // so it throws instead of dispatching.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onMsgStatusRefresh");
            }
            // Bit 0x8 replaces code with null and bit 0x10 replaces desc with null; for example,
            // mask 0x18 sends both as null, while mask 0 passes them through. Dispatching through
            // $this means an overriding implementation receives the call.
            $this.onMsgStatusRefresh(userID, msgUUID, status, (mask & 8) != 0 ? null : code, (mask & 0x10) != 0 ? null : desc);
        }

        public static void onRecvMessageRevoked(IMEventListener $this, String msgID) {
            Intrinsics.checkNotNullParameter(msgID, "msgID");
            Logger.verbose("IMEventListener", "onRecvMessageRevoked(" + msgID + ")");
        }

        public static void onRecvC2CReadReceipt(IMEventListener $this, List<? extends V2TIMMessageReceipt> receiptList) {
            Intrinsics.checkNotNullParameter(receiptList, "receiptList");
            Logger.verbose("IMEventListener", "onRecvC2CReadReceipt()");
        }

        public static void onUserSigExpired(IMEventListener $this) {
            Logger.verbose("IMEventListener", "onUserSigExpired()");
        }

        public static void onSyncConversationFinish(IMEventListener $this, List<ConversationModel> conversations) {
            // Only rejects a null list; nothing is logged.
            Intrinsics.checkNotNullParameter(conversations, "conversations");
        }

        public static void onLoginFail(IMEventListener $this, int code, String desc) {
            // The failure code and description are not included in the log line.
            Logger.verbose("IMEventListener", "loginFail()");
        }

        public static void onConnected(IMEventListener $this) {
            Logger.verbose("IMEventListener", "onConnected()");
        }

        public static void onLoginSuccess(IMEventListener $this) {
            Logger.verbose("IMEventListener", "onLoginSuccess()");
        }
    }
}
