/*
 * Error callback that resumes a coroutine awaiting an AnchorInfo with the received Throwable
 * unchanged, so the suspended caller sees it thrown.
 */
package com.cysator.duha.data.api

import io.reactivex.rxjava3.functions.Consumer
import com.cysator.duha.data.model.anchor.AnchorInfo
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ApiProvider4(private val cancellableContinuation: CancellableContinuation<AnchorInfo>) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(err: Throwable) {
        cancellableContinuation.resumeWithException(err)
    }
}
