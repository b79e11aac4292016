/*
 * Passes any Throwable from the error callback straight into a coroutine awaiting a MediaInfo
 * list, so callers catch the original exception type.
 */
package com.cysator.duha.data.api

import app.function.Consumer
import com.cysator.duha.data.model.anchor.MediaInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class ApiProvider18(private val continuation: CancellableContinuation<List<MediaInfo>>) :
    Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }
}
