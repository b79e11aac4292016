// Chain link that finds a gift's animation URL and its downloaded file; props it has no URL for go to the next link.
package app.gift

import android.util.Pair
import app.ads.DownloadManager
import com.cysator.duha.data.model.chat.VPBProp
import com.cysator.duha.helper.gift.SourceType

abstract class GiftHandler {

    private var nextHandler: GiftHandler? = null

    protected abstract val sourceType: SourceType

    protected abstract fun sourceUrl(prop: VPBProp): String?

    fun setNextHandler(handler: GiftHandler) {
        nextHandler = handler
    }

    fun getUrl(prop: VPBProp): String? {
        val url = sourceUrl(prop)
        return if (url.isNullOrEmpty()) nextHandler?.getUrl(prop) else url
    }

    fun getPathAndType(prop: VPBProp): Pair<String, SourceType>? {
        val url = sourceUrl(prop)
        if (url.isNullOrEmpty()) return nextHandler?.getPathAndType(prop)
        return if (DownloadManager.isFinished(url)) Pair(DownloadManager.resolvePath(url), sourceType) else null
    }

    fun isAvailable(prop: VPBProp): Boolean = getPathAndType(prop) != null
}
