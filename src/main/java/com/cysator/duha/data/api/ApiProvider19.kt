/*
 * Completes a coroutine awaiting media items from a paged list response; the result is the items
 * list or null, and this handler never fails the continuation with an exception.
 */
package com.cysator.duha.data.api

import app.api.ApiResponseHandler
import app.function.Consumer
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.ListItemData
import com.cysator.duha.data.model.anchor.MediaInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ApiProvider19(private val continuation: CancellableContinuation<List<MediaInfo>?>) :
    Consumer<ApiResponse<ListItemData<MediaInfo>>> {

    override fun accept(t: ApiResponse<ListItemData<MediaInfo>>) {
        onResponse(t)
    }

    fun onResponse(response: ApiResponse<ListItemData<MediaInfo>>) {
        // Null covers a true handleResponse, missing data and missing items alike, so the caller
        // cannot tell these cases apart.
        if (ApiResponseHandler.handleResponse(response) || response.data?.items == null)
            continuation.resume(null)
        else
            continuation.resume(response.data?.items)
    }
}
