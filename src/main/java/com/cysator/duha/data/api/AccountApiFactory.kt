/*
 * Each call asks RetrofitClient.retrofit() for a Retrofit and creates a UserApi implementation
 * from it.
 */
package com.cysator.duha.data.api

import app.api.UserApi
import network.ApiClient as RetrofitClient

internal object AccountApiFactory : () -> UserApi {
    override fun invoke(): UserApi = RetrofitClient.retrofit().create(UserApi::class.java)
}
