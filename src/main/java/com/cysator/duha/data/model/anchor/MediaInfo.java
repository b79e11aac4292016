/*
 * Describes one album item by its url, a locked flag and whether it is a picture; both factories
 * build items with locked left false.
 */
package com.cysator.duha.data.model.anchor;

import java.io.Serializable;

/** A photo, video or sound in an anchor's album. */
public class MediaInfo implements Serializable {
    public boolean locked;
    public String url;
    private boolean picture;

    public boolean isLocked() { return locked; }
    public void setLocked(boolean locked) { this.locked = locked; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean isPicture() { return picture; }
    public void setPicture(boolean picture) { this.picture = picture; }

    public static MediaInfo createImage(String url) {
        MediaInfo info = new MediaInfo();
        info.url = url;
        info.picture = true;
        return info;
    }

    /**
     * Leaves picture false, the same as a default instance, so isPicture alone tells createImage
     * items apart from these.
     */
    public static MediaInfo createVideo(String url) {
        MediaInfo info = new MediaInfo();
        info.url = url;
        return info;
    }
}
