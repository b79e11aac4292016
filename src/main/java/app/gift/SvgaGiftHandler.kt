// Gift chain link for props that carry an SVGA animation.
package app.gift

import com.cysator.duha.data.model.chat.VPBProp
import com.cysator.duha.helper.gift.SourceType

class SvgaGiftHandler : GiftHandler() {

    override val sourceType = SourceType.SVGA

    override fun sourceUrl(prop: VPBProp): String? = prop.svgaUrl
}
