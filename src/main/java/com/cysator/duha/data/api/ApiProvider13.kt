/*
 * Turns a String-typed ApiResponse into a Boolean coroutine result: the payload is ignored, and
 * only the outcome of ApiResponseHandler.handleResponse decides between success and failure.
 */
package com.cysator.duha.data.api

import app.api.ApiResponseHandler
import app.function.Consumer
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.call.CallApiException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ApiProvider13(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<ApiResponse<String>> {

    override fun accept(t: ApiResponse<String>) {
        onResponse(t)
    }

    fun onResponse(response: ApiResponse<String>) {
        // A true result raises CallApiException with response.code, and false resumes with true,
        // so the caller never receives a false value.
        if (ApiResponseHandler.handleResponse(response))
            continuation.resumeWithException(CallApiException(response.code))
        else
            continuation.resume(true)
    }
}
