/*
 * Runs a payment flow that creates a web-pay order on the server and then hands the order link to
 * another installed app that can open it. launchFlow checks the SKU, shows loading and builds the
 * request parameters, asking for a phone number first when the channel currency is EGP. It then
 * passes them to createOrderFlow, which resolves candidate apps for the link. The link is opened
 * directly when there is one app, or a picker is shown when there are several. In both cases a
 * confirm dialog is posted on the shared main-thread handler after a delay, and release cancels
 * that handler.
 */
package com.cysator.duha.module.billing.payment.channel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import payment.ChannelInfo
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.billing.iab.IabSku
import com.cysator.duha.data.model.lucky.Voucher
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.payment.PaymentFlowListener
import com.cysator.duha.module.billing.payment.repository.SkuRepository
import com.cysator.duha.module.billing.ui.channel.SelectAppFragment
import app.dialog.ConfirmPayDialog
import app.dialog.PhoneNumberInputDialog
import app.dialog.showSafely
import purchase.PurchaseParams
import app.ui.AppActionUtils

class IntentChannel(
    context: Context,
    flowCallback: PaymentFlowListener
) : BaseChannel(context, flowCallback) {
    /**
     * Bound to the main looper so delayed confirm dialogs are built on the UI thread; release
     * clears every callback queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun launchFlow(
        context: Context,
        skuItem: SkuItem,
        voucher: Voucher?,
        transaction: PurchaseParams?
    ) {
        // Drops subscriptions from any earlier launch so a stale order response cannot drive this
        // flow.
        disposables.clear()
        if (skuItem.productId.isNullOrEmpty()) {
            flowCallback.onError(skuItem, "invalid skuItem")
            return
        }
        showLoading()
        // With no channelInfo the loading indicator is hidden and nothing is reported to
        // flowCallback. Inside the inner lambda, it is the built parameter map, not the
        // ChannelInfo.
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
        // A fresh repository is created on each call; an unknown productId leaves pid as an empty
        // string instead of failing.
        val iabSku = SkuRepository().skuMap[skuItem.productId] as IabSku?
        params["pid"] = iabSku?.id ?: ""
        params["channelid"] = channelInfo.channelId
        params["countryCode"] = channelInfo.countryCode ?: ""
        params["coupon_history_id"] = voucher?.id ?: ""
        // Both dialog callbacks continue the flow. The first adds the entered mobile value, and
        // the second sends the same map without a mobile key.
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

    override fun release() {
        super.release()
        // Cancels a confirm dialog still waiting in showConfirmDialog's delay, so none appears
        // after release.
        handler.removeCallbacksAndMessages(null)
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
            hideLoading()
            // Apps that can handle the link are searched first; if none are found the flow fails
            // even when the server listed packages.
            var packageNames = findPackages(context, it.link)
            if (packageNames.isNullOrEmpty()) {
                flowCallback.onError(skuItem, "No apps detected that provide this feature")
            } else {
                val apiPackages = it.packageNames
                if (!apiPackages.isNullOrEmpty()) {
                    // Server-provided names go in front of the locally found ones, e.g. API [a]
                    // and found [b, c] give [a, b, c] before findApps filters them.
                    packageNames = apiPackages + packageNames
                }
                val apps = findApps(context, packageNames)
                if (apps.isEmpty()) {
                    flowCallback.onError(skuItem, "No apps detected that provide this feature")
                } else if (apps.size == 1) {
                    // The confirm dialog is only scheduled here, so it opens one second later,
                    // after openUriInPackage has already sent the user to the app.
                    showConfirmDialog(
                        it.orderId, buildConfirmBundle(
                            skuItem,
                            it.link,
                            it.orderId,
                            voucher?.id
                        )
                    )
                    AppActionUtils.openUriInPackage(context, it.link, apps[0].packageName)
                } else {
                    // The picker is shown only when a fragmentManager is set; its callback
                    // schedules the same confirm dialog when an app is chosen.
                    fragmentManager?.let { manager ->
                        val fragment = SelectAppFragment.Companion.newInstance(it.link, apps, {
                            showConfirmDialog(
                                it.orderId, buildConfirmBundle(
                                    skuItem,
                                    it.link,
                                    it.orderId,
                                    voucher?.id
                                )
                            )
                        })
                        fragment.show(manager)
                    }
                }
            }
        }, {
            flowCallback.onError(skuItem, "create order error", it)
            hideLoading()
        }))
    }

    private fun showConfirmDialog(orderId: String, extras: Bundle) {
        handler.postDelayed({
            // Once the user acts on ConfirmPayDialog, the order id and the confirm bundle are
            // passed on to showDialog.
            ConfirmPayDialog(context, null, null).show {
                showDialog(orderId, extras) {}
            }
        }, 1000)
    }

    /**
     * The copy receives only context and flowCallback; no other state from this instance is
     * carried over here.
     */
    override fun copy(): BaseChannel = IntentChannel(context, flowCallback)

    companion object
}
