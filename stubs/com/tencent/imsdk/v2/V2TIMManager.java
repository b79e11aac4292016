// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: in-process messaging.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The in-process IM service. Every user's conversations live in one store; one user is logged in at a
 * time, and only that user's listeners hear events. Callbacks run on the main thread, as the SDK's do.
 * sendMessageAs lets a server stand-in or a test send as any other user.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** One conversation as its owner sees it. */
    static final class Conv {
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        boolean pinned;

        Conv(String peer) { this.peer = peer; }
    }

    static final Object LOCK = new Object();
    static final Map<String, Map<String, Conv>> boxes = new HashMap<>();
    static final Map<String, Set<String>> blackLists = new HashMap<>();
    static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
    private static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();
    private static Handler handler;
    static volatile String loginUser;
    private boolean initialized;

    public static V2TIMManager getInstance() { return INSTANCE; }

    public static V2TIMMessageManager getMessageManager() { return messageManager; }

    public static V2TIMConversationManager getConversationManager() { return conversationManager; }

    public static V2TIMFriendshipManager getFriendshipManager() { return friendshipManager; }

    public static V2TIMOfflinePushManager getOfflinePushManager() { return offlinePushManager; }

    static synchronized void post(Runnable r) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(r);
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        initialized = true;
        if (listener != null) post(listener::onConnectSuccess);
        return true;
    }

    /** Logs userID in; the signature is the one the app server issued for that user. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            post(() -> callback.onError(6013, "sdk not init"));
            return;
        }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> callback.onError(6017, "invalid userID or userSig"));
            return;
        }
        loginUser = userID;
        post(() -> {
            callback.onSuccess();
            conversationManager.syncFinished();
        });
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) post(callback::onSuccess);
    }

    public int getLoginStatus() { return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT; }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        synchronized (LOCK) {
            for (String id : userIDList) list.add(profile(id).copy());
        }
        post(() -> callback.onSuccess(list));
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String self = loginUser;
        if (self == null) {
            post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        setUserProfile(self, info.getNickname(), info.getFaceUrl());
        post(callback::onSuccess);
    }

    /** Hook for a server stand-in or a test: sets the name and face another user's messages carry. */
    public static void setUserProfile(String userID, String nickname, String faceUrl) {
        synchronized (LOCK) {
            V2TIMUserFullInfo p = profile(userID);
            p.nickname = nickname;
            p.faceUrl = faceUrl;
        }
    }

    /** Hook for a server stand-in or a test: sends message from senderID to receiverID; returns an error code, 0 on success. */
    public static int sendMessageAs(String senderID, V2TIMMessage message, String receiverID) {
        return deliver(senderID, message, receiverID);
    }

    /** Hook for a server stand-in or a test: the messages owner holds with peer, oldest first. */
    public static List<V2TIMMessage> messagesOf(String owner, String peer) {
        synchronized (LOCK) { return new ArrayList<>(conv(owner, peer).messages); }
    }

    static V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            profiles.put(userID, p);
        }
        return p;
    }

    static Conv conv(String owner, String peer) {
        Map<String, Conv> box = boxes.get(owner);
        if (box == null) boxes.put(owner, box = new LinkedHashMap<>());
        Conv c = box.get(peer);
        if (c == null) box.put(peer, c = new Conv(peer));
        return c;
    }

    static V2TIMConversation snapshot(Conv c) {
        V2TIMConversation v = new V2TIMConversation();
        V2TIMUserFullInfo p = profile(c.peer);
        v.userID = c.peer;
        v.showName = p.nickname != null && !p.nickname.isEmpty() ? p.nickname : c.peer;
        v.faceUrl = p.faceUrl;
        v.unreadCount = c.unread;
        v.pinned = c.pinned;
        v.lastMessage = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        return v;
    }

    /** Stores the message on both sides and tells the logged-in user's listeners; 20007 if the receiver blocked the sender. */
    static int deliver(String sender, V2TIMMessage msg, String receiver) {
        boolean refused;
        V2TIMMessage inbound;
        boolean newForSender, newForReceiver;
        V2TIMConversation senderView, receiverView;
        synchronized (LOCK) {
            V2TIMUserFullInfo p = profile(sender);
            msg.sender = sender;
            msg.userID = receiver;
            msg.self = true;
            msg.nickName = p.nickname;
            msg.faceUrl = p.faceUrl;
            msg.timestamp = System.currentTimeMillis() / 1000;
            Set<String> blocked = blackLists.get(receiver);
            refused = blocked != null && blocked.contains(sender);
            msg.status = refused ? V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL : V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            Conv out = conv(sender, receiver);
            newForSender = out.messages.isEmpty();
            out.messages.add(msg);
            senderView = snapshot(out);
            inbound = null;
            receiverView = null;
            newForReceiver = false;
            if (!refused && !sender.equals(receiver)) {
                Conv in = conv(receiver, sender);
                newForReceiver = in.messages.isEmpty();
                inbound = msg.copyFor(receiver, sender);
                in.messages.add(inbound);
                in.unread++;
                receiverView = snapshot(in);
            }
        }
        String self = loginUser;
        if (sender.equals(self)) conversationManager.notifyChanged(senderView, newForSender);
        if (inbound != null && receiver.equals(self)) {
            messageManager.notifyNewMessage(inbound);
            conversationManager.notifyChanged(receiverView, newForReceiver);
        }
        return refused ? 20007 : 0;
    }

    static void changeBlackList(List<String> userIDList, boolean add, V2TIMCallback callback) {
        String self = loginUser;
        if (self != null) {
            synchronized (LOCK) {
                Set<String> set = blackLists.get(self);
                if (set == null) blackLists.put(self, set = new HashSet<>());
                if (add) set.addAll(userIDList); else set.removeAll(userIDList);
            }
        }
        if (callback != null) post(self != null ? callback::onSuccess : () -> callback.onError(6014, "not logged in"));
    }

    static List<Conv> conversationsOf(String owner) {
        Map<String, Conv> box = boxes.get(owner);
        if (box == null) return Collections.emptyList();
        List<Conv> list = new ArrayList<>();
        for (Conv c : box.values()) if (!c.messages.isEmpty()) list.add(c);
        Collections.sort(list, (a, b) -> {
            if (a.pinned != b.pinned) return a.pinned ? -1 : 1;
            return Long.compare(last(b), last(a));
        });
        return list;
    }

    private static long last(Conv c) { return c.messages.get(c.messages.size() - 1).timestamp; }
}
