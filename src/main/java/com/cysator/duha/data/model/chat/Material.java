/*
 * Describes one sticker by id and name, three links (thumbUrl, downloadUrl and mediaUrl) and an
 * int priority.
 */
package com.cysator.duha.data.model.chat;

/** An animated sticker. */
public class Material {
    private String id;
    private String name;
    /**
     * Public, unlike the other links, so it can be read or set without the accessors.
     */
    public String thumbUrl;
    private String downloadUrl;
    private String mediaUrl;
    private int priority;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getThumbUrl() { return thumbUrl; }
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public String getMediaUrl() { return mediaUrl; }
    public void setMediaUrl(String mediaUrl) { this.mediaUrl = mediaUrl; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
}
