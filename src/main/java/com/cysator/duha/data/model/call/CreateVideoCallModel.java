/*
 * Holds the channelId and token returned when a video call is created; both stay null until set.
 */
package com.cysator.duha.data.model.call;

/** A new video call's channel and token. */
public class CreateVideoCallModel {
    private String channelId;
    private String token;

    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
