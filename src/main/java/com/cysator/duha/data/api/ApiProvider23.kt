/*
 * Trims the nearby list inside an ApiResponse as a Function step, changing the given response in
 * place and returning that same object.
 */
package com.cysator.duha.data.api

import app.function.Function
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.nearby.NearbyResponse

internal object ApiProvider23 : Function<ApiResponse<NearbyResponse>, ApiResponse<NearbyResponse>> {
    private const val LIMIT_NEARBY = 20

    override fun apply(response: ApiResponse<NearbyResponse>): ApiResponse<NearbyResponse> {
        return limitNearbyInfos(response)
    }

    // Fewer than LIMIT_NEARBY entries are dropped entirely; otherwise the list is cut to LIMIT_NEARBY.
    fun limitNearbyInfos(response: ApiResponse<NearbyResponse>): ApiResponse<NearbyResponse> {
        // Size counts as 0 when data or the list is null, so such responses take the clear branch,
        // where the ?. calls do nothing.
        val size = response.data?.nearbyInfos?.size ?: 0
        if (size < LIMIT_NEARBY) {
            response.data?.nearbyInfos?.clear()
        } else {
            // Example: 35 entries become the first 20, and exactly 20 are kept as they are.
            response.data!!.nearbyInfos = response.data!!.nearbyInfos.take(LIMIT_NEARBY)
        }
        return response
    }
}
