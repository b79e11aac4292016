/*
 * A single Retrofit binding that fetches the user's coupons as a ListItemData of Voucher through
 * an Observable.
 */
package app.api;

import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.model.ListItemData;
import com.cysator.duha.data.model.lucky.Voucher;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface VoucherApi {

    @GET("/my/coupons")
    Observable<ApiResponse<ListItemData<Voucher>>> getCoupons();
}
