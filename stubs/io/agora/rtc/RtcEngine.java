// Stand-in for the Agora RTC 3.x SDK, written for this project: no media flows (no camera, microphone or network). Joining and
// leaving a channel are reported to the event handler on the engine's own thread, as the real engine does; the
// other side's joining and leaving come from peerJoined/peerLeft, which a test or a server stand-in calls.
package io.agora.rtc;

import android.content.Context;
import android.os.SystemClock;
import android.view.TextureView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {
    /** Remote users in each channel, as the peer hooks report them. */
    private static final Map<String, Set<Integer>> peers = new ConcurrentHashMap<>();
    private static final Set<RtcEngine> engines = ConcurrentHashMap.newKeySet();
    /** The engine's event thread: engine calls, peer changes and callbacks all run on it in order. */
    private static final ExecutorService events = Executors.newSingleThreadExecutor(r -> new Thread(r, "rtc-events"));

    private final IRtcEngineEventHandler handler;
    private String channel;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        RtcEngine engine = new RtcEngine(handler);
        engines.add(engine);
        return engine;
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    public static String getErrorDescription(int error) {
        return "error " + error;
    }

    /** For tests and server stand-ins: user uid joins channel; engines in it hear onUserJoined. */
    public static void peerJoined(String channel, int uid) {
        events.execute(() -> {
            if (!peers.computeIfAbsent(channel, c -> ConcurrentHashMap.newKeySet()).add(uid)) return;
            for (RtcEngine engine : engines) {
                if (channel.equals(engine.channel)) engine.handler.onUserJoined(uid, engine.elapsed());
            }
        });
    }

    /** For tests and server stand-ins: user uid leaves channel (reason 0 quit, 1 dropped). */
    public static void peerLeft(String channel, int uid, int reason) {
        events.execute(() -> {
            Set<Integer> users = peers.get(channel);
            if (users == null || !users.remove(uid)) return;
            for (RtcEngine engine : engines) {
                if (channel.equals(engine.channel)) engine.handler.onUserOffline(uid, reason);
            }
        });
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        post(() -> {
            if (channel != null) return;
            channel = channelName;
            joinedAt = SystemClock.elapsedRealtime();
            handler.onJoinChannelSuccess(channelName, optionalUid, 0);
            Set<Integer> users = peers.get(channelName);
            if (users != null) for (int uid : users) if (uid != optionalUid) handler.onUserJoined(uid, 0);
        });
        return 0;
    }

    public int leaveChannel() {
        post(() -> {
            if (channel == null) return;
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
            channel = null;
            handler.onLeaveChannel(stats);
        });
        return 0;
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    private void post(Runnable r) {
        events.execute(r);
    }

    public int enableVideo() {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setRemoteSubscribeFallbackOption(int option) {
        return 0;
    }

    public int setLocalPublishFallbackOption(int option) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }
}
