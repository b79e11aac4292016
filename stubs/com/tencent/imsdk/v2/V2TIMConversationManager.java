// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: in-process messaging.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMConversationManager {
    private V2TIMConversationListener listener;

    public void setConversationListener(V2TIMConversationListener listener) { this.listener = listener; }

    void syncFinished() {
        V2TIMConversationListener l = listener;
        if (l != null) l.onSyncServerFinish();
    }

    void notifyChanged(V2TIMConversation conversation, boolean isNew) {
        V2TIMManager.post(() -> {
            V2TIMConversationListener l = listener;
            if (l == null) return;
            List<V2TIMConversation> list = new ArrayList<>(Collections.singletonList(conversation));
            if (isNew) l.onNewConversation(list); else l.onConversationChanged(list);
        });
    }

    /** Pages the logged-in user's conversations, pinned first, then newest; nextSeq is the next index. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String self = V2TIMManager.loginUser;
        if (self == null) {
            V2TIMManager.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        List<V2TIMConversation> page = new ArrayList<>();
        int end;
        boolean finished;
        synchronized (V2TIMManager.LOCK) {
            List<V2TIMManager.Conv> all = V2TIMManager.conversationsOf(self);
            int start = (int) Math.min(nextSeq, all.size());
            end = Math.min(all.size(), start + Math.max(count, 0));
            for (V2TIMManager.Conv c : all.subList(start, end)) page.add(V2TIMManager.snapshot(c));
            finished = end >= all.size();
        }
        V2TIMConversationResult result = new V2TIMConversationResult(page, finished ? 0 : end, finished);
        V2TIMManager.post(() -> callback.onSuccess(result));
    }

    /** Removes the conversation and its messages from the logged-in user's side. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String self = V2TIMManager.loginUser;
        if (self == null) {
            V2TIMManager.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Conv c = V2TIMManager.conv(self, peerOf(conversationID));
            c.messages.clear();
            c.unread = 0;
            c.pinned = false;
        }
        V2TIMManager.post(callback::onSuccess);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String self = V2TIMManager.loginUser;
        if (self == null) {
            V2TIMManager.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        V2TIMConversation view;
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Conv c = V2TIMManager.conv(self, peerOf(conversationID));
            c.pinned = isPinned;
            view = c.messages.isEmpty() ? null : V2TIMManager.snapshot(c);
        }
        V2TIMManager.post(callback::onSuccess);
        if (view != null) notifyChanged(view, false);
    }

    static String peerOf(String conversationID) {
        return conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
    }
}
