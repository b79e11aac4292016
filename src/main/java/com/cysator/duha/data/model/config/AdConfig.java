/*
 * Holds the ad switches for the message list and the message detail screens, plus two int counts:
 * chances and rewardPerAd.
 */
package com.cysator.duha.data.model.config;

/** Which ads to show and the reward for watching one. */
public class AdConfig {
    /**
     * The three switches are public fields and default to false until set, which leaves that
     * placement off.
     */
    public boolean enableRewardMessageList;
    public boolean enableNativeMessageDetail;
    public boolean enableNativeMessageList;
    private int chances;
    private int rewardPerAd;

    public boolean isEnableRewardMessageList() { return enableRewardMessageList; }
    public void setEnableRewardMessageList(boolean enableRewardMessageList) { this.enableRewardMessageList = enableRewardMessageList; }
    public boolean isEnableNativeMessageDetail() { return enableNativeMessageDetail; }
    public void setEnableNativeMessageDetail(boolean enableNativeMessageDetail) { this.enableNativeMessageDetail = enableNativeMessageDetail; }
    public boolean isEnableNativeMessageList() { return enableNativeMessageList; }
    public void setEnableNativeMessageList(boolean enableNativeMessageList) { this.enableNativeMessageList = enableNativeMessageList; }
    public int getChances() { return chances; }
    public void setChances(int chances) { this.chances = chances; }
    public int getRewardPerAd() { return rewardPerAd; }
    public void setRewardPerAd(int rewardPerAd) { this.rewardPerAd = rewardPerAd; }
}
