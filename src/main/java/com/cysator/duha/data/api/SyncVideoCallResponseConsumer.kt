/*
 * Bridges an RxJava callback to a suspended coroutine: each accepted response resumes the held
 * continuation once, either with the sync data or with a CallApiException.
 */
package com.cysator.duha.data.api

import app.api.ApiResponseHandler
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.call.CallApiException
import com.cysator.duha.data.model.call.SyncVideoCallModel
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class SyncVideoCallResponseConsumer(
    private val continuation: CancellableContinuation<SyncVideoCallModel?>
) : Consumer<ApiResponse<SyncVideoCallModel>> {

    override fun accept(response: ApiResponse<SyncVideoCallModel>) {
        // A false result from handleResponse resumes with response.data, which may be null; a true
        // result throws CallApiException(response.code) into the awaiting coroutine.
        if (!ApiResponseHandler.handleResponse(response)) {
            continuation.resume(response.data)
        } else {
            continuation.resumeWithException(CallApiException(response.code))
        }
    }
}
