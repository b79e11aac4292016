/*
 * Each call asks RetrofitClient.retrofit() for a Retrofit and creates a MiscApi implementation
 * from it.
 */
package com.cysator.duha.data.api

import app.api.MiscApi
import network.ApiClient as RetrofitClient

internal object MiscApiFactory : () -> MiscApi {
    override fun invoke(): MiscApi = RetrofitClient.retrofit().create(MiscApi::class.java)
}
