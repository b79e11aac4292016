package com.cysator.duha.helper

import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.anchor.AnchorInfo
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger

private const val TAG = "AIBHelper"
private const val DEFAULT_DELAY_SECONDS = 25L

/**
 * Schedules the anchor invitation call (the AIB ring): after a delay it asks the server for an
 * anchor and hands a usable one to sOnAnchorClick.
 */
class AIBHelper private constructor() {

    companion object {
        val instance: AIBHelper by lazy { AIBHelper() }

        @JvmStatic
        @JvmName("get")
        fun getInstance(): AIBHelper = instance
    }

    var sOnAnchorClick: ((AnchorInfo) -> Unit)? = null

    // Hang-ups the user confirmed on the invitation ring.
    var count: Int = 0

    private var pending: Disposable? = null

    /**
     * Requests an anchor after delay seconds. With first false, a request already waiting is kept;
     * otherwise it is replaced.
     */
    fun invokeAnchor(delay: Long = DEFAULT_DELAY_SECONDS, first: Boolean = true) {
        if (!first && pending?.isDisposed == false) {
            Logger.log(TAG, "invokeAnchor in queue")
            return
        }
        disabledAnchor()
        Logger.log(TAG, "invokeAnchor $delay")
        pending = ApiProvider.autoCallAnchor(delay) { anchor ->
            pending = null
            anchor?.let { sOnAnchorClick?.invoke(it) }
        }
    }

    // Cancels a waiting request.
    fun disabledAnchor() {
        pending?.dispose()
        pending = null
    }

    fun reset() {
        disabledAnchor()
        count = 0
    }

    fun release() {
        disabledAnchor()
        sOnAnchorClick = null
    }
}
