/*
 * Retrofit bindings for one-to-one video calls: creating a call; starting, joining, syncing,
 * leaving, cancelling, refusing or ending it; accepting and hanging up robot calls; and fetching
 * an Agora RTM token. Apart from creation, each call-control request identifies the call only by
 * its channel string, while the robot requests use a robot id. Every method except the token fetch
 * is a form-encoded POST, and all return Observables.
 */
package app.api;

import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.model.call.CreateVideoCallModel;
import com.cysator.duha.data.model.call.EndVideoCallModel;
import com.cysator.duha.data.model.call.RtmTokenModel;
import com.cysator.duha.data.model.call.SyncVideoCallModel;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VideoCallApi {

    /**
     * raise_type is an int and is always sent; a null uid is left out of the form.
     */
    @FormUrlEncoded
    @POST("/chat/video/call")
    Observable<ApiResponse<CreateVideoCallModel>> createVideoCall(
            @Field("uid") String uid,
            @Field("raise_type") int raiseType
    );
    @FormUrlEncoded
    @POST("/chat/video/start")
    Observable<ApiResponse<SyncVideoCallModel>> startVideoCall(@Field("channel") String channel);

    /**
     * Only the end request takes a second field besides the channel, the int type.
     */
    @FormUrlEncoded
    @POST("/chat/video/end")
    Observable<ApiResponse<EndVideoCallModel>> endVideoCall(
            @Field("channel") String channel,
            @Field("type") int type
    );

    @FormUrlEncoded
    @POST("/chat/video/leave")
    Observable<ApiResponse<String>> leaveVideoCall(@Field("channel") String channel);

    @FormUrlEncoded
    @POST("/chat/video/join")
    Observable<ApiResponse<String>> joinVideoCall(@Field("channel") String channel);

    @FormUrlEncoded
    @POST("/chat/video/cancel")
    Observable<ApiResponse<String>> cancelVideoCall(@Field("channel") String channel);

    @FormUrlEncoded
    @POST("/chat/video/refuse")
    Observable<ApiResponse<String>> refuseVideoCall(@Field("channel") String channel);

    /**
     * The start and sync requests both decode into SyncVideoCallModel.
     */
    @FormUrlEncoded
    @POST("/chat/video/sync")
    Observable<ApiResponse<SyncVideoCallModel>> syncVideoCall(@Field("channel") String channel);

    @FormUrlEncoded
    @POST("/robot/vv/accept")
    Observable<ApiResponse<String>> acceptRobotCall(@Field("robotid") String robotId);

    @FormUrlEncoded
    @POST("/robot/vv/hangup")
    Observable<ApiResponse<String>> hangupRobotCall(@Field("robotid") String robotId);

    @GET("/agora/rtm/token")
    Observable<ApiResponse<RtmTokenModel>> getRtmToken();
}
