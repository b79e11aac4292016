/*
 * Each call builds a VoucherApi implementation from the Retrofit returned by
 * RetrofitClient.retrofit() on demand.
 */
package com.cysator.duha.data.api

import app.api.VoucherApi
import network.ApiClient as RetrofitClient

internal object VoucherApiFactory : () -> VoucherApi {
    override fun invoke(): VoucherApi = RetrofitClient.retrofit().create(VoucherApi::class.java)
}
