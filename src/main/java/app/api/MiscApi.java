/*
 * Retrofit bindings for unrelated endpoints: gift consumption, update checks, marking a message as
 * replied and fetching the follow list.
 */
package app.api;

import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.model.ListItemData;
import com.cysator.duha.data.model.anchor.AnchorInfo;
import com.cysator.duha.data.model.other.UpdateInfo;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MiscApi {

    @FormUrlEncoded
    @POST("/my/gift/consume")
    Observable<ApiResponse<String>> consumeGift(
            @Field("channel") String channel,
            @Field("giftid") String giftid,
            @Field("to_uid") String toUid
    );

    /**
     * debug is an int, so callers must pass a numeric flag; package is dropped from the query if
     * null.
     */
    @GET("/latest")
    Observable<ApiResponse<UpdateInfo>> getLatestUpdate(
            @Query("package") String pkg,
            @Query("debug") int debug
    );

    @FormUrlEncoded
    @POST("/my/msgs")
    Observable<ApiResponse<String>> markMessageReplied(@Field("replyid") String replyId);

    /**
     * Returns a Call, so nothing is sent until the caller executes or enqueues it.
     */
    @GET("/my/follows")
    Call<ApiResponse<ListItemData<AnchorInfo>>> getFollows(@Query("p") int p, @Query("pagesize") int pagesize);
}
