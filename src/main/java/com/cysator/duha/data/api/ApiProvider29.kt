/*
 * Maps an order-status response to the next request in an RxJava chain. If the first order's
 * status is 1, it returns the user-account request; otherwise it returns an Observable that fails
 * with "query order error".
 */
package com.cysator.duha.data.api

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.ObservableSource
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.account.UserAccount
import com.cysator.duha.data.model.billing.OrderStatusModel
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

object ApiProvider29: Function<ApiResponse<ArrayList<OrderStatusModel>>, ObservableSource<out ApiResponse<UserAccount>>> {
    fun checkOrderStatus(it: ApiResponse<ArrayList<OrderStatusModel>>): ObservableSource<out ApiResponse<UserAccount>> {
        // If data or the first item is null, the comparison sees null, which is not 1. If the list
        // is empty, get(0) throws instead.
        val isPaid = it.data?.get(0)?.status == 1
        if (isPaid) return ApiProvider.instance.accountApi.getUserAccount()
        return Observable.error(Exception("query order error"))
    }

    override fun apply(it: ApiResponse<ArrayList<OrderStatusModel>>): ObservableSource<out ApiResponse<UserAccount>> {
        return checkOrderStatus(it)
    }
}
