/*
 * Groups a list of NearbyInfo entries with a location string. The setter stores the given list and
 * the getter returns that same reference; it is null until set.
 */
package com.cysator.duha.data.model.nearby;

import java.util.List;

/** Anchors near the user. */
public class NearbyResponse {
    private List<NearbyInfo> nearbyInfos;
    private String location;

    public List<NearbyInfo> getNearbyInfos() { return nearbyInfos; }
    public void setNearbyInfos(List<NearbyInfo> nearbyInfos) { this.nearbyInfos = nearbyInfos; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
}
