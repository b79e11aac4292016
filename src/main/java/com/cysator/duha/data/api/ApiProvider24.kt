/*
 * Fails a suspended Boolean call from an error callback, wrapping the Throwable as a
 * CallApiException built from its message and code 99, so only the message survives.
 */
package com.cysator.duha.data.api

import app.function.Consumer
import com.cysator.duha.data.model.call.CallApiException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class ApiProvider24(private val continuation: CancellableContinuation<Boolean>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(throwable: Throwable) {
        continuation.resumeWithException(CallApiException(throwable.message, 99))
    }
}
