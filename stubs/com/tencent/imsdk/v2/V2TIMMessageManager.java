// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: in-process messaging.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    void notifyNewMessage(V2TIMMessage msg) {
        V2TIMManager.post(() -> { for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(msg); });
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem(data);
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        m.imageElem = new V2TIMImageElem(imagePath);
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        m.soundElem = new V2TIMSoundElem(soundPath, duration);
        return m;
    }

    /** Sends a C2C message from the logged-in user; group messages are not served. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        // priority, onlineUserOnly and offlinePushInfo are never read in this stub, unlike the
        // Tencent SDK, which weighs priority, keeps onlineUserOnly messages out of offline storage
        // and hands the push info to offline devices.
        String self = V2TIMManager.loginUser;
        int code;
        if (self == null) code = 6014;
        else if (receiver == null || receiver.isEmpty()) code = 6017;
        else code = V2TIMManager.deliver(self, message, receiver);
        if (code != 0) message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
        if (callback != null) {
            V2TIMManager.post(() -> {
                if (code == 0) {
                    // Progress is given only once, at 100, just before success; the Tencent SDK
                    // reports upload progress step by step while an image or sound is sent.
                    callback.onProgress(100);
                    callback.onSuccess(message);
                } else {
                    callback.onError(code, code == 20007 ? "blocked by the receiver" : code == 6014 ? "not logged in" : "invalid receiver");
                }
            });
        }
        return message.msgID;
    }

    /** Stores the message in the logged-in user's conversation with userID as sent by sender, without sending it. */
    public String insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender,
                                                 V2TIMValueCallback<V2TIMMessage> callback) {
        String self = V2TIMManager.loginUser;
        if (self == null) {
            V2TIMManager.post(() -> callback.onError(6014, "not logged in"));
            return message.msgID;
        }
        V2TIMConversation view;
        boolean isNew;
        synchronized (V2TIMManager.LOCK) {
            V2TIMUserFullInfo p = V2TIMManager.profile(sender);
            message.sender = sender;
            message.userID = userID;
            message.self = sender.equals(self);
            message.nickName = p.nickname;
            message.faceUrl = p.faceUrl;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
            V2TIMManager.Conv c = V2TIMManager.conv(self, userID);
            isNew = c.messages.isEmpty();
            c.messages.add(message);
            view = V2TIMManager.snapshot(c);
        }
        V2TIMManager.post(() -> callback.onSuccess(message));
        V2TIMManager.getConversationManager().notifyChanged(view, isNew);
        return message.msgID;
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String self = V2TIMManager.loginUser;
        if (self == null) {
            V2TIMManager.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        V2TIMConversation view = null;
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Conv c = V2TIMManager.conv(self, userID);
            if (c.unread != 0) {
                c.unread = 0;
                view = V2TIMManager.snapshot(c);
            }
        }
        V2TIMManager.post(callback::onSuccess);
        if (view != null) V2TIMManager.getConversationManager().notifyChanged(view, false);
    }

    /** Marks the message revoked on both sides. */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        // Nothing is checked before revoking, so any message can be revoked at any age, logged in
        // or not; the Tencent SDK refuses a revoke once the server's time limit has passed.
        synchronized (V2TIMManager.LOCK) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            for (String owner : new String[]{message.sender, message.userID}) {
                if (owner == null) continue;
                String peer = owner.equals(message.sender) ? message.userID : message.sender;
                for (V2TIMMessage m : V2TIMManager.conv(owner, peer).messages) {
                    if (m.msgID.equals(message.msgID)) m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                }
            }
        }
        V2TIMManager.post(callback::onSuccess);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        // Messages are removed from this process's store only; the Tencent SDK's deleteMessages
        // also deletes them from the cloud roaming history.
        for (V2TIMMessage m : messages) deleteMessageFromLocalStorage(m, null);
        if (callback != null) V2TIMManager.post(callback::onSuccess);
    }

    public void deleteMessageFromLocalStorage(V2TIMMessage message, V2TIMCallback callback) {
        String self = V2TIMManager.loginUser;
        if (self != null && message != null && message.userID != null) {
            synchronized (V2TIMManager.LOCK) {
                Iterator<V2TIMMessage> it = V2TIMManager.conv(self, message.userID).messages.iterator();
                while (it.hasNext()) if (it.next().msgID.equals(message.msgID)) it.remove();
            }
        }
        if (callback != null) V2TIMManager.post(callback::onSuccess);
    }

    /** Up to count messages with userID older than lastMsg (the newest if null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = V2TIMManager.loginUser;
        if (self == null) {
            V2TIMManager.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            // History comes only from this process's store; the Tencent SDK also pulls C2C history
            // from the cloud.
            List<V2TIMMessage> all = V2TIMManager.conv(self, userID).messages;
            int end = all.size();
            if (lastMsg != null) {
                for (int i = 0; i < all.size(); i++) if (all.get(i).msgID.equals(lastMsg.msgID)) end = i;
            }
            page.addAll(all.subList(Math.max(0, end - Math.max(count, 0)), end));
        }
        Collections.reverse(page);
        V2TIMManager.post(() -> callback.onSuccess(page));
    }
}
