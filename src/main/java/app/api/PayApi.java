/*
 * Retrofit bindings for payment: product lookup, Google Play receipt verification, order
 * preparation and status, the country and channel lists, and the recharge and spending histories.
 * Most endpoints live under /pay2, but the recharge history uses /pay/orders and the spending
 * history uses /my/records. The two history methods return Call; the rest return Observable.
 */
package app.api;

import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.model.ListItemData;
import com.cysator.duha.data.model.billing.ChannelCountryItem;
import com.cysator.duha.data.model.billing.CreateOrderModel;
import com.cysator.duha.data.model.billing.OrderStatusModel;
import com.cysator.duha.data.model.billing.history.CoinsOutItem;
import com.cysator.duha.data.model.billing.history.RechargeItem;
import com.cysator.duha.data.model.billing.iab.IabSku;
import com.cysator.duha.data.model.billing.pre.PayChannelItem;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PayApi {
    //获取商品详情
    @GET("/pay2/products")
    Observable<ApiResponse<ArrayList<IabSku>>> getProducts(@Query("countryCode") String countryCode);

    //上报IAB订单
    @FormUrlEncoded
    @POST("/pay2/iap/receipt/verify/googleplay")
    Observable<ApiResponse<String>> verifyGooglePlayReceipt(@Field("type") String type,
                                                        @Field("sku") String sku,
                                                        @Field("purchaseToken") String purchaseToken,
                                                        @Field("originalJson") String originalJson);

    // 订单状态查询
    @GET("/pay2/queryorder")
    Observable<ApiResponse<ArrayList<OrderStatusModel>>> queryOrderStatus(@Query("trade_sn") String trade_sn);

    /**
     * Every map entry becomes a query parameter, so the keys must match what the server expects;
     * Retrofit throws on a null map, key or value.
     */
    @GET("/pay2/prepare")
    Observable<ApiResponse<CreateOrderModel>> prepareOrder(@QueryMap Map<String, String> params);

    /**
     * Unlike getProducts, this takes no country and returns a ListItemData wrapper rather than a
     * bare list.
     */
    @GET("/pay2/countrys")
    Observable<ApiResponse<ListItemData<ChannelCountryItem>>> getCountries();

    /**
     * Product id, country code and spm are all Strings, so any that is null is omitted from the
     * query rather than sent empty.
     */
    @GET("/pay2/channel")
    Observable<ApiResponse<ListItemData<PayChannelItem>>> getPayChannels(
            @Query("pid") String productId,
            @Query("countryCode") String countryCode,
            @Query("spm") String spm
    );

    // 获取充值记录
    @GET("/pay/orders")
    Call<ApiResponse<ListItemData<RechargeItem>>> getRechargeOrders(
            @Query("p") int p,
            @Query("pagesize") int pagesize
    );

    // 获取支出记录
    @GET("/my/records")
    Call<ApiResponse<ListItemData<CoinsOutItem>>> getCoinsOutRecords(
            @Query("p") int p,
            @Query("pagesize") int pagesize,
            @Query("t") int type
    );
}
