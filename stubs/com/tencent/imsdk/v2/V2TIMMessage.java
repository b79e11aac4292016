// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: in-process messaging.
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    String msgID = UUID.randomUUID().toString();
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    String sender;
    String userID;
    String nickName;
    String faceUrl;
    boolean self;
    long timestamp = System.currentTimeMillis() / 1000;
    int status = V2TIM_MSG_STATUS_SENDING;
    int localCustomInt;

    /** The copy kept in the store of owner, who talks with peer. */
    V2TIMMessage copyFor(String owner, String peer) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = msgID; m.elemType = elemType; m.textElem = textElem; m.customElem = customElem;
        m.imageElem = imageElem; m.soundElem = soundElem; m.sender = sender; m.nickName = nickName;
        m.faceUrl = faceUrl; m.timestamp = timestamp; m.status = status;
        m.userID = peer;
        m.self = owner.equals(sender);
        return m;
    }

    public String getMsgID() { return msgID; }

    public int getElemType() { return elemType; }

    public V2TIMTextElem getTextElem() { return textElem; }

    public V2TIMCustomElem getCustomElem() { return customElem; }

    public V2TIMImageElem getImageElem() { return imageElem; }

    public V2TIMSoundElem getSoundElem() { return soundElem; }

    public String getSender() { return sender; }

    /** The other party of the C2C conversation. */
    public String getUserID() { return userID; }

    public String getNickName() { return nickName; }

    public String getFaceUrl() { return faceUrl; }

    public boolean isSelf() { return self; }

    /** Seconds. */
    public long getTimestamp() { return timestamp; }

    public int getStatus() { return status; }

    public int getLocalCustomInt() { return localCustomInt; }

    public void setLocalCustomInt(int localCustomInt) { this.localCustomInt = localCustomInt; }
}
