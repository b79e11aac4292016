/*
 * Extends AnchorInfo, and through it User, with tags and languages, each kept as one string rather
 * than as a list.
 */
package com.cysator.duha.data.model.anchor;

/** An anchor's full profile. */
public class AnchorDetail extends AnchorInfo {
    private String tags;
    private String languages;

    public String getTags() { return tags; }
    public void setTags(String tags) { this.tags = tags; }
    public String getLanguages() { return languages; }
    public void setLanguages(String languages) { this.languages = languages; }
}
