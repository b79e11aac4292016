/*
 * Holds a banner's id and uri as plain strings with accessors; nothing here parses or checks the
 * uri.
 */
package com.cysator.duha.data.model.other;

/** A banner on the home page. */
public class BannerModel {
    private String id;
    private String uri;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
}
