/*
 * Maps an anchor uid to an int videoChatPrice; both are public fields with getters and setters.
 */
package com.cysator.duha.data.model.chat;

/** An anchor's video chat price. */
public class UnitPrice {
    public String uid;
    public int videoChatPrice;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public int getVideoChatPrice() { return videoChatPrice; }
    public void setVideoChatPrice(int videoChatPrice) { this.videoChatPrice = videoChatPrice; }
}
