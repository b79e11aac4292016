/*
 * Fails a suspended Boolean call from an error callback: accept forwards to onError, which resumes
 * the continuation with a CallApiException holding the throwable's message and code 99.
 */
package com.cysator.duha.data.api

import app.function.Consumer
import com.cysator.duha.data.model.call.CallApiException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class ApiProvider1(private val continuation: CancellableContinuation<Boolean>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(throwable: Throwable) {
        continuation.resumeWithException(CallApiException(throwable.message, 99))
    }
}
