/*
 * Wraps one nested object that says how a purchase is reported to each tracker: a flag and two
 * per-tracker counts, all plain fields with accessors.
 */
package com.cysator.duha.data.model.config;

/** Settings for the tracking SDKs. */
public class SdkConfig {
    /**
     * Public and also reachable through its accessors; it stays null until set, so reading the
     * counts through it needs a null check.
     */
    public PurchasePostTimes purchasePostTimes;

    public PurchasePostTimes getPurchasePostTimes() { return purchasePostTimes; }
    public void setPurchasePostTimes(PurchasePostTimes purchasePostTimes) { this.purchasePostTimes = purchasePostTimes; }

    /** How many times a purchase is reported to each tracker. */
    public static class PurchasePostTimes {
        public boolean af_status_off;
        /**
         * Plain counts with no range check: an unset count reads 0, and nothing here rejects
         * negatives.
         */
        public int adjust_times;
        public int facebook_times;

        public boolean isAf_status_off() { return af_status_off; }
        public void setAf_status_off(boolean af_status_off) { this.af_status_off = af_status_off; }
        public int getAdjust_times() { return adjust_times; }
        public void setAdjust_times(int adjust_times) { this.adjust_times = adjust_times; }
        public int getFacebook_times() { return facebook_times; }
        public void setFacebook_times(int facebook_times) { this.facebook_times = facebook_times; }
    }
}
