/*
 * Pays through a web page: the channel creates a web-pay order on the server and opens the
 * returned link inside the app's own navigation screen. launchFlow validates the SKU, shows
 * loading and builds the request parameters, asking for a phone number when the currency is EGP.
 * It then calls createOrderFlow, whose success handler launches NavigationActivity with a bundle
 * carrying the link, order id and voucher id. Subscriptions live in the shared disposables, which
 * are cleared at the start of every launch.
 */
package com.cysator.duha.module.billing.payment.channel

import android.content.Context
import payment.ChannelInfo
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.billing.iab.IabSku
import com.cysator.duha.data.model.lucky.Voucher
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.payment.PaymentFlowListener
import com.cysator.duha.module.billing.payment.repository.SkuRepository
import com.cysator.duha.module.home.NavigationActivity
import app.dialog.PhoneNumberInputDialog
import app.dialog.showSafely
import purchase.PurchaseParams

/**
 * 通过网页支付
 */
class WebViewChannel(
    context: Context,
    flowCallback: PaymentFlowListener
) : BaseChannel(context, flowCallback) {

    override fun launchFlow(
        context: Context,
        skuItem: SkuItem,
        voucher: Voucher?,
        transaction: PurchaseParams?
    ) {
        // Clears subscriptions from a previous launch before starting a new order request.
        disposables.clear()
        if (skuItem.productId.isNullOrEmpty()) {
            flowCallback.onError(skuItem, "invalid skuItem")
            return
        }
        showLoading()
        // A missing channelInfo hides the loading indicator without any error callback. In the
        // inner lambda, it is the parameter map.
        channelInfo?.let {
            buildCreateOrderApiParams(it, skuItem, voucher) {
                createOrderFlow(skuItem, voucher, it)
            }
        } ?: hideLoading()
    }

    private fun buildCreateOrderApiParams(
        channelInfo: ChannelInfo,
        skuItem: SkuItem,
        voucher: Voucher?,
        callback: (Map<String, String>) -> Unit
    ) {
        val params = HashMap<String, String>()
        // A productId not found in a new SkuRepository yields an empty pid.
        val iabSku = SkuRepository().skuMap[skuItem.productId] as IabSku?
        params["pid"] = iabSku?.id ?: ""
        params["channelid"] = channelInfo.channelId
        params["countryCode"] = channelInfo.countryCode ?: ""
        params["coupon_history_id"] = voucher?.id ?: ""
        // Either dialog callback continues the flow; only the first one adds the mobile entry.
        if (channelInfo.currency == "EGP") {
            PhoneNumberInputDialog(context, {
                params["mobile"] = it
                callback(params)
            }, {
                callback(params)
            }).showSafely()
        } else {
            callback(params)
        }
    }

    // --------------------------------------------------------------------------------
    // 流程
    // --------------------------------------------------------------------------------

    private fun createOrderFlow(
        skuItem: SkuItem,
        voucher: Voucher?,
        params: Map<String, String>
    ) {
        disposables.add(ApiProvider.createWebPayOrder(params, {
            // The screen is opened before hideLoading, and the bundle comes from
            // buildConfirmBundle with the server's link and order id.
            NavigationActivity.launch(
                context, 15,
                buildConfirmBundle(
                    skuItem, it.link, it.orderId, voucher?.id
                )
            )
            hideLoading()
        }, {
            flowCallback.onError(skuItem, "create order error", it)
            hideLoading()
        }))
    }

    override fun copy(): BaseChannel {
        // Unlike a bare construction, this copies fragmentManager, channelInfo and selectedSku, so
        // the copy can launch without being set up again.
        return WebViewChannel(context, flowCallback).apply {
            fragmentManager = this@WebViewChannel.fragmentManager
            channelInfo = this@WebViewChannel.channelInfo
            selectedSku = this@WebViewChannel.selectedSku
        }
    }

    companion object
}
