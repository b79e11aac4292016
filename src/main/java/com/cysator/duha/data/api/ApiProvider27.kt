/*
 * Fails a suspended sync-video-call request from an error callback with a CallApiException
 * carrying the throwable's message and code 99, so callers see that exception type whatever the
 * original failure was.
 */
package com.cysator.duha.data.api

import app.function.Consumer
import com.cysator.duha.data.model.call.CallApiException
import com.cysator.duha.data.model.call.SyncVideoCallModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class ApiProvider27(private val continuation: CancellableContinuation<SyncVideoCallModel>) :
    Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(throwable: Throwable) {
        continuation.resumeWithException(CallApiException(throwable.message, 99))
    }
}
