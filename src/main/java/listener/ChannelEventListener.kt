package listener

import com.cysator.duha.module.billing.model.SkuItem

/** What the Google Play channel reports to its PaymentFlow. */
interface ChannelEventListener {
    fun onChannelsUpdated(hashMap: HashMap<Int, List<SkuItem>>)
    fun onGooglePayResult(success: Boolean, deliverGoodsSuccess: Boolean, skuItem: SkuItem)
}
