/*
 * Receives anchor-state events from MqttClientService and passes each message's anchor id, state
 * and union code to every callback registered in AnchorConnection; once the client reports it is
 * connected, it subscribes to the anchor state topics.
 */
package app.core;

import com.cysator.duha.app.service.MqttClientService;
import com.cysator.duha.data.model.anchor.AnchorStateMsg;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AnchorStateDispatcher implements MqttClientService.AnchorStateListener {
    AnchorStateDispatcher() {
    }

    @Override
    public void onAnchorState(AnchorStateMsg stateMsg) {
        Intrinsics.checkNotNullParameter(stateMsg, "stateMsg");
        // With no callbacks the message is dropped without its fields being checked; otherwise a
        // null anchorId or unionCode throws at the first callback, before any is notified.
        for (AnchorConnection.AnchorStateCallback anchorStateCallback : (CopyOnWriteArrayList<AnchorConnection.AnchorStateCallback>) AnchorConnection.getCallbacks()) {
            String anchorId = stateMsg.anchorId;
            Intrinsics.checkNotNullExpressionValue(anchorId, "stateMsg.anchorId");
            int state = stateMsg.state;
            String unionCode = stateMsg.unionCode;
            Intrinsics.checkNotNullExpressionValue(unionCode, "stateMsg.unionCode");
            anchorStateCallback.onAnchorStateUpdate(anchorId, state, unionCode);
        }
    }

    @Override
    public void onConnected() {
        MqttClientService service = AnchorConnection.getService();
        if (service != null) {
            // The trailing # is the MQTT multi-level wildcard, matching every topic under
            // anchor/state.
            service.subscribe("anchor/state/#");
        }
    }
}
