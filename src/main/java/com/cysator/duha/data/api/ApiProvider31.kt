package com.cysator.duha.data.api

import app.function.u5e42
import com.cysator.duha.data.model.call.CallApiException
import kotlin.coroutines.resumeWithException
import v8.u5e30

class ApiProvider31(private val cancellableContinuation: u5e30<Boolean>) : u5e42<Throwable> {
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(err: Throwable) {
        // Every error becomes CallApiException with code 99; only the original message is kept.
        cancellableContinuation.resumeWithException(CallApiException(err.message, 99))
    }
}
