/*
 * Resumes a suspended coroutine from an RxJava success callback. It resumes with the AnchorInfo
 * when handleResponse returns false and data is non-null, and with null otherwise.
 */
package com.cysator.duha.data.api

import io.reactivex.rxjava3.functions.Consumer
import app.api.ApiResponseHandler
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.anchor.AnchorInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ApiProvider3(private val cancellableContinuation: CancellableContinuation<AnchorInfo?>) :
    Consumer<ApiResponse<AnchorInfo>> {
    override fun accept(it: ApiResponse<AnchorInfo>) {
        onAnchorResponse(it)
    }

    fun onAnchorResponse(it: ApiResponse<AnchorInfo>) {
        if (ApiResponseHandler.handleResponse(it).not()) {
            it.data?.let { anchorInfo ->
                cancellableContinuation.resume(anchorInfo)
                // Returning here stops a second resume below, which would throw
                // IllegalStateException.
                return
            }
        }

        cancellableContinuation.resume(null)
    }
}
