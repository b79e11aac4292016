package com.cysator.duha.data.api

import app.function.u5e42
import com.cysator.duha.data.model.anchor.AnchorInfo
import kotlin.coroutines.resumeWithException
import v8.u5e30

class ApiProvider4(private val cancellableContinuation: u5e30<AnchorInfo>) :
    u5e42<Throwable> {
    override fun accept(it: Throwable) {
        onError(it)
    }

    /**
     * The throwable is passed through unchanged, so the suspended caller sees the original
     * exception.
     */
    fun onError(err: Throwable) {
        cancellableContinuation.resumeWithException(err)
    }
}
