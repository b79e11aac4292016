/*
 * Pairs a User with its distance, which is kept as a preformatted string rather than a number, so
 * no arithmetic or unit conversion happens here.
 */
package com.cysator.duha.data.model.nearby;

import com.cysator.duha.data.model.user.User;

/** One nearby anchor and its distance. */
public class NearbyInfo {
    /**
     * Typed as User even though its name says anchorInfo.
     */
    public User anchorInfo;
    public String distance;

    public User getAnchorInfo() { return anchorInfo; }
    public void setAnchorInfo(User anchorInfo) { this.anchorInfo = anchorInfo; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
}
