// Gift chain link for props that carry an animated WebP.
package app.gift

import com.cysator.duha.data.model.chat.VPBProp
import com.cysator.duha.helper.gift.SourceType

class WebpGiftHandler : GiftHandler() {

    override val sourceType = SourceType.WEBP

    override fun sourceUrl(prop: VPBProp): String? = prop.webpUrl
}
