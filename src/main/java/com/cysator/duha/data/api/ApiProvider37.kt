package com.cysator.duha.data.api

import app.function.u5e32_2
import c7.u5e6a_2
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.account.UserAccount
import io.reactivex.rxjava3.core.u5e4a

object ApiProvider37 : u5e32_2<ApiResponse<String>, u5e6a_2<out ApiResponse<UserAccount>>> {
    fun fetchAccountAfterVerify(it: ApiResponse<String>):u5e6a_2<out ApiResponse<UserAccount>> {
        // Only isError is checked here, not ApiResponseHandler; the string payload itself is
        // ignored.
        if (it.isError.not()) {
            return ApiProvider.instance.getAccountApi().getAccount()
        } else {
            // On failure the chain ends with "iabVerify error" and no account request is made.
            return u5e4a.error(Exception("iabVerify error"))
        }
    }

    override fun apply(it: ApiResponse<String>): u5e6a_2<out ApiResponse<UserAccount>> {
        return fetchAccountAfterVerify(it)
    }
}
