/*
 * Describes one recorded clip by the user it belongs to, its video url and whether it plays muted,
 * plus the local state kept for it: whether it was received, where its file was downloaded, a
 * priority, and how many times it has been picked.
 */
package com.cysator.duha.data.model.call;

/** A recorded video that plays as an incoming call. */
public class FakeVideoCall {
    private String userId;
    private String videoUrl;
    /**
     * mute and received are public fields as well as having accessors.
     */
    public boolean mute;
    public boolean received;
    /**
     * Null until a download path is set, so check it before playing the clip from local storage.
     */
    private String downloadedPath;
    /**
     * Neither constructor sets priority or pickCount, so both start at 0.
     */
    private long priority;
    private int pickCount;

    public FakeVideoCall() {
    }

    public FakeVideoCall(String userId, String videoUrl, boolean mute, boolean received) {
        this.userId = userId;
        this.videoUrl = videoUrl;
        this.mute = mute;
        this.received = received;
    }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public boolean isMute() { return mute; }
    public void setMute(boolean mute) { this.mute = mute; }
    public boolean isReceived() { return received; }
    public void setReceived(boolean received) { this.received = received; }
    public String getDownloadedPath() { return downloadedPath; }
    public void setDownloadedPath(String downloadedPath) { this.downloadedPath = downloadedPath; }
    public long getPriority() { return priority; }
    public void setPriority(long priority) { this.priority = priority; }
    public int getPickCount() { return pickCount; }
    public void setPickCount(int pickCount) { this.pickCount = pickCount; }
}
