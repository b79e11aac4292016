/*
 * Holds two remaining-balance counts as boxed Integers, so each can be null when absent rather
 * than defaulting to 0.
 */
package com.cysator.duha.data.model.faceu;

/** The free match and show chances left. */
public class Balance {
    /**
     * Unboxing either value into an int while it is null throws a NullPointerException.
     */
    private Integer freeShowBalance;
    private Integer freeOncamBalance;

    public Integer getFreeShowBalance() { return freeShowBalance; }
    public void setFreeShowBalance(Integer freeShowBalance) { this.freeShowBalance = freeShowBalance; }
    public Integer getFreeOncamBalance() { return freeOncamBalance; }
    public void setFreeOncamBalance(Integer freeOncamBalance) { this.freeOncamBalance = freeOncamBalance; }
}
