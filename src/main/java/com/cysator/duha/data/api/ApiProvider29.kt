package com.cysator.duha.data.api

import app.function.u5e32_2
import c7.u5e6a_2
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.account.UserAccount
import com.cysator.duha.data.model.billing.OrderStatusModel
import io.reactivex.rxjava3.core.u5e4a
import java.util.ArrayList

/**
 * Turns an order-status response into the next step: fetch the account if paid, otherwise fail.
 */
object ApiProvider29: u5e32_2<ApiResponse<ArrayList<OrderStatusModel>>, u5e6a_2<out ApiResponse<UserAccount>>> {
    fun checkOrderStatus(it: ApiResponse<ArrayList<OrderStatusModel>>): u5e6a_2<out ApiResponse<UserAccount>> {
        // Only the first order's status is checked; null data counts as unpaid.
        val isPaid = it.data?.get(0)?.status == 1
        if (isPaid) return ApiProvider.instance.getAccountApi().getAccount()
        // Any other status ends the chain with "query order error", and no account request is
        // made.
        return u5e4a.error(Exception("query order error"))
    }

    override fun apply(it: ApiResponse<ArrayList<OrderStatusModel>>): u5e6a_2<out ApiResponse<UserAccount>> {
        return checkOrderStatus(it)
    }
}
