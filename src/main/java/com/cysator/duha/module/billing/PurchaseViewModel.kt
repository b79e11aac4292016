/*
 * Holds one PaymentFlow per view model and turns its results into LiveData for the screen. Call
 * init before any item click: it tears down an earlier flow, builds a new one with this object as
 * its callback and starts loading the country list. Clicks hand the item to the flow, onResult
 * posts the outcome, and onCleared destroys the flow.
 */
package com.cysator.duha.module.billing

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import billing.PurchaseResult
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.payment.PaymentFlow
import listener.PaymentCallback
import logging.Logger

/** Base of the screens that sell products: runs a PaymentFlow, publishes its items and each purchase's result. */
abstract class PurchaseViewModel : ViewModel(), PaymentCallback {
    val itemsLiveData = MutableLiveData<List<SkuItem>>()
    val resultLiveData = MutableLiveData<PurchaseResult>()
    private var paymentFlow: PaymentFlow? = null
    private var tag = "PurchaseViewModel"

    fun init(context: Context, fragmentManager: FragmentManager, tag: String, headers: Map<String, String> = emptyMap()) {
        this.tag = tag
        // Destroying the previous flow first means a second init leaves only one flow reporting to
        // this callback.
        paymentFlow?.destroy()
        paymentFlow = PaymentFlow(PaymentFlow.PaymentFlowBuilder(context, fragmentManager, this).putHeaders(headers))
        paymentFlow?.repository?.fetchCountryList()
    }

    fun onSkuItemClick(skuItem: SkuItem) {
        Logger.d(tag, "onSkuItemClick ${skuItem.productId}")
        // Before init the flow is null, so the click is dropped without effect.
        paymentFlow?.startPay(skuItem)
    }

    override fun onResult(success: Boolean, deliverGoods: Boolean, channel: String, skuItem: SkuItem?) {
        // Only success and channel reach the screen; deliverGoods and skuItem are not published.
        resultLiveData.value = PurchaseResult(success, channel)
    }

    override fun onCleared() {
        paymentFlow?.destroy()
        paymentFlow = null
    }
}
