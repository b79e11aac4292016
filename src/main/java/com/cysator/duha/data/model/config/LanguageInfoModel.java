/*
 * Pairs one language with its list of tabs; MainInfoModel keeps a list of these, one per language.
 */
package com.cysator.duha.data.model.config;

import java.util.List;

/** The home tabs for the user's language. */
public class LanguageInfoModel {
    private String language;
    private List<TabInfo> tabs;

    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public List<TabInfo> getTabs() { return tabs; }
    public void setTabs(List<TabInfo> tabs) { this.tabs = tabs; }

    /** One home tab. */
    public static class TabInfo {
        public String key;
        public String title;
        public boolean privilege;

        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        /**
         * key and title are strings, and privilege is a flag; all three are also public fields.
         */
        public boolean isPrivilege() { return privilege; }
        public void setPrivilege(boolean privilege) { this.privilege = privilege; }
    }
}
