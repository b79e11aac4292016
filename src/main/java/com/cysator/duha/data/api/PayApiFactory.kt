/*
 * Each call builds a PayApi implementation from the Retrofit returned by
 * RetrofitClient.retrofit().
 */
package com.cysator.duha.data.api

import app.api.PayApi
import network.ApiClient as RetrofitClient

internal object PayApiFactory : () -> PayApi {
    override fun invoke(): PayApi = RetrofitClient.retrofit().create(PayApi::class.java)
}
