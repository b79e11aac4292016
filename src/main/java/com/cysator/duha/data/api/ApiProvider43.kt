/*
 * Resumes a coroutine awaiting an EndVideoCallModel from an RxJava success callback. It resumes
 * with the response data when handleResponse returns false; otherwise it throws a CallApiException
 * carrying the response code.
 */
package com.cysator.duha.data.api

import io.reactivex.rxjava3.functions.Consumer
import app.api.ApiResponseHandler
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.call.CallApiException
import com.cysator.duha.data.model.call.EndVideoCallModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ApiProvider43(private val cancellableContinuation: CancellableContinuation<EndVideoCallModel?>) : Consumer<ApiResponse<EndVideoCallModel>> {
    override fun accept(it: ApiResponse<EndVideoCallModel>) {
        onEndVideoCallResponse(it)
    }

    fun onEndVideoCallResponse(it: ApiResponse<EndVideoCallModel>) {
        if (ApiResponseHandler.handleResponse(it).not()) {
            // A successful response whose data is null still resumes normally, so the caller may
            // receive null here rather than an exception.
            cancellableContinuation.resume(it.data)
        } else {
            cancellableContinuation.resumeWithException(CallApiException(it.code))
        }
    }
}
