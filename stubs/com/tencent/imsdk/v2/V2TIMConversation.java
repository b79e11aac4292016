// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: in-process messaging.
package com.tencent.imsdk.v2;

/** A snapshot of one C2C conversation of the logged-in user. */
public class V2TIMConversation {
    String userID;
    String showName;
    String faceUrl;
    int unreadCount;
    boolean pinned;
    V2TIMMessage lastMessage;

    public String getConversationID() { return "c2c_" + userID; }

    public String getUserID() { return userID; }

    public String getShowName() { return showName; }

    public String getFaceUrl() { return faceUrl; }

    public int getUnreadCount() { return unreadCount; }

    public boolean isPinned() { return pinned; }

    public V2TIMMessage getLastMessage() { return lastMessage; }
}
