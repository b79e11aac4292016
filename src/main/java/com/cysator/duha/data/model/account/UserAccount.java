/*
 * Holds the account figures the app reads after login: the balances, a paid flag, a free message
 * count and an optional VipInfo, as plain getters and setters with no range checks.
 */
package com.cysator.duha.data.model.account;

/** The user's balance, paid state and VIP state. */
public class UserAccount {
    /**
     * Public as well as reachable through isPaid and setPaid, so it can be read or written
     * directly.
     */
    public boolean paid;
    private long gemsBalance;
    /**
     * An int, unlike the long gem and reward balances beside it.
     */
    private int inactivatedCoins;
    private long rewardCoins;
    private int freeMsgsCount;
    /**
     * Null until set, so callers must check it before they read any VIP field.
     */
    private VipInfo vipInfo;

    public boolean isPaid() { return paid; }
    public void setPaid(boolean paid) { this.paid = paid; }
    public long getGemsBalance() { return gemsBalance; }
    public void setGemsBalance(long gemsBalance) { this.gemsBalance = gemsBalance; }
    public int getInactivatedCoins() { return inactivatedCoins; }
    public void setInactivatedCoins(int inactivatedCoins) { this.inactivatedCoins = inactivatedCoins; }
    public long getRewardCoins() { return rewardCoins; }
    public void setRewardCoins(long rewardCoins) { this.rewardCoins = rewardCoins; }
    public int getFreeMsgsCount() { return freeMsgsCount; }
    public void setFreeMsgsCount(int freeMsgsCount) { this.freeMsgsCount = freeMsgsCount; }
    public VipInfo getVipInfo() { return vipInfo; }
    public void setVipInfo(VipInfo vipInfo) { this.vipInfo = vipInfo; }

    /** VIP state: vipExpired is in seconds. */
    public static class VipInfo {
        /**
         * Because it is in seconds, multiply by 1000 before comparing it with
         * System.currentTimeMillis().
         */
        private long vipExpired;
        private int grade;
        private boolean permanent;

        public long getVipExpired() { return vipExpired; }
        public void setVipExpired(long vipExpired) { this.vipExpired = vipExpired; }
        public int getGrade() { return grade; }
        public void setGrade(int grade) { this.grade = grade; }
        public boolean isPermanent() { return permanent; }
        public void setPermanent(boolean permanent) { this.permanent = permanent; }
    }
}
