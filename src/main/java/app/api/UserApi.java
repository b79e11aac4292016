/*
 * Retrofit bindings for the signed-in user: login and third-party authentication, account deletion
 * and heartbeat, profile, balance and call history, configuration, tasks, ad rewards, tokens for
 * outside services, and robot media and scripts. Several paths are bound more than once.
 * /my/profile is read as a Call and as an Observable and is written with a field map. /my/balance
 * is decoded as Balance or as UserAccount, depending on the method. Form methods send their fields
 * URL-encoded in the body, and null String fields are left out.
 */
package app.api;

import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.model.ListItemData;
import com.cysator.duha.data.model.account.UserAccount;
import com.cysator.duha.data.model.billing.RewardModel;
import com.cysator.duha.data.model.call.FakeScript;
import com.cysator.duha.data.model.call.FakeVideoCall;
import com.cysator.duha.data.model.chat.VideoHistoryInfo;
import com.cysator.duha.data.model.config.AdConfig;
import com.cysator.duha.data.model.config.ChatConfig;
import com.cysator.duha.data.model.config.MainInfoModel;
import com.cysator.duha.data.model.faceu.Balance;
import com.cysator.duha.data.model.other.AliyunSTSResponse;
import com.cysator.duha.data.model.other.BannerModel;
import com.cysator.duha.data.model.other.TimTokenModel;
import com.cysator.duha.data.model.user.LoginUser;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    // account
    @FormUrlEncoded
    @POST("/account/login")
    Observable<ApiResponse<LoginUser>> login(
            @Field("account") String account,
            @Field("password") String password,
            @Field("appId") String appId
    );

    /**
     * All nine values are Strings, so any that is null is omitted from the form; the diplayname
     * key is sent exactly as spelled.
     */
    @FormUrlEncoded
    @POST("/account/authenticate")
    Observable<ApiResponse<LoginUser>> authenticate(
            @Field("uid") String uid,
            @Field("access_token") String access_token,
            @Field("diplayname") String diplayname,
            @Field("phonenumber") String phonenumber,
            @Field("photourl") String photourl,
            @Field("email") String email,
            @Field("udid") String udid,
            @Field("password") String password,
            @Field("platform") String platform
    );

    /**
     * This POST and the heartbeat below carry no parameters, so Retrofit sends an empty body.
     */
    @POST("/account/delete")
    Observable<ApiResponse<String>> deleteAccount();

    @POST("/account/heartbeat")
    Observable<ApiResponse<String>> heartbeat();

    @GET("/my/profile")
    Call<ApiResponse<LoginUser>> getProfileCall(@Query("uid") String uid);

    @GET("/my/profile")
    Observable<ApiResponse<LoginUser>> getProfile(@Query("uid") String uid);

    /**
     * The same /my/balance response is read here as Balance and below as UserAccount, in both Call
     * and Observable form; the model chosen decides which JSON fields are kept.
     */
    @GET("/my/balance")
    Observable<ApiResponse<Balance>> getBalance();

    @GET("/my/balance")
    Call<ApiResponse<UserAccount>> getBalanceCall();

    @GET("/my/balance")
    Observable<ApiResponse<UserAccount>> getUserAccount();

    @GET("/my/calls")
    Call<ApiResponse<ListItemData<VideoHistoryInfo>>> getCallHistory(
            @Query("p") int p,
            @Query("pagesize") int pagesize
    );

    @GET("/my/maininfo")
    Observable<ApiResponse<MainInfoModel>> getMainInfo();

    @GET("/advertising")
    Observable<ApiResponse<ListItemData<BannerModel>>> getBanners(@Query("ks") String ks);

    @GET("/reward")
    Observable<ApiResponse<RewardModel>> claimReward(@Query("rewardType") int rewardType);

    @GET("/aliyun/sts")
    Call<ApiResponse<AliyunSTSResponse>> getAliyunSts();

    @POST("/device/token")
    @FormUrlEncoded
    Observable<ApiResponse<String>> uploadDeviceToken(@Field("token") String token);

    @GET("/tencent/tlssig")
    Observable<ApiResponse<TimTokenModel>> getTimToken();

    @GET("/chat/config")
    Observable<ApiResponse<ChatConfig>> getChatConfig();

    @POST("/task/do")
    @FormUrlEncoded
    Observable<ApiResponse<String>> doTask(@Field("taskid") String taskid);

    /**
     * The GET reads the watch-ad configuration; the POST to the same path below returns the same
     * AdConfig type.
     */
    @GET("/task/watchad")
    Observable<ApiResponse<AdConfig>> getWatchAdConfig();

    @POST("/task/watchad")
    Observable<ApiResponse<AdConfig>> claimWatchAdReward();

    /**
     * Each map entry becomes one form field; Retrofit throws on a null map, key or value.
     */
    @FormUrlEncoded
    @POST("/my/profile")
    Observable<ApiResponse<String>> updateProfile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/donotdisturb")
    Observable<ApiResponse<String>> setDoNotDisturb(@Field("switch") String value);

    // 获取假视频列表
    @GET("/robot/medias")
    Observable<ApiResponse<ArrayList<FakeVideoCall>>> getFakeVideoCalls();

    @GET("/robot/aiam/speechs")
    Observable<ApiResponse<ListItemData<FakeScript>>> getSpeechScripts(@Query("uid") String uid);

    /**
     * Despite the get prefix, this method and the show one below are form POSTs that carry the
     * uid, and both decode into Balance.
     */
    @FormUrlEncoded
    @POST("/my/oncams")
    Observable<ApiResponse<Balance>> getOnCamBalance(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("/my/show")
    Observable<ApiResponse<Balance>> getShowBalance(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("/firebase/rewarded-referral")
    Observable<ApiResponse<String>> reportRewardedReferral(@Field("params") String params);
}
