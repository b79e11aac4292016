/*
 * Resumes a coroutine awaiting a Boolean from an RxJava success callback. It resumes with true
 * when handleResponse returns false; otherwise it throws a CallApiException built from the
 * response code. The string body is never read.
 */
package com.cysator.duha.data.api

import io.reactivex.rxjava3.functions.Consumer
import app.api.ApiResponseHandler
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.call.CallApiException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ApiProvider33(private val cancellableContinuation: CancellableContinuation<Boolean>) : Consumer<ApiResponse<String>> {
    override fun accept(it: ApiResponse<String>) {
        onBooleanResponse(it)
    }

    fun onBooleanResponse(it: ApiResponse<String>) {
        if (ApiResponseHandler.handleResponse(it).not()) {
            cancellableContinuation.resume(true)
        } else {
            cancellableContinuation.resumeWithException(CallApiException(it.code))
        }
    }
}
