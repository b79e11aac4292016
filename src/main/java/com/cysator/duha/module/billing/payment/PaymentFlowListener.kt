package com.cysator.duha.module.billing.payment

import com.cysator.duha.module.billing.model.SkuItem

/** What a channel reports back to its PaymentFlow. */
interface PaymentFlowListener {
    fun onResume()
    fun onError(item: SkuItem?, reason: String, errorMsg: String? = null)
}
