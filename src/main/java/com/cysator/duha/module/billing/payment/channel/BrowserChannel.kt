/*
 * Pays for a SKU through a web page, which opens in a Chrome Custom Tab when available and
 * otherwise through a generic intent. launchFlow checks the item, calls prepareChannel, then
 * gathers order parameters, asking for a phone number first for EGP. It passes them to
 * createOrderFlow, which requests a web-pay order. On success it schedules a confirm dialog one
 * second later, calls finish and opens the returned link. On failure it reports through
 * flowCallback. The main-thread handler holds the delayed dialog, and onDestroy drops it.
 */
package com.cysator.duha.module.billing.payment.channel

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import payment.ChannelInfo

import com.cysator.duha.R
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.billing.iab.IabSku
import com.cysator.duha.data.model.lucky.Voucher
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.payment.PaymentFlowListener
import com.cysator.duha.module.billing.payment.repository.SkuRepository

import app.dialog.ConfirmPayDialog
import app.dialog.PhoneNumberInputDialog
import app.dialog.present

import purchase.PurchaseParams as PaymentLauncher

import app.ui.AppActionUtils

/**
 * channel using browser
 */
class BrowserChannel(context: Context, flowCallback: PaymentFlowListener) :
    BaseChannel(context, flowCallback) {

    companion object

    /**
     * Bound to the main looper so the delayed confirm dialog is shown on the UI thread; each
     * instance, including copies, gets its own handler.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private fun openUrl(uri: Uri) {
        // Without the Custom Tabs check passing, the URL string goes to AppActionUtils instead of
        // a styled tab.
        if (isCustomTabsAvailable()) {
            val colorSchemeParams =
                CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(context,
                    R.color.brand_accent))
                    .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.brand_dark))
                    .build()

            val intent = CustomTabsIntent.Builder()
                .setCloseButtonIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_arrow_back))
                .setShowTitle(true)
                .setDefaultColorSchemeParams(colorSchemeParams)
                .build()
            intent.launchUrl(context, uri)
        } else {
            AppActionUtils.openIntentUri(context, uri.toString())
        }
    }

    /**
     * Resolves the Custom Tabs service only in the Chrome package, so another installed browser
     * that offers the service still returns false.
     */
    private fun isCustomTabsAvailable(): Boolean {
        val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
        serviceIntent.setPackage("com.android.chrome")
        val resolveInfos = context.packageManager.queryIntentServices(serviceIntent, 0)
        return resolveInfos.isNotEmpty()
    }

    private fun buildCreateOrderApiParams(
        channelInfo: ChannelInfo,
        skuItem: SkuItem,
        voucher: Voucher?,
        callback: (Map<String, String>) -> Unit
    ) {
        val params: MutableMap<String, String> = HashMap()
        val skuRepository = SkuRepository()
        // A fresh repository is built per call; if productId has no entry in skuMap, pid is sent
        // as an empty string.
        val sku: IabSku? = skuRepository.skuMap[skuItem.productId]
        params["pid"] = sku?.id.orEmpty()
        params["channelid"] = channelInfo.channelId
        params["countryCode"] = channelInfo.countryCode.orEmpty()
        params["coupon_history_id"] = voucher?.id.orEmpty()
        // Exact, case-sensitive match; only the currency "EGP" gets the phone prompt.
        if (channelInfo.currency == "EGP") {
            // EGP orders ask the user for a mobile number
            PhoneNumberInputDialog(context,
                { phoneNumber ->
                    params["mobile"] = phoneNumber
                    // Both dialog callbacks proceed with the order; only this one adds the mobile
                    // entry.
                    callback(params)
                },
                { callback(params) })
                .present()
        } else {
            callback(params)
        }
    }

    private fun showConfirmDialog(orderId: String, bundle: Bundle) {
        // The one-second delay puts the confirm dialog up after the browser launch that follows in
        // the success path.
        handler.postDelayed({
            ConfirmPayDialog(context, null, null).show {
                showDialog(orderId, bundle) { }
            }
        }, 1000)
    }

    private fun createOrderFlow(skuItem: SkuItem, voucher: Voucher?, map: Map<String, String>) {
        // The subscription is kept in disposables so a later launchFlow or teardown can drop it.
        disposables.add(ApiProvider.createWebPayOrder(map,
            success = {
                showConfirmDialog(it.orderId, buildConfirmBundle(skuItem, it.link, it.orderId, voucher?.id))
                finish()
                openUrl(Uri.parse(it.link))
            },
            failed = { error ->
                flowCallback.onError(skuItem, "create order error", error)
                finish()
            }
        ))
    }

    override fun launchFlow(context: Context, skuItem: SkuItem, voucher: Voucher?, launcher: PaymentLauncher?) {
        // Drops any subscription left from an earlier launch before starting a new order.
        disposables.clear()
        if (skuItem.productId.isNullOrEmpty()) {
            flowCallback.onError(skuItem, "invalid skuItem")
        } else {
            prepareChannel()
            // If prepareChannel left channelInfo null, the flow calls finish without calling
            // onError.
            channelInfo?.let { channel ->
                buildCreateOrderApiParams(channel,
                    skuItem,
                    voucher,
                    callback = { params ->
                        createOrderFlow(skuItem, voucher, params)
                    })
            } ?: run {
                finish()
            }
        }
    }

    override fun copy(): BaseChannel {
        // The copy shares the same extra, channelInfo and skuCache references, but has a new
        // handler, so its pending dialogs are separate.
        val ch = BrowserChannel(context, flowCallback)
        ch.extra = extra
        ch.channelInfo = channelInfo
        ch.skuCache = skuCache
        return ch
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a confirm dialog still waiting in its one-second delay, so it does not appear
        // after destruction.
        handler.removeCallbacksAndMessages(null)
    }

}
