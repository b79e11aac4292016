/*
 * builds a short recharge list for the live screen. While the countdown runs, the first
 * first-recharge SKU comes first; after it come the leading coin store SKUs, capped so the list
 * holds at most three items.
 */
package com.cysator.duha.module.billing.ui.coin;

import com.cysator.duha.helper.CountDownHelper;
import com.cysator.duha.module.billing.PurchaseViewModel;
import com.cysator.duha.module.billing.model.SkuItem;
import com.cysator.duha.module.billing.model.SkuPlacement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class LiveRechargeViewModel extends PurchaseViewModel {

    @Override
    public void onUpdate(Map<Integer, ? extends List<? extends SkuItem>> map) {
        List<? extends SkuItem> coinstoreItems = map.get(SkuPlacement.COINS_STORE.getValue());
        List<? extends SkuItem> firstRechargeItems = map.get(SkuPlacement.FIRST_RECHARGE.getValue());

        List<SkuItem> resultList = new ArrayList<>();
        if (CountDownHelper.Companion.getInstance().isCountingDown()) {
            if (!(firstRechargeItems == null || firstRechargeItems.isEmpty())) {
                resultList.add(firstRechargeItems.get(0));
            }
        }
        if (!(coinstoreItems == null || coinstoreItems.isEmpty())) {
            // take keeps at most count items. With a lead item the list is 1 + 2 = 3 rows; without
            // one it is 3 coin rows. Fewer coins just give a shorter list.
            int count = resultList.isEmpty() ? 3 : 2;
            resultList.addAll(CollectionsKt.take(coinstoreItems, count));
            // nothing is published when the coin list is missing or empty, so the earlier value
            // stays.
            getItemsLiveData().setValue(resultList);
        }
    }
}
