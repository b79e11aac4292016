/*
 * Turns a pay-channel list response into a coroutine result: the held continuation resumes with
 * the items, otherwise with null, and it is never resumed with an exception.
 */
package com.cysator.duha.data.api

import app.api.ApiResponseHandler
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.ListItemData
import com.cysator.duha.data.model.billing.pre.PayChannelItem
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PayChannelsResponseConsumer(
    private val continuation: CancellableContinuation<List<PayChannelItem>?>
) : Consumer<ApiResponse<ListItemData<PayChannelItem>>> {

    override fun accept(response: ApiResponse<ListItemData<PayChannelItem>>) {
        // handleResponse returns true for a failed response
        if (!ApiResponseHandler.handleResponse(response)) {
            val items = response.data?.items
            // Null data, null items and an empty list all reach the single fallback resume(null)
            // below; a response with three items resumes with all three.
            if (!items.isNullOrEmpty()) {
                continuation.resume(items)
                return
            }
        }
        continuation.resume(null)
    }
}
