/*
 * Completes a coroutine awaiting matched anchors from a paged list response with the items list,
 * or with null when ApiResponseHandler.handleResponse returns true or the payload holds no items
 * list.
 */
package com.cysator.duha.data.api

import app.api.ApiResponseHandler
import app.function.Consumer
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.ListItemData
import com.cysator.duha.data.model.match.MatchAnchorItem
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ApiProvider26(private val continuation: CancellableContinuation<List<MatchAnchorItem>?>) :
    Consumer<ApiResponse<ListItemData<MatchAnchorItem>>> {

    override fun accept(t: ApiResponse<ListItemData<MatchAnchorItem>>) {
        onResponse(t)
    }

    fun onResponse(response: ApiResponse<ListItemData<MatchAnchorItem>>) {
        // An items list that is present but empty is resumed as is, not as null.
        if (ApiResponseHandler.handleResponse(response) || response.data?.items == null)
            continuation.resume(null)
        else
            continuation.resume(response.data?.items)
    }
}
