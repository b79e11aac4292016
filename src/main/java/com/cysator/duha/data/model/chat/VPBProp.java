/*
 * Describes a gift by id, title, icon link, gem price, priority and active flag, with svgaUrl and
 * webpUrl as two animation links. It implements Serializable, so it can be stored as a
 * Serializable extra.
 */
package com.cysator.duha.data.model.chat;

import java.io.Serializable;

/** A gift that can be sent. */
public class VPBProp implements Serializable {
    public String id;
    public String title;
    public String iconUrl;
    public int gemsPrice;
    private int priority;
    private boolean active;
    /**
     * Public like id, title, iconUrl and gemsPrice; the remaining fields are reached only through
     * accessors.
     */
    public boolean downloading;
    private String svgaUrl;
    private String webpUrl;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public int getGemsPrice() { return gemsPrice; }
    public void setGemsPrice(int gemsPrice) { this.gemsPrice = gemsPrice; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }
    public boolean isDownloading() { return downloading; }
    public void setDownloading(boolean downloading) { this.downloading = downloading; }
    public String getSvgaUrl() { return svgaUrl; }
    public void setSvgaUrl(String svgaUrl) { this.svgaUrl = svgaUrl; }
    public String getWebpUrl() { return webpUrl; }
    public void setWebpUrl(String webpUrl) { this.webpUrl = webpUrl; }
}
