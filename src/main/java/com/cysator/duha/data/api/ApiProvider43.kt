package com.cysator.duha.data.api

import app.function.u5e42
import app.api.ApiResponseHandler
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.call.CallApiException
import com.cysator.duha.data.model.call.EndVideoCallModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import v8.u5e30

class ApiProvider43(private val cancellableContinuation: u5e30<EndVideoCallModel?>) : u5e42<ApiResponse<EndVideoCallModel>> {
    override fun accept(it: ApiResponse<EndVideoCallModel>) {
        onEndVideoCallResponse(it)
    }

    fun onEndVideoCallResponse(it: ApiResponse<EndVideoCallModel>) {
        // Success resumes with the data as it stands; it may be null, since the continuation
        // accepts null.
        if (ApiResponseHandler.handleResponse(it).not()) {
            cancellableContinuation.resume(it.data)
        } else {
            // Failure throws CallApiException with the response code instead of resuming with
            // null.
            cancellableContinuation.resumeWithException(CallApiException(it.code))
        }
    }
}
