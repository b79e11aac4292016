package com.cysator.duha.module.billing.model;

import com.android.billingclient.api.Purchase;

/** A product offered for sale: server catalogue entry joined with its store price. */
public class SkuItem {
    public String productId;
    public String price = "";
    public int counts;
    public float discount;
    public int rewardCounts;
    public int rewardDays;
    public int skuPlacement;
    public Purchase purchase;
    public int months;
    public int days;
    public boolean isActive = true;
    public boolean isSelected;
    public String currency = "";
    public long priceMicros;
    public SkuType type = SkuType.INAPP;
}
