/*
 * Forwards an error callback to a coroutine awaiting a Balance, resuming it with the same
 * Throwable unchanged rather than a CallApiException.
 */
package com.cysator.duha.data.api

import app.function.Consumer
import com.cysator.duha.data.model.faceu.Balance
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class ApiProvider17(private val continuation: CancellableContinuation<Balance>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }
}
