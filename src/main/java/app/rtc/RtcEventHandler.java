/*
 * Receives RTC engine callbacks and writes one log line for each, with no other effect. Every
 * override calls the superclass first, then logs under the tag VideoCallViewModel. Errors are
 * logged at error level with the engine's text description of the code, warnings at warning level,
 * and everything else at debug level. VideoCallManager overrides several of these methods and
 * calls super, so this logging runs before its own handling. Callbacks that carry stats log only
 * the total duration.
 */
package app.rtc;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import logging.Logger;

/**
 * None of these methods changes engine or application state; each one only forwards to the
 * superclass and logs.
 */
public class RtcEventHandler extends IRtcEngineEventHandler {

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        Logger.d("VideoCallViewModel", "onConnectionLost: ");
    }

    @Override
    public void onConnectionStateChanged(int state, int reasonCode) {
        super.onConnectionStateChanged(state, reasonCode);
        Logger.d("VideoCallViewModel", "onConnectionStateChanged: state=" + state + " reasonCode=" + reasonCode);
    }

    @Override
    public void onError(int errCode) {
        super.onError(errCode);
        // Pairs the numeric code with the engine's own description, so the log can be read without
        // a code table.
        Logger.e("VideoCallViewModel", "onError: errCode=" + errCode + " errMsg=" + RtcEngine.getErrorDescription(errCode));
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
        Logger.d("VideoCallViewModel", "onJoinChannelSuccess: channel=" + channel + " uid=" + uid + " elapsed=" + elapsed);
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        super.onLeaveChannel(stats);
        // Boxing totalDuration lets the conditional yield null when stats is null, so the line
        // reads totalDuration=null instead of throwing.
        Logger.d("VideoCallViewModel",
                "onLeaveChannel: totalDuration=" + (stats != null ? Integer.valueOf(stats.totalDuration) : null));
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onRejoinChannelSuccess(channel, uid, elapsed);
        Logger.d("VideoCallViewModel", "onRejoinChannelSuccess: channel=" + channel + " uid=" + uid + " elapsed=" + elapsed);
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reasonCode, int elapsed) {
        super.onRemoteAudioStateChanged(uid, state, reasonCode, elapsed);
        Logger.d("VideoCallViewModel",
                "onRemoteAudioStateChanged: uid=" + uid + " state=" + state + " reasonCode=" + reasonCode + " elapsed=" + elapsed);
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        Logger.d("VideoCallViewModel",
                "onRemoteVideoStateChanged: uid=" + uid + " state=" + state + " reason=" + reason + " elapsed=" + elapsed);
    }

    @Override
    public void onRequestToken() {
        super.onRequestToken();
        Logger.d("VideoCallViewModel", "onRequestToken: ");
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        super.onRtcStats(stats);
        // Uses the same null guard as onLeaveChannel; a null stats object logs totalDuration=null.
        Logger.d("VideoCallViewModel",
                "onRtcStats: totalDuration=" + (stats != null ? Integer.valueOf(stats.totalDuration) : null));
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
        // Only the fact that expiry is near is logged; the token string itself is left out.
        Logger.d("VideoCallViewModel", "onTokenPrivilegeWillExpire: ");
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        Logger.d("VideoCallViewModel", "onUserJoined: uid=" + uid + " elapsed:" + elapsed);
    }

    @Override
    public void onUserOffline(int uid, int reasonCode) {
        super.onUserOffline(uid, reasonCode);
        Logger.d("VideoCallViewModel", "onUserOffline: uid=" + uid + " reasonCode=" + reasonCode);
    }

    @Override
    public void onWarning(int warnCode) {
        super.onWarning(warnCode);
        // Only warnings use warning level, and unlike onError there is no description lookup.
        Logger.w("VideoCallViewModel", "onWarning: warnCode=" + warnCode);
    }
}
