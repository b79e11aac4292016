/*
 * Completes a coroutine awaiting matched anchors from a paged list response with the list's items
 * or null; no exception is raised here, so failures and missing payloads both reach the caller as
 * null.
 */
package com.cysator.duha.data.api

import app.api.ApiResponseHandler
import app.function.Consumer
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.ListItemData
import com.cysator.duha.data.model.match.MatchAnchorItem
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ApiProvider14(private val continuation: CancellableContinuation<List<MatchAnchorItem>?>) :
    Consumer<ApiResponse<ListItemData<MatchAnchorItem>>> {

    override fun accept(t: ApiResponse<ListItemData<MatchAnchorItem>>) {
        onResponse(t)
    }

    fun onResponse(response: ApiResponse<ListItemData<MatchAnchorItem>>) {
        // Null comes from a true handleResponse, null data or a null items field, while an empty
        // items list is still passed through.
        if (ApiResponseHandler.handleResponse(response) || response.data?.items == null)
            continuation.resume(null)
        else
            continuation.resume(response.data?.items)
    }
}
