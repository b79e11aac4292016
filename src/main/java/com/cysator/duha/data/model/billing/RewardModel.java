/*
 * Pairs a countdown in seconds with the video shown for the offer; the nested MediaInfo here is a
 * separate class from the album MediaInfo in the anchor package.
 */
package com.cysator.duha.data.model.billing;

/** A timed reward offer: seconds left and the video that presents it. */
public class RewardModel {
    private int countDown;
    private MediaInfo mediaInfo;

    public int getCountDown() { return countDown; }
    public void setCountDown(int countDown) { this.countDown = countDown; }
    public MediaInfo getMediaInfo() { return mediaInfo; }
    public void setMediaInfo(MediaInfo mediaInfo) { this.mediaInfo = mediaInfo; }

    /** The offer's video. */
    public static class MediaInfo {
        private String videoUrl;
        /**
         * A boxed Boolean, so it can be null when no value was set; unboxing it straight into a
         * boolean then throws.
         */
        private Boolean mute;

        public String getVideoUrl() { return videoUrl; }
        public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
        public Boolean getMute() { return mute; }
        public void setMute(Boolean mute) { this.mute = mute; }
    }
}
