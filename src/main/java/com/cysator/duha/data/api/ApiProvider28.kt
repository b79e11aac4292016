/*
 * Fails a suspended Boolean call whenever the error callback runs, replacing the Throwable with a
 * CallApiException that keeps only its message and sets code 99.
 */
package com.cysator.duha.data.api

import app.function.Consumer
import com.cysator.duha.data.model.call.CallApiException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class ApiProvider28(private val continuation: CancellableContinuation<Boolean>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(throwable: Throwable) {
        continuation.resumeWithException(CallApiException(throwable.message, 99))
    }
}
