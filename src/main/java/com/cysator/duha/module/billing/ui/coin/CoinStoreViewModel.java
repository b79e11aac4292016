/*
 * builds the coin store list from the SKU map, which is keyed by placement value. While the
 * CountDownHelper countdown runs, the first first-recharge SKU leads the list; the coin items
 * follow it, with items whose discount is -1 moved up just behind that lead. The list is published
 * on the inherited items LiveData only when the coin list is non-empty.
 */
package com.cysator.duha.module.billing.ui.coin;

import com.cysator.duha.helper.CountDownHelper;
import com.cysator.duha.module.billing.PurchaseViewModel;
import com.cysator.duha.module.billing.model.SkuItem;
import com.cysator.duha.module.billing.model.SkuPlacement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CoinStoreViewModel extends PurchaseViewModel {

    @Override
    public void onUpdate(Map<Integer, ? extends List<? extends SkuItem>> map) {
        List<? extends SkuItem> coinItems = map.get(SkuPlacement.COINS_STORE.getValue());
        List<? extends SkuItem> firstRechargeItems = map.get(SkuPlacement.FIRST_RECHARGE.getValue());

        List<SkuItem> resultList = new ArrayList<>();
        // insertIndex is 1 after a first-recharge item is added and 0 otherwise. Each -1 item goes
        // to this same index, so later ones push earlier ones back. Example: lead F with coins
        // A(-1), B, C(-1) gives F, A, B, then F, C, A, B.
        int insertIndex = 0;

        if (CountDownHelper.Companion.getInstance().isCountingDown()) {
            if (!(firstRechargeItems == null || firstRechargeItems.isEmpty())) {
                resultList.add(firstRechargeItems.get(0));
                insertIndex++;
            }
        }

        if (coinItems != null && !coinItems.isEmpty()) {
            for (SkuItem item : coinItems) {
                // items marked with a discount of -1 go right after the first-recharge offer
                if (item.discount == -1f) {
                    resultList.add(insertIndex, item);
                } else {
                    resultList.add(item);
                }
            }

            // a missing or empty coin list skips publishing, so the previous LiveData value stays
            // even when a first-recharge item was found.
            getItemsLiveData().setValue(resultList);
        }
    }
}
