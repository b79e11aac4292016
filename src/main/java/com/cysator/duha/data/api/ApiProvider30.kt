/*
 * Error callback that resumes a coroutine awaiting a Balance with the received Throwable
 * unchanged, so the suspended caller sees that same Throwable thrown.
 */
package com.cysator.duha.data.api

import io.reactivex.rxjava3.functions.Consumer
import com.cysator.duha.data.model.faceu.Balance
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ApiProvider30(private val cancellableContinuation: CancellableContinuation<Balance>) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(err: Throwable) {
        cancellableContinuation.resumeWithException(err)
    }
}
