/*
 * Pairs the anchor from a past call with the call's start and end times; the call's length is end
 * minus start, so 1500 and 1800 give 300 in whatever unit the times use.
 */
package com.cysator.duha.data.model.chat;

import com.cysator.duha.data.model.anchor.AnchorInfo;

/** One past video call. */
public class VideoHistoryInfo {
    private AnchorInfo callUserInfo;
    private long chatStartTime;
    private long chatEndTime;

    public AnchorInfo getCallUserInfo() { return callUserInfo; }
    public void setCallUserInfo(AnchorInfo callUserInfo) { this.callUserInfo = callUserInfo; }
    public long getChatStartTime() { return chatStartTime; }
    public void setChatStartTime(long chatStartTime) { this.chatStartTime = chatStartTime; }
    public long getChatEndTime() { return chatEndTime; }
    public void setChatEndTime(long chatEndTime) { this.chatEndTime = chatEndTime; }
}
