// Plays a downloaded gift animation: SVGA files in the SVGA view, WebP files in the Fresco view.
package app.gift

import app.ui.ViewExtensionsKt
import com.cysator.duha.data.model.chat.VPBProp
import com.cysator.duha.helper.gift.GiftDownloadHelper
import com.cysator.duha.helper.gift.SourceType
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView
import java.io.File
import java.io.FileNotFoundException

object GiftRenderer {

    @Throws(FileNotFoundException::class)
    fun showGift(svgaView: SVGAImageView, webpView: SimpleDraweeView, prop: VPBProp) {
        val source = GiftDownloadHelper.getSource(prop) ?: return
        when (source.second) {
            SourceType.SVGA -> ViewExtensionsKt.playSvgaFile(svgaView, File(source.first))
            SourceType.WEBP -> ViewExtensionsKt.loadGifFile(webpView, File(source.first))
        }
    }
}
