/*
 * Maps a String ApiResponse onto a Boolean coroutine result without reading the payload: failure
 * becomes a CallApiException with the response code, and success resumes with true.
 */
package com.cysator.duha.data.api

import app.api.ApiResponseHandler
import app.function.Consumer
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.call.CallApiException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ApiProvider16(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<ApiResponse<String>>{

    override fun accept(t: ApiResponse<String>) {
        onResponse(t)
    }

    fun onResponse(response: ApiResponse<String>) {
        // A second response on the same instance would resume an already resumed continuation,
        // which kotlinx.coroutines rejects with IllegalStateException.
        if (ApiResponseHandler.handleResponse(response))
            continuation.resumeWithException(CallApiException(response.code))
        else
            continuation.resume(true)
    }
}
