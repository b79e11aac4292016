/*
 * Maps a verification response to the next request in an RxJava chain. When isError is false, it
 * returns the user-account request; otherwise it returns an Observable that fails with "iabVerify
 * error". apply only delegates to fetchAccountAfterVerify.
 */
package com.cysator.duha.data.api

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.ObservableSource
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.account.UserAccount
import io.reactivex.rxjava3.core.Observable

object ApiProvider37 : Function<ApiResponse<String>, ObservableSource<out ApiResponse<UserAccount>>> {
    fun fetchAccountAfterVerify(it: ApiResponse<String>):ObservableSource<out ApiResponse<UserAccount>> {
        // This tests isError directly rather than calling handleResponse like the consumers do.
        if (it.isError.not()) {
            return ApiProvider.instance.accountApi.getUserAccount()
        } else {
            return Observable.error(Exception("iabVerify error"))
        }
    }

    override fun apply(it: ApiResponse<String>): ObservableSource<out ApiResponse<UserAccount>> {
        return fetchAccountAfterVerify(it)
    }
}
