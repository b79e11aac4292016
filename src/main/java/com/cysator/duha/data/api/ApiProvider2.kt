/*
 * Delivers an RTM token model to a suspended caller from an ApiResponse callback, or null when
 * handleResponse returns true or the response has no data.
 */
package com.cysator.duha.data.api

import app.api.ApiResponseHandler
import app.function.Consumer
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.call.RtmTokenModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ApiProvider2(private val continuation: CancellableContinuation<RtmTokenModel?>) :
    Consumer<ApiResponse<RtmTokenModel>> {

    override fun accept(t: ApiResponse<RtmTokenModel>) {
        onResponse(t)
    }

    fun onResponse(response: ApiResponse<RtmTokenModel>) {
        // Failures resume with null rather than an exception, so the awaiting coroutine has to
        // check for null itself.
        if (ApiResponseHandler.handleResponse(response) || response.data == null) {
            continuation.resume(null)
        } else
            continuation.resume(response.data)
    }
}
