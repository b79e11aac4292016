/*
 * Retrofit bindings for anchor and user endpoints: listings, profiles, albums, follow, blacklist,
 * like, report and search. Methods returning Call run only when the caller executes or enqueues
 * them. Observable methods run on subscription through an RxJava 3 call adapter. Every path starts
 * with a slash, so Retrofit resolves it against the host of the base URL and drops any path
 * segments the base URL has.
 */
package app.api;

import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.model.ListItemData;
import com.cysator.duha.data.model.anchor.AnchorDetail;
import com.cysator.duha.data.model.anchor.AnchorInfo;
import com.cysator.duha.data.model.anchor.MediaInfo;
import com.cysator.duha.data.model.chat.UnitPrice;
import com.cysator.duha.data.model.faceu.UserClickLikeResponse;
import com.cysator.duha.data.model.match.MatchAnchorItem;
import com.cysator.duha.data.model.nearby.NearbyResponse;
import com.cysator.duha.data.model.user.User;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AnchorApi {

    // anchors
    @GET("/anchors")
    Call<ApiResponse<ListItemData<AnchorInfo>>> getAnchors(
            @Query("l") String l,
            @Query("p") int p,
            @Query("pagesize") int pagesize
    );

    @GET("/anchors/nearby")
    Observable<ApiResponse<NearbyResponse>> getNearbyAnchors();

    /**
     * Page number and page size are primitive ints, so both are always sent; only String query
     * values are dropped when null.
     */
    @GET("/anchors/oncam")
    Observable<ApiResponse<ListItemData<MatchAnchorItem>>> getOnCamAnchors(@Query("p") int p, @Query("pagesize") int pagesize);

    @GET("/anchors/show")
    Observable<ApiResponse<ListItemData<MatchAnchorItem>>> getShowAnchors(@Query("p") int p, @Query("pagesize") int pagesize);

    @GET("/anchors/price")
    Observable<ApiResponse<ListItemData<UnitPrice>>> getUnitPrices();

    /**
     * Uses the same endpoint as getAnchorInfo below, but the JSON body is decoded into
     * AnchorDetail here and into AnchorInfo there; a null uid makes Retrofit throw, because path
     * values must not be null.
     */
    @GET("/users/{uid}")
    Call<ApiResponse<AnchorDetail>> getAnchorDetail(@Path("uid") String uid);

    @GET("/users/{uid}")
    Observable<ApiResponse<AnchorInfo>> getAnchorInfo(@Path("uid") String uid);

    /**
     * All ids travel in the single uids parameter, so the caller must join them into one string
     * before calling.
     */
    @GET("/users/multiple")
    Observable<ApiResponse<ArrayList<User>>> getUsersByIds(@Query("uids") String uidList);

    /**
     * Differs from getAlbumsCall only in the return type; the path root here is /user, not /users
     * as in the profile calls.
     */
    @GET("/user/{uid}/albums")
    Observable<ApiResponse<ListItemData<MediaInfo>>> getAlbums(
            @Path("uid") String uid,
            @Query("type") String type,
            @Query("p") int p,
            @Query("pagesize") int pagesize
    );

    @GET("/user/{uid}/albums")
    Call<ApiResponse<ListItemData<MediaInfo>>> getAlbumsCall(
            @Path("uid") String uid,
            @Query("type") String type,
            @Query("p") int p,
            @Query("pagesize") int pagesize
    );

    @GET("/chat/video/autocall")
    Observable<ApiResponse<AnchorInfo>> getAutoCallInfo();

    // follow
    @POST("/user/{uid}/follow")
    Observable<ApiResponse<String>> followUser(@Path("uid") String uid);

    /**
     * Like the follow call above, this POST has no form fields, so Retrofit sends an empty body
     * and the uid in the path is the only input.
     */
    @POST("/user/{uid}/unfollow")
    Observable<ApiResponse<String>> unfollowUser(@Path("uid") String uid);

    // block
    @GET("/my/blacklists")
    Call<ApiResponse<ListItemData<com.cysator.duha.data.model.user.User>>> getBlacklist();

    @POST("/user/{uid}/blacklist")
    Observable<ApiResponse<String>> blockUser(@Path("uid") String uid);

    @POST("/user/{uid}/unblacklist")
    Observable<ApiResponse<String>> unblockUser(@Path("uid") String uid);

    // misc
    @POST("/user/{uid}/like")
    Observable<ApiResponse<UserClickLikeResponse>> likeUser(@Path("uid") String uid);

    @POST("/user/{uid}/untop")
    Observable<ApiResponse<String>> untopUser(@Path("uid") String uid);

    /**
     * reasonid is an int and is always sent, while a null reason is left out of the form.
     */
    @FormUrlEncoded
    @POST("/user/{uid}/report")
    Observable<ApiResponse<String>> reportUser(
            @Path("uid") String uid,
            @Field("reasonid") int reasonId,
            @Field("reason") String reason
    );

    @GET("/search")
    Call<ApiResponse<ListItemData<AnchorInfo>>> searchAnchors(
            @Query("q") String keyword,
            @Query("p") int p,
            @Query("pagesize") int pagesize
    );
}
