package payment

import com.cysator.duha.data.model.billing.pre.PayChannelItem
import com.cysator.duha.module.billing.model.SkuItem

/** Builds ChannelInfo for a product: the Google Play fallback, or from a server channel. */
object ChannelInfoFactory {
    fun create(skuItem: SkuItem, countryCode: String?): ChannelInfo =
        ChannelInfo("GOOGLE_PAY", "", countryCode, skuItem.currency, skuItem.price, null, null, 0, 0)

    fun create(item: PayChannelItem?, countryCode: String?, skuItem: SkuItem): ChannelInfo =
        if (item?.name == null) create(skuItem, countryCode)
        else ChannelInfo(item.name, item.channelId ?: "", countryCode, skuItem.currency, skuItem.price, null, null, 0, 0)
}
