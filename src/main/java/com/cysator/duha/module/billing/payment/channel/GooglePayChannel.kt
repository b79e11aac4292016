/*
 * Sells through Google Play Billing, driven by a chain of billing events. When the client
 * connects, the server catalogue is fetched, and Play details are then queried for its ids both as
 * in-app and as subscription products. Owned subscriptions are then attached to their items, and
 * publish hands the items, grouped by placement, to the channel listener and BillingRestore. A
 * purchase stores the item in pending and launches Play's flow; on completion the receipt goes to
 * the server, and finishPurchase clears pending and reports the outcome.
 */
package com.cysator.duha.module.billing.payment.channel

import android.app.Activity
import android.content.Context
import app.api.ApiResponseHandler
import app.ui.AppActionUtils
import billing.BillingHelper
import billing.BillingListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.lucky.Voucher
import com.cysator.duha.module.billing.BillingRestore
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.model.SkuPlacement
import com.cysator.duha.module.billing.model.SkuType
import com.cysator.duha.module.billing.payment.PaymentFlowListener
import com.cysator.duha.module.billing.payment.google_pay.BillingEvent
import com.cysator.duha.module.billing.payment.repository.SkuRepository
import listener.ChannelEventListener
import purchase.PurchaseParams

/**
 * Google Play: lists the catalogue's products with their Play details, buys through Play, has the
 * server verify each purchase and consumes coin packs. Tells the flow onResume once the items are known.
 */
class GooglePayChannel(
    context: Context,
    flowCallback: PaymentFlowListener,
    private val channelListener: ChannelEventListener
) : BaseChannel(context, flowCallback), BillingListener {

    /**
     * BillingHelper reports every connection, query and purchase step back to onBillingEvent
     * through this listener.
     */
    private val helper = BillingHelper(context, true, null, false, false, this)
    /**
     * Items are keyed by product id. Insertion order is kept so the groups in publish keep the
     * order details arrived in, and a repeated id replaces the earlier item.
     */
    private val items = LinkedHashMap<String, SkuItem>()
    /**
     * The item whose Play purchase is in progress; while it is null, purchase events are ignored.
     */
    private var pending: SkuItem? = null
    /**
     * Counts outstanding detail queries, two per load, so the follow-up step runs only after both
     * have answered.
     */
    private var pendingQueries = 0

    override fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?, data: Any?) {
        when (event) {
            // Play details are queried only after the server catalogue is fetched, because its ids
            // drive the query.
            BillingEvent.BILLING_CONNECTED -> UserCenter.getInstance().fetchIabSkus { querySkus() }
            // Without a billing connection the flow still stops waiting, but no items are
            // published.
            BillingEvent.BILLING_CONNECTION_FAILED -> flowCallback.onResume()
            BillingEvent.QUERY_SKU_DETAILS_COMPLETE -> {
                (data as? List<*>)?.filterIsInstance<SkuDetails>()?.forEach { items[it.sku] = toSkuItem(it) }
                // Only the second answer moves on. For example, the INAPP answer takes the count
                // from 2 to 1, and the SUBS answer takes it from 1 to 0, which triggers the query
                // for owned subscriptions.
                if (--pendingQueries == 0) helper.queryOwnedPurchases(SkuType.SUBS.key)
            }
            // A failed query still counts down. If it is the last to answer, the items found so
            // far are published and the owned-purchase query is skipped.
            BillingEvent.QUERY_SKU_DETAILS_FAILED -> if (--pendingQueries == 0) publish()
            // One owned purchase can cover several skus; only skus already in items get the
            // Purchase the helper holds for them.
            BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE -> {
                (data as? List<*>)?.filterIsInstance<Purchase>()?.forEach { p ->
                    p.skus.forEach { sku -> items[sku]?.purchase = helper.findPurchase(sku) }
                }
                publish()
            }
            // Publishing even on failure keeps the flow from waiting on this channel.
            BillingEvent.QUERY_OWNED_PURCHASES_FAILED -> publish()
            BillingEvent.PURCHASE_COMPLETE -> {
                // A completion that arrives with no pending item is ignored.
                val item = pending ?: return
                // The result must contain the pending product and the helper must know a purchase
                // for it. Otherwise the purchase ends as failed and nothing is sent to the server.
                val purchase = (data as? List<*>)?.filterIsInstance<Purchase>()
                    ?.firstOrNull { it.skus.contains(item.productId) && helper.findPurchase(item.productId!!) != null }
                if (purchase == null) {
                    finishPurchase(false, false, item)
                } else {
                    verify(item, purchase)
                }
            }
            // Cancelled and failed purchases are both reported as unsuccessful with nothing
            // delivered.
            BillingEvent.PURCHASE_CANCELLED, BillingEvent.PURCHASE_FAILED -> pending?.let { finishPurchase(false, false, it) }
            else -> {}
        }
    }

    private fun querySkus() {
        // SkuRepository builds a fresh map from UserCenter's list on every call.
        val ids = SkuRepository().skuMap.keys.toList()
        // The count is set before the queries start, so even an immediate answer counts down from
        // 2.
        pendingQueries = 2
        helper.querySkuDetails(ids, SkuType.INAPP.key)
        helper.querySkuDetails(ids, SkuType.SUBS.key)
    }

    private fun toSkuItem(details: SkuDetails) = SkuItem().apply {
        productId = details.sku
        price = details.price
        priceMicros = details.priceAmountMicros
        currency = details.priceCurrencyCode
        // Coins and VIP days come from the catalogue entry; a product missing from it keeps counts
        // and days at 0.
        SkuRepository().skuMap[details.sku]?.let { counts = it.coins; days = it.vipDays }
        type = if (details.type == SkuType.SUBS.key) SkuType.SUBS else SkuType.INAPP
        // Any subscription is SUBSCRIBE, an in-app product marked first-recharge is
        // FIRST_RECHARGE, and every other in-app product is COINS_STORE.
        skuPlacement = if (type == SkuType.SUBS) SkuPlacement.SUBSCRIBE.value
            else if (SkuRepository().skuMap[details.sku]?.isFirstRecharge == true) SkuPlacement.FIRST_RECHARGE.value
            else SkuPlacement.COINS_STORE.value
    }

    private fun publish() {
        val map = HashMap<Int, List<SkuItem>>()
        // Builds a map from placement value to items, for example {1: subscriptions, 2: coin
        // packs}; a placement with no items gets no key.
        items.values.groupBy { it.skuPlacement }.forEach { (placement, list) -> map[placement] = list }
        BillingRestore.update(items.values.toList())
        channelListener.onChannelsUpdated(map)
        // onResume comes after the listener has the items, so the flow resumes with them in place.
        flowCallback.onResume()
    }

    /**
     * The server checks the purchase and credits it; then a coin pack is consumed so it can be bought again.
     * A receipt the server refuses ends the purchase as failed and is kept for BillingRestore to retry.
     */
    private fun verify(item: SkuItem, purchase: Purchase) {
        disposables.add(AppActionUtils.subscribeWithHandlers(
            ApiProvider.iOrderApi.verifyGooglePlayReceipt(item.type.key, item.productId!!, purchase.purchaseToken, purchase.originalJson),
            { res ->
                val verified = !ApiResponseHandler.handleResponse(res)
                // verified is the negation of handleResponse, so a false return from it means the
                // server accepted the receipt.
                if (verified) {
                    // Subscriptions are acknowledged rather than consumed, so they stay owned.
                    if (item.type == SkuType.INAPP) helper.consumePurchase(purchase) else helper.acknowledgePurchases(listOf(purchase))
                    UserCenter.getInstance().fetchUserAccount()
                }
                // success and delivered are always equal here; a request error reports both as
                // false through the error handler.
                finishPurchase(verified, verified, item)
            }, { finishPurchase(false, false, item) }, {}))
    }

    private fun finishPurchase(success: Boolean, delivered: Boolean, item: SkuItem) {
        // Cleared first so that later Play events for this item are ignored.
        pending = null
        hideLoading()
        channelListener.onGooglePayResult(success, delivered, item)
    }

    override fun launchFlow(context: Context, skuItem: SkuItem, voucher: Voucher?, params: PurchaseParams?) {
        val productId = skuItem.productId
        // Play's purchase flow needs an Activity, so a non-Activity context or a missing product
        // id fails at once through onError.
        if (productId.isNullOrEmpty() || context !is Activity) {
            flowCallback.onError(skuItem, "invalid skuItem")
            return
        }
        pending = skuItem
        helper.launchPurchaseFlow(context, productId, UserCenter.getCurrentLoginUser()?.userId, null, false)
    }

    /** Third-party channels are off or none is offered: the item is bought through Google Play. */
    fun fail(context: Context, item: SkuItem?) {
        // With no item there is nothing to buy through Play, so the flow is told the item is
        // invalid.
        if (item == null) {
            flowCallback.onError(null, "invalid skuItem")
        } else {
            launchFlow(context, item, null, null)
        }
    }

    /**
     * Returns the same instance, so every copy shares this channel's helper, items and pending
     * purchase.
     */
    override fun copy(): BaseChannel = this

    override fun release() {
        super.release()
        // super clears requests and hides the dialog before the billing helper is released.
        helper.release()
    }
}
