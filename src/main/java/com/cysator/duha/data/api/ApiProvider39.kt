/*
 * Error callback that resumes a coroutine awaiting a SyncVideoCallModel with a new
 * CallApiException holding the error's message and code 99. The caller therefore receives that
 * exception rather than the raw Throwable.
 */
package com.cysator.duha.data.api

import io.reactivex.rxjava3.functions.Consumer
import com.cysator.duha.data.model.call.CallApiException
import com.cysator.duha.data.model.call.SyncVideoCallModel
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ApiProvider39(private val cancellableContinuation: CancellableContinuation<SyncVideoCallModel>) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(err: Throwable) {
        cancellableContinuation.resumeWithException(CallApiException(err.message, 99))
    }
}
