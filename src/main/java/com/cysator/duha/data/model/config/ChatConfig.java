package com.cysator.duha.data.model.config;

/** Chat settings from the server: the user's chat profile and the scripted-call settings. */
public class ChatConfig {
    private String country;
    private String avatar;
    private String userName;
    private int mode;
    private AiaConfig aiaConfig;

    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public AiaConfig getAiaConfig() { return aiaConfig; }
    public void setAiaConfig(AiaConfig aiaConfig) { this.aiaConfig = aiaConfig; }

    /** Scripted incoming calls: on or off, the coins below which they play, and the interval ("a-b" picks at random). */
    public static class AiaConfig {
        private boolean open;
        private int maxCoins;
        private String interval;

        public boolean isOpen() { return open; }
        public void setOpen(boolean open) { this.open = open; }
        public int getMaxCoins() { return maxCoins; }
        public void setMaxCoins(int maxCoins) { this.maxCoins = maxCoins; }
        public String getInterval() { return interval; }
        public void setInterval(String interval) { this.interval = interval; }
    }
}
