/*
 * Resolves gift props to a local source and a remote URL through a handler that has another
 * handler set as its next, and downloads props, sending download events back to callbacks
 * registered for each prop. download stores the caller's callback in a shared map keyed by prop,
 * then gives the URL to DownloadManager with one shared listener. On each event the listener
 * recomputes every registered prop's URL and notifies those equal to the task URL. Entries stay in
 * the map until clearCallbacks. A prop with a null or empty id gets no source, no URL and no
 * download, and is never reported as cached.
 */
package com.cysator.duha.helper.gift

import android.util.Pair
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.data.model.chat.VPBProp
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask
import app.ads.DownloadManager
import app.gift.GiftHandler
import app.gift.SvgaGiftHandler
import app.gift.WebpGiftHandler

object GiftDownloadHelper {

    /**
     * Built on first use, which happens through getRepository, and then shared by every lookup.
     */
    private val giftHandler: GiftHandler by lazy {
        SvgaGiftHandler().apply {
            setNextHandler(WebpGiftHandler())
        }
    }

    @JvmStatic
    fun getSource(vpbProp: VPBProp): Pair<String, SourceType>? {
        if (vpbProp.id.isNullOrEmpty()) return null
        return getRepository().getPathAndType(vpbProp)
    }

    /**
     * Flattens the props of every category in the user's main info into a new list; the list is
     * empty when there are no categories.
     */
    fun getProps(): List<VPBProp> = mutableListOf<VPBProp>().apply {
        val props = UserCenter.getInstanceHolder().getMainInfo().propCategories?.run {
            flatMap { it.vpbProps }
        }

        props?.forEach { add(it) }
    }

    fun isCached(vpbProp: VPBProp): Boolean {
        if (vpbProp.id.isNullOrEmpty()) return false
        return getRepository().isAvailable(vpbProp)
    }

    fun download(vpbProp: VPBProp, callback: DownloadCallback) {
        // With no URL, no callback is stored and no download starts. The callback is stored before
        // the download begins so that the first event finds it. A second call for an equal prop
        // replaces the earlier callback.
        getUrl(vpbProp)?.let {
            callbacks[vpbProp] = callback
            DownloadManager.download(it, taskListener)
        }
    }

    fun getUrl(vpbProp: VPBProp): String? =
        if (vpbProp.id.isNullOrEmpty()) null else getRepository().getUrl(vpbProp)

    private fun getRepository(): GiftHandler = giftHandler

    // Forwards download events to the callbacks whose prop URL matches the task URL.
    private val taskListener = object : DownloadManager.LoggingListener() {
        override fun pending(task: DownloadTask, cumulativeDlSize: Int, totalSize: Int) {
            super.pending(task, cumulativeDlSize, totalSize)

            // Props are matched by URL, not by task, so every registered prop that shares the
            // task's URL is notified.
            for (item in getCallbacks()) {
                if (getUrl(item.key) == task.url) item.value.onStart(item.key)
            }
        }

        override fun paused(task: DownloadTask, cumulativeDlSize: Int, totalSize: Int) {
            super.paused(task, cumulativeDlSize, totalSize)

            for (item in getCallbacks()) {
                if (getUrl(item.key) == task.url) item.value.onStart(item.key)
            }
        }

        override fun completed(task: DownloadTask) {
            super.completed(task)

            for (item in getCallbacks()) {
                if (getUrl(item.key) == task.url) item.value.onComplete(item.key)
            }
        }

        override fun error(task: DownloadTask, err: Throwable) {
            super.error(task, err)

            for (item in getCallbacks()) {
                if (getUrl(item.key) == task.url) item.value.onError(item.key)
            }
        }

        override fun progress(task: DownloadTask, cumulativeDlSize: Int, totalSize: Int) {
            super.progress(task, cumulativeDlSize, totalSize)

            for (item in getCallbacks()) {
                if (getUrl(item.key) == task.url) item.value.onCancel(item.key)
            }
        }
    }

    private val callbacks = mutableMapOf<VPBProp, DownloadCallback>()

    fun clearCallbacks() {
        callbacks.clear()
    }

    interface DownloadCallback {

        fun onStart(vpbProp: VPBProp) {}

        fun onComplete(vpbProp: VPBProp) {}

        fun onCancel(vpbProp: VPBProp) {}

        fun onError(vpbProp: VPBProp) {}
    }

    fun getCallbacks(): MutableMap<VPBProp, DownloadCallback> = callbacks
}
