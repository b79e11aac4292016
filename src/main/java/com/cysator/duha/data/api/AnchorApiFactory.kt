/*
 * Each call builds an AnchorApi implementation from the Retrofit returned by
 * RetrofitClient.retrofit().
 */
package com.cysator.duha.data.api

import app.api.AnchorApi
import network.ApiClient as RetrofitClient

internal object AnchorApiFactory : () -> AnchorApi {
    override fun invoke(): AnchorApi = RetrofitClient.retrofit().create(AnchorApi::class.java)
}
