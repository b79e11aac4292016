/*
 * Extends User with the anchor fields role, cover, followed and onCamVideo; AnchorDetail builds on
 * it for full profiles, and VideoHistoryInfo holds one for each past call.
 */
package com.cysator.duha.data.model.anchor;

import com.cysator.duha.data.model.user.User;

/** An anchor (host) in lists and profiles. */
public class AnchorInfo extends User {
    private int role;
    private String cover;
    private boolean followed;
    private String onCamVideo;

    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public boolean isFollowed() { return followed; }
    public void setFollowed(boolean followed) { this.followed = followed; }
    public String getOnCamVideo() { return onCamVideo; }
    public void setOnCamVideo(String onCamVideo) { this.onCamVideo = onCamVideo; }
}
