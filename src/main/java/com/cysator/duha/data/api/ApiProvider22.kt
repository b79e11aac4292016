/*
 * Converts a String ApiResponse into a Boolean coroutine outcome: a true handleResponse result
 * fails the continuation with a CallApiException holding the response code, and otherwise it
 * resumes with true.
 */
package com.cysator.duha.data.api

import app.api.ApiResponseHandler
import app.function.Consumer
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.call.CallApiException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ApiProvider22(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<ApiResponse<String>> {

    override fun accept(t: ApiResponse<String>) {
        onResponse(t)
    }

    fun onResponse(response: ApiResponse<String>) {
        // The String payload in response.data is never read.
        if (ApiResponseHandler.handleResponse(response))
            continuation.resumeWithException(CallApiException(response.code))
        else
            continuation.resume(true)
    }
}
