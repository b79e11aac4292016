package com.cysator.duha.data.api

import app.function.u5e42
import com.cysator.duha.data.model.call.CallApiException
import com.cysator.duha.data.model.call.CreateVideoCallModel
import kotlin.coroutines.resumeWithException
import v8.u5e30

class ApiProvider44(private val cancellableContinuation: u5e30<CreateVideoCallModel>) :
    u5e42<Throwable> {
    override fun accept(it: Throwable) {
        onError(it)
    }

    /**
     * Any error becomes CallApiException with code 99, keeping only the message, so the original
     * exception type is lost.
     */
    fun onError(err: Throwable) {
        cancellableContinuation.resumeWithException(CallApiException(err.message, 99))
    }
}
