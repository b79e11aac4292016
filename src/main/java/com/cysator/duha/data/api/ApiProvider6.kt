/*
 * Resumes a coroutine awaiting a list of ChannelCountryItem from an RxJava success callback. It
 * passes the items only when handleResponse returns false and the list has at least one entry;
 * every other case resumes with null.
 */
package com.cysator.duha.data.api

import io.reactivex.rxjava3.functions.Consumer
import app.api.ApiResponseHandler
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.ListItemData
import com.cysator.duha.data.model.billing.ChannelCountryItem
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ApiProvider6(private val cancellableContinuation: CancellableContinuation<List<ChannelCountryItem>?>)
    : Consumer<ApiResponse<ListItemData<ChannelCountryItem>>> {
    override fun accept(it: ApiResponse<ListItemData<ChannelCountryItem>>) {
        onChannelCountryResponse(it)
    }

    fun onChannelCountryResponse(it: ApiResponse<ListItemData<ChannelCountryItem>>) {
        if (ApiResponseHandler.handleResponse(it).not()) {
            val items = it.data?.items
            // isNullOrEmpty covers three cases at once: null data, null items, and zero items all
            // fall through to the null resume below.
            if (items.isNullOrEmpty().not()) {
                cancellableContinuation.resume(it.data?.items)
                // The return prevents the fall-through resume(null), which would resume the
                // continuation a second time.
                return
            }
        }
        cancellableContinuation.resume(null)
    }
}
