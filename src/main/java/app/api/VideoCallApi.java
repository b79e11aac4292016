package app.api;

import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.model.call.CreateVideoCallModel;
import com.cysator.duha.data.model.call.EndVideoCallModel;
import com.cysator.duha.data.model.call.RtmTokenModel;
import com.cysator.duha.data.model.call.SyncVideoCallModel;

import io.reactivex.rxjava3.core.u5e4a;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Call-lifecycle endpoints after creation take the channel string; robot endpoints take a robot id
 * instead.
 */
public interface VideoCallApi {

    /**
     * raiseType is sent under the wire key "raise_type".
     */
    @FormUrlEncoded
    @POST("/chat/video/call")
    u5e4a<ApiResponse<CreateVideoCallModel>> createVideoCall(
            @Field("uid") String uid,
            @Field("raise_type") int raiseType
    );
    @FormUrlEncoded
    @POST("/chat/video/start")
    u5e4a<ApiResponse<SyncVideoCallModel>> startVideoCall(@Field("channel") String channel);

    /**
     * type goes out as an int form field alongside the channel.
     */
    @FormUrlEncoded
    @POST("/chat/video/end")
    u5e4a<ApiResponse<EndVideoCallModel>> endVideoCall(
            @Field("channel") String channel,
            @Field("type") int type
    );

    @FormUrlEncoded
    @POST("/chat/video/leave")
    u5e4a<ApiResponse<String>> leaveVideoCall(@Field("channel") String channel);

    @FormUrlEncoded
    @POST("/chat/video/join")
    u5e4a<ApiResponse<String>> joinVideoCall(@Field("channel") String channel);

    @FormUrlEncoded
    @POST("/chat/video/cancel")
    u5e4a<ApiResponse<String>> cancelVideoCall(@Field("channel") String channel);

    @FormUrlEncoded
    @POST("/chat/video/refuse")
    u5e4a<ApiResponse<String>> refuseVideoCall(@Field("channel") String channel);

    @FormUrlEncoded
    @POST("/chat/video/sync")
    u5e4a<ApiResponse<SyncVideoCallModel>> syncVideoCall(@Field("channel") String channel);

    /**
     * Robot calls are keyed by "robotid", not by a channel.
     */
    @FormUrlEncoded
    @POST("/robot/vv/accept")
    u5e4a<ApiResponse<String>> acceptRobotCall(@Field("robotid") String robotId);

    @FormUrlEncoded
    @POST("/robot/vv/hangup")
    u5e4a<ApiResponse<String>> hangupRobotCall(@Field("robotid") String robotId);

    @GET("/agora/rtm/token")
    u5e4a<ApiResponse<RtmTokenModel>> getRtmToken();
}
