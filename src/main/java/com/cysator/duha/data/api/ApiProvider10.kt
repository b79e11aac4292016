/*
 * Completes a suspended sync-video-call request from a response callback, so one ApiResponse
 * either resumes the coroutine with its data or fails it with the response code.
 */
package com.cysator.duha.data.api

import app.api.ApiResponseHandler
import app.function.Consumer
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.call.CallApiException
import com.cysator.duha.data.model.call.SyncVideoCallModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ApiProvider10(private val continuation: CancellableContinuation<SyncVideoCallModel>) :
    Consumer<ApiResponse<SyncVideoCallModel>> {

    override fun accept(t: ApiResponse<SyncVideoCallModel>) {
        onResponse(t)
    }

    fun onResponse(response: ApiResponse<SyncVideoCallModel>) {
        // A true result from ApiResponseHandler.handleResponse is treated as failure, and only the
        // response code goes into the exception, not any message.
        if (ApiResponseHandler.handleResponse(response)) {
            continuation.resumeWithException(CallApiException(response.code))
        } else {
            continuation.resume(response.data)
        }
    }
}
