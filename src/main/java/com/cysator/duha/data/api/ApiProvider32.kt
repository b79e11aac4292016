/*
 * Resumes a coroutine awaiting a LoginUser from an RxJava success callback. It never resumes with
 * an exception, so a failed or empty response reaches the caller only as null.
 */
package com.cysator.duha.data.api

import io.reactivex.rxjava3.functions.Consumer
import app.api.ApiResponseHandler
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.user.LoginUser
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ApiProvider32(private val cancellableContinuation: CancellableContinuation<LoginUser?>) : Consumer<ApiResponse<LoginUser>> {
    override fun accept(it: ApiResponse<LoginUser>) {
        onLoginResponse(it)
    }

    fun onLoginResponse(it: ApiResponse<LoginUser>) {
        // A true result from handleResponse takes the failure path. The return keeps the
        // continuation from being resumed a second time.
        if (ApiResponseHandler.handleResponse(it)) {
            cancellableContinuation.resume(null)
            return
        }
        if (it.data == null) {
            cancellableContinuation.resume(null)
        } else {
            cancellableContinuation.resume(it.data)
        }
    }
}
