package listener

import com.cysator.duha.module.billing.model.SkuItem

/** What a PaymentFlow reports to its owner: the offered items and each purchase's outcome. */
interface PaymentCallback {
    fun onUpdate(map: Map<Int, List<SkuItem>>)
    fun onResult(success: Boolean, deliverGoods: Boolean, channel: String, skuItem: SkuItem?)
}
