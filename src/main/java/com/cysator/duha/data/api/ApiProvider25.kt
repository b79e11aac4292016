/*
 * Routes an error callback into a waiting Boolean coroutine as a CallApiException with the
 * throwable's message and code 99 in place of the original exception.
 */
package com.cysator.duha.data.api

import app.function.Consumer
import com.cysator.duha.data.model.call.CallApiException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class ApiProvider25(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(throwable: Throwable) {
        continuation.resumeWithException(CallApiException(throwable.message, 99))
    }
}
