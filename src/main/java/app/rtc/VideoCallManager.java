/*
 * Owns the app's single RTC engine and turns its callbacks into LiveListener events. init must run
 * first: it creates and configures the engine and registers this object as its event handler, and
 * until it succeeds each engine call here is skipped. joinChannel and leaveChannel store the
 * current channel and the reason for ending in static fields, and the callbacks read them back. A
 * join or rejoin for a different channel is left at once, and a leave is reported to every
 * listener with the stored reason. Local joins and leaves go to all listeners, while a remote
 * user's join or leave goes only to the listener registered under that user's id.
 */
package app.rtc;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.module.live.viewmodel.CallEnd;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

import logging.Logger;

/**
 * A singleton reached through INSTANCE: the constructor is private and all state is static, so
 * every caller shares one engine, one channel and one listener map.
 */
public final class VideoCallManager extends RtcEventHandler {

    /**
     * Null until init succeeds; every method copies it into a local and skips the engine call when
     * it is null.
     */
    private static RtcEngine rtcEngine;
    /**
     * Keyed by user id string, so adding under an existing id replaces the earlier listener, while
     * one listener may be stored under several ids.
     */
    private static ConcurrentHashMap<String, LiveListener> listeners = new ConcurrentHashMap<>();
    /**
     * Set by joinChannel before joining and cleared by leaveChannel and reset; the join callbacks
     * compare against it to drop stale channels.
     */
    private static String currentChannel;
    /**
     * The reason handed to listeners in onLeaveChannel; it is written before the engine leaves,
     * and reset sets it to null.
     */
    private static CallEnd lastCallEnd;
    public static final VideoCallManager INSTANCE = new VideoCallManager();

    private VideoCallManager() {}

    @Override
    public void onConnectionStateChanged(int state, int reasonCode) {
        super.onConnectionStateChanged(state, reasonCode);
        // A server ban ends the call through the normal leave path, so listeners get
        // onLocalUserLeave with ERR_SERVER_BAN when onLeaveChannel fires.
        if (reasonCode == Constants.CONNECTION_CHANGED_BANNED_BY_SERVER) {
            leaveChannel(CallEnd.ERR_SERVER_BAN);
        }
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        super.onRtcStats(stats);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
        // A success for a channel other than currentChannel makes the engine leave again, for
        // example when leaveChannel has already nulled it; listeners are still told of the local
        // join below.
        if (!Objects.equals(channel, currentChannel)) {
            RtcEngine engine = rtcEngine;
            if (engine != null) {
                engine.leaveChannel();
            }
        }
        for (Map.Entry<String, LiveListener> entry : listeners.entrySet()) {
            // The id sent comes from UserCenter, not from the uid argument, and it goes to every
            // listener whatever its key.
            entry.getValue().onLocalUserJoin(UserCenter.getUserId());
        }
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onRejoinChannelSuccess(channel, uid, elapsed);
        if (!Objects.equals(channel, currentChannel)) {
            RtcEngine engine = rtcEngine;
            if (engine != null) {
                engine.leaveChannel();
            }
        }
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        super.onLeaveChannel(stats);
        for (Map.Entry<String, LiveListener> entry : listeners.entrySet()) {
            // Every listener receives the stored reason; if the leave was triggered by reset, that
            // reason is null.
            entry.getValue().onLocalUserLeave(UserCenter.getUserId(), lastCallEnd);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        //Administrator admission
        if (8888 <= uid && uid < 10000) {
            Logger.d("VideoCallViewModel", "onUserJoined: administrator enter");
            return;
        }
        // Uids 8888 to 9999 have already returned above. Any other uid is turned back into a
        // string to match the listener keys, so uid 10001 looks up "10001", and the event is
        // dropped if no listener is registered under it.
        String user = String.valueOf(uid);
        LiveListener liveListener = listeners.get(user);
        if (liveListener != null) {
            liveListener.onRemoteUserJoin(user);
        }
    }

    @Override
    public void onUserOffline(int uid, int reasonCode) {
        super.onUserOffline(uid, reasonCode);
        //Administrator exit
        if (8888 <= uid && uid < 10000) {
            Logger.d("VideoCallViewModel", "onUserOffline: administrator exit");
            return;
        }
        String user = String.valueOf(uid);
        LiveListener liveListener = listeners.get(user);
        if (liveListener != null) {
            liveListener.onRemoteUserLeave(user);
        }
    }

    public final void addListener(String uid, LiveListener liveListener) {
        listeners.put(uid, liveListener);
    }

    public final void removeListener(LiveListener iLiveListener) {
        // Scans every entry because the map is keyed by id, and removes each entry holding this
        // listener; ConcurrentHashMap's iterator allows removal while callbacks iterate.
        Iterator<Map.Entry<String, LiveListener>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, LiveListener> entry = iterator.next();
            if (Objects.equals(entry.getValue(), iLiveListener)) {
                iterator.remove();
            }
        }
    }

    /**
     * Config rtc
     */
    public final void init(Context context) {
        try {
            // Passing this makes the overrides in this class the engine's event handler.
            RtcEngine engine = RtcEngine.create(context, "YOUR_AGORA_APP_ID", this);
            //Enable video
            engine.enableVideo();

            //Set the audio quality
            engine.setAudioProfile(0, 3);
            //Video beautification
            engine.setBeautyEffectOptions(true, new BeautyOptions(
                    BeautyOptions.LIGHTENING_CONTRAST_HIGH,
                    0.6F,
                    0.8F,
                    0.7F,
                    0.3F));
            //Fall back to audio only on a poor network
            engine.setRemoteSubscribeFallbackOption(Constants.STREAM_FALLBACK_OPTION_AUDIO_ONLY);
            engine.setLocalPublishFallbackOption(Constants.STREAM_FALLBACK_OPTION_AUDIO_ONLY);
            //Resolution, frame rate and bitrate
            engine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_480x360,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    VideoEncoderConfiguration.STANDARD_BITRATE,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
            //Set channel profiles
            engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            //Set the broadcaster role
            engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            // The engine is stored only after every setting has been applied; if any step throws,
            // rtcEngine keeps its previous value and the exception is only logged.
            rtcEngine = engine;
        } catch (Exception e) {
            Logger.d("VideoCallViewModel", "init rtc error");
        }
    }

    /**
     * Create a local preview view; null when the local user id is not numeric
     */
    public final View setupLocalView(Context context, boolean startPreview) {
        //Create a local preview view
        TextureView textureView = RtcEngine.CreateTextureView(context);
        // A user id such as "42" becomes 42; one such as "abc" becomes null, and the method then
        // returns null.
        Integer localUid = StringsKt.toIntOrNull(UserCenter.getUserId());
        if (localUid == null) {
            return null;
        }
        Integer resultCode = null;
        RtcEngine engine = rtcEngine;
        if (engine != null) {
            resultCode = engine.setupLocalVideo(new VideoCanvas(textureView, Constants.RENDER_MODE_HIDDEN, localUid));
        }
        // The preview starts only when startPreview is true and the canvas was bound with result
        // 0; with no engine, resultCode stays null and the view is returned unbound.
        if (resultCode != null && resultCode.intValue() == 0 && startPreview) {
            RtcEngine previewEngine = rtcEngine;
            if (previewEngine != null) {
                previewEngine.startPreview();
            }
        }
        Logger.d("VideoCallViewModel", "setUpLocalView: resultCode=" + resultCode);
        return textureView;
    }

    // Bridge for callers that omit startPreview (bit 2 of the mask), which then defaults to true
    public static View setupLocalView$default(VideoCallManager manager, Context context, boolean startPreview, int mask, Object marker) {
        // For example, mask 2 gives true and mask 0 keeps startPreview; marker is not read.
        return manager.setupLocalView(context, (mask & 2) != 0 ? true : startPreview);
    }

    /**
     * Create a view for a remote user; null when the user id is not numeric
     */
    public final View setupRemoteView(Context context, String userId) {
        //Create a remote user view
        TextureView textureView = RtcEngine.CreateTextureView(context);
        Integer remoteUid = StringsKt.toIntOrNull(userId);
        if (remoteUid == null) {
            return null;
        }
        RtcEngine engine = rtcEngine;
        // The result code is only logged; the view is returned whether binding succeeded, failed
        // or was skipped because there is no engine.
        Integer resultCode = engine != null
                ? Integer.valueOf(engine.setupRemoteVideo(new VideoCanvas(textureView, Constants.RENDER_MODE_HIDDEN, remoteUid)))
                : null;
        Logger.d("VideoCallViewModel", "setupRemoteView: resultCode=" + resultCode);
        return textureView;
    }

    /**
     * The user joins the channel and enables the video
     */
    public final boolean joinChannel(String channelId, String token) {
        Integer localUid = StringsKt.toIntOrNull(UserCenter.getUserId());
        if (localUid == null) {
            return false;
        }
        // Recorded before the join so the success callback matches it; it is set even when no
        // engine exists and the method then returns false.
        currentChannel = channelId;
        RtcEngine engine = rtcEngine;
        Integer resultCode = null;
        if (engine != null) {
            // Passes the token, the channel id, an extra info string and the numeric local uid;
            // user id "42" joins as uid 42.
            resultCode = engine.joinChannel(token, channelId, "Syritra", localUid);
        }
        Logger.d("VideoCallViewModel", "joinChannel: resultCode=" + resultCode);
        // False when the user id is not numeric, the engine is missing or the join call returned
        // non-zero.
        return resultCode != null && resultCode.intValue() == 0;
    }

    /**
     * The user left the channel
     */
    public final boolean leaveChannel(CallEnd callEnd) {
        lastCallEnd = callEnd;
        // Cleared here so that a late join or rejoin success for the old channel makes the
        // callbacks leave again.
        currentChannel = null;
        RtcEngine engine = rtcEngine;
        if (engine != null) {
            // The preview stops even if no channel was joined; the result is true only when an
            // engine exists and leaveChannel returns 0.
            engine.stopPreview();
        }
        Integer resultCode = null;
        RtcEngine leaveEngine = rtcEngine;
        if (leaveEngine != null) {
            resultCode = leaveEngine.leaveChannel();
        }
        Logger.d("VideoCallViewModel", "leaveChannel: resultCode=" + resultCode);
        return resultCode != null && resultCode.intValue() == 0;
    }

    public final void reset() {
        // Clearing the reason first means listeners get a null CallEnd for any leave that this
        // method triggers.
        lastCallEnd = null;
        if (currentChannel != null) {
            RtcEngine engine = rtcEngine;
            if (engine != null) {
                engine.leaveChannel();
            }
        }
        RtcEngine engine = rtcEngine;
        if (engine != null) {
            // Sets the camera back to the front one with automatic output preference, whatever
            // switchCamera left it on.
            engine.setCameraCapturerConfiguration(new CameraCapturerConfiguration(
                    CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_AUTO,
                    CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT));
        }
        RtcEngine previewEngine = rtcEngine;
        if (previewEngine != null) {
            previewEngine.stopPreview();
        }
        // This clear comes last because the check above needs the old value to decide whether to
        // leave.
        currentChannel = null;
    }

    /**
     * Switch camera
     */
    public final void switchCamera() {
        RtcEngine engine = rtcEngine;
        if (engine != null) {
            // Does nothing until init has succeeded.
            engine.switchCamera();
        }
    }
}
