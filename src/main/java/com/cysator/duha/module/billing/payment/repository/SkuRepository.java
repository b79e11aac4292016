package com.cysator.duha.module.billing.payment.repository;

import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.data.model.billing.iab.IabSku;

import java.util.HashMap;
import java.util.Map;

/** The server's product catalogue (GET /pay2/products, kept by UserCenter), keyed by product id. */
public final class SkuRepository {
    public Map<String, IabSku> getSkuMap() {
        Map<String, IabSku> map = new HashMap<>();
        for (IabSku sku : UserCenter.Companion.getInstance().getIabSkus()) {
            if (sku != null && sku.getId() != null) map.put(sku.getId(), sku);
        }
        return map;
    }
}
