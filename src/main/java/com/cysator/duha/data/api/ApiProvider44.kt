/*
 * Error callback that resumes a coroutine awaiting a CreateVideoCallModel with a new
 * CallApiException holding the error's message and code 99. The caller therefore receives that
 * exception rather than the raw Throwable.
 */
package com.cysator.duha.data.api

import io.reactivex.rxjava3.functions.Consumer
import com.cysator.duha.data.model.call.CallApiException
import com.cysator.duha.data.model.call.CreateVideoCallModel
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ApiProvider44(private val cancellableContinuation: CancellableContinuation<CreateVideoCallModel>) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(err: Throwable) {
        cancellableContinuation.resumeWithException(CallApiException(err.message, 99))
    }
}
