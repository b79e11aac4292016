/*
 * Fails a suspended end-video-call request from an error callback by wrapping the Throwable as a
 * CallApiException with its message and code 99, so only the message is passed on, not the
 * throwable object.
 */
package com.cysator.duha.data.api

import app.function.Consumer
import com.cysator.duha.data.model.call.CallApiException
import com.cysator.duha.data.model.call.EndVideoCallModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class ApiProvider12(private val continuation: CancellableContinuation<EndVideoCallModel>) :
    Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(throwable: Throwable) {
        continuation.resumeWithException(CallApiException(throwable.message, 99))
    }
}
