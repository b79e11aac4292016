/*
 * Fails a coroutine awaiting matched anchors by resuming it with the exact Throwable the error
 * callback received, with no wrapping and no error code.
 */
package com.cysator.duha.data.api

import app.function.Consumer
import com.cysator.duha.data.model.match.MatchAnchorItem
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class ApiProvider21(private val continuation: CancellableContinuation<List<MatchAnchorItem>>) :
    Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }
}
