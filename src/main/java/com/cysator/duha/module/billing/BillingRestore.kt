package com.cysator.duha.module.billing

import app.api.ApiResponseHandler
import app.session.AppSession
import app.ui.AppActionUtils
import billing.BillingHelper
import billing.BillingListener
import billing.PurchaseKt
import com.android.billingclient.api.Purchase
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.model.SkuType
import com.cysator.duha.module.billing.payment.google_pay.BillingEvent

/**
 * Restores Play coin purchases that were paid but not delivered (the server verifies, then they are
 * consumed), and remembers the last listed products for buying by id.
 */
object BillingRestore : BillingListener {
    val instance: BillingRestore
        get() = this

    private val items = ArrayList<SkuItem>()
    private var helper: BillingHelper? = null

    fun update(list: List<SkuItem>) {
        items.clear()
        items.addAll(list)
    }

    fun findSkuItem(productId: String?, subs: Boolean = false): SkuItem? =
        items.firstOrNull { it.productId == productId && (it.type == SkuType.SUBS) == subs }

    fun restore() {
        val h = helper
        if (h == null) {
            helper = BillingHelper(AppSession.appContext, true, null, false, false, this)
        } else if (h.isReady) {
            h.queryOwnedPurchases(SkuType.INAPP.key)
        } else {
            h.startConnection()
        }
    }

    override fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?, data: Any?) {
        when (event) {
            BillingEvent.BILLING_CONNECTED -> helper?.queryOwnedPurchases(SkuType.INAPP.key)
            BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE ->
                (data as? List<*>)?.filterIsInstance<Purchase>()?.filter { PurchaseKt.isPurchased(it) }?.forEach { redeliver(it) }
            else -> {}
        }
    }

    private fun redeliver(purchase: Purchase) {
        val sku = purchase.skus.firstOrNull() ?: return
        // Consumed only once the server accepts it; a refused one stays owned and is retried at the next start.
        AppActionUtils.subscribeWithHandlers(
            ApiProvider.iOrderApi.verifyGooglePlayReceipt(SkuType.INAPP.key, sku, purchase.purchaseToken, purchase.originalJson),
            { res -> if (!ApiResponseHandler.handleResponse(res)) helper?.consumePurchase(purchase) }, {}, {})
    }
}
