/*
 * Maps one store product to what it grants: id is the server's id for it, coins and vipDays are
 * the amounts given, and firstRecharge is a flag kept for each product.
 */
package com.cysator.duha.data.model.billing.iab;

/** A store product: its server id, the coins or VIP days it gives. */
public class IabSku {
    private String id;
    private int coins;
    private int vipDays;
    private boolean firstRecharge;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getCoins() { return coins; }
    public void setCoins(int coins) { this.coins = coins; }
    public int getVipDays() { return vipDays; }
    public void setVipDays(int vipDays) { this.vipDays = vipDays; }
    public boolean isFirstRecharge() { return firstRecharge; }
    public void setFirstRecharge(boolean firstRecharge) { this.firstRecharge = firstRecharge; }
}
