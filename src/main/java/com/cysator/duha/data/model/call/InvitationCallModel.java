/*
 * Holds the token, callType code and channelId of a call invitation; the three-argument
 * constructor fills all three, while the empty one leaves token and channelId null and callType 0.
 */
package com.cysator.duha.data.model.call;

/** A call invitation: its token, call type and channel. */
public class InvitationCallModel {
    private String token;
    private int callType;
    private String channelId;

    public InvitationCallModel() {
    }

    public InvitationCallModel(String token, int callType, String channelId) {
        this.token = token;
        this.callType = callType;
        this.channelId = channelId;
    }

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public int getCallType() { return callType; }
    public void setCallType(int callType) { this.callType = callType; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
}
