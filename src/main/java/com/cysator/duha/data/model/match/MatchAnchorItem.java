/*
 * Pairs an anchor's info with a like flag for one match entry; both are plain fields with
 * accessors and no logic.
 */
package com.cysator.duha.data.model.match;

import com.cysator.duha.data.model.anchor.AnchorInfo;

/** An anchor offered for matching. */
public class MatchAnchorItem {
    private AnchorInfo anchorInfo;
    /**
     * Reads false until set.
     */
    private boolean likeUser;

    public AnchorInfo getAnchorInfo() { return anchorInfo; }
    public void setAnchorInfo(AnchorInfo anchorInfo) { this.anchorInfo = anchorInfo; }
    public boolean isLikeUser() { return likeUser; }
    public void setLikeUser(boolean likeUser) { this.likeUser = likeUser; }
}
