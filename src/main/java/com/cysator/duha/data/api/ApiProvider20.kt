/*
 * Settles a suspended balance request with the response's Balance, or with null when
 * ApiResponseHandler.handleResponse reports true or data is absent; errors become null and are not
 * thrown.
 */
package com.cysator.duha.data.api

import app.api.ApiResponseHandler
import app.function.Consumer
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.faceu.Balance
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ApiProvider20(private val continuation: CancellableContinuation<Balance?>) : Consumer<ApiResponse<Balance>> {

    override fun accept(t: ApiResponse<Balance>) {
        onResponse(t)
    }

    fun onResponse(response: ApiResponse<Balance>) {
        if (ApiResponseHandler.handleResponse(response) || response.data == null)
            continuation.resume(null)
        else
            continuation.resume(response.data)
    }
}
