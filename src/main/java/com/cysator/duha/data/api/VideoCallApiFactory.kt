/*
 * Each call asks RetrofitClient.retrofit() for a Retrofit and creates a VideoCallApi
 * implementation from it.
 */
package com.cysator.duha.data.api

import app.api.VideoCallApi
import network.ApiClient as RetrofitClient

internal object VideoCallApiFactory : () -> VideoCallApi {
    override fun invoke(): VideoCallApi = RetrofitClient.retrofit().create(VideoCallApi::class.java)
}
