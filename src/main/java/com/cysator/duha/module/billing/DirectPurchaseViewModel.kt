package com.cysator.duha.module.billing

import billing.PurchaseResult
import com.cysator.duha.module.billing.model.SkuItem

/** Buys one product named by id (deep links, chat offers) without showing a store. */
class DirectPurchaseViewModel : PurchaseViewModel() {

    override fun onUpdate(map: Map<Int, List<SkuItem>>) {}

    fun onSkuItemClick(productId: String?) {
        if (productId.isNullOrEmpty()) {
            resultLiveData.value = PurchaseResult(false, "GOOGLE_PAY")
            return
        }
        onSkuItemClick(BillingRestore.findSkuItem(productId) ?: SkuItem().apply { this.productId = productId })
    }
}
