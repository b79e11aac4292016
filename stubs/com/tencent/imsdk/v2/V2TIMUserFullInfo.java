// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: in-process messaging.
package com.tencent.imsdk.v2;

/**
 * Holds only user ID, nickname, face URL and signature; the SDK's class also carries gender,
 * birthday, role, level and custom fields.
 */
public class V2TIMUserFullInfo {
    String userID;
    String nickname;
    String faceUrl;
    String selfSignature;

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID; c.nickname = nickname; c.faceUrl = faceUrl; c.selfSignature = selfSignature;
        return c;
    }

    public String getUserID() { return userID; }

    public String getNickname() { return nickname; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getFaceUrl() { return faceUrl; }

    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }

    public String getSelfSignature() { return selfSignature; }

    public void setSelfSignature(String selfSignature) { this.selfSignature = selfSignature; }
}
