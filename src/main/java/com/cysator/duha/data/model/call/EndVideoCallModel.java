/*
 * Holds the totals reported when a call ends; the two-argument constructor fills both at once.
 */
package com.cysator.duha.data.model.call;

/** An ended call's totals: its length in seconds and the balance left. */
public class EndVideoCallModel {
    private long totalDuration;
    private long balance;

    /**
     * Leaves both totals at 0, to be filled through the setters.
     */
    public EndVideoCallModel() {
    }

    public EndVideoCallModel(long totalDuration, long balance) {
        this.totalDuration = totalDuration;
        this.balance = balance;
    }

    public long getTotalDuration() { return totalDuration; }
    public void setTotalDuration(long totalDuration) { this.totalDuration = totalDuration; }
    public long getBalance() { return balance; }
    public void setBalance(long balance) { this.balance = balance; }
}
