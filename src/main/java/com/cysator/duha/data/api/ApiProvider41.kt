/*
 * Error callback that resumes a coroutine awaiting a Boolean with a CallApiException holding the
 * error's message and code 99, instead of passing the original Throwable on.
 */
package com.cysator.duha.data.api

import io.reactivex.rxjava3.functions.Consumer
import com.cysator.duha.data.model.call.CallApiException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ApiProvider41(private val cancellableContinuation: CancellableContinuation<Boolean>) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(err: Throwable) {
        cancellableContinuation.resumeWithException(CallApiException(err.message, 99))
    }
}
