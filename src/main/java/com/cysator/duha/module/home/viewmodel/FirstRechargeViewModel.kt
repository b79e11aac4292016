/*
 * Narrows the purchase view model's SKU map down to the first-recharge placement.
 */
package com.cysator.duha.module.home.viewmodel

import com.cysator.duha.module.billing.PurchaseViewModel
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.model.SkuPlacement

/** Sells the first-recharge offer of the countdown screen. */
class FirstRechargeViewModel : PurchaseViewModel() {
    override fun onUpdate(map: Map<Int, List<SkuItem>>) {
        // A missing or empty list leaves itemsLiveData untouched, so the screen keeps the offer it
        // last had.
        map[SkuPlacement.FIRST_RECHARGE.value]?.takeIf { it.isNotEmpty() }?.let { itemsLiveData.value = it }
    }
}
