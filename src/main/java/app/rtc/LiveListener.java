/*
 * Callbacks fired when the local user or a remote user joins or leaves a channel.
 */
package app.rtc;

import com.cysator.duha.module.live.viewmodel.CallEnd;

/**
 * Live callback listener
 */
public interface LiveListener {

    void onLocalUserJoin(String uid);

    void onRemoteUserJoin(String uid);

    void onRemoteUserLeave(String uid);

    void onLocalUserLeave(String uid, CallEnd callEnd);
}
