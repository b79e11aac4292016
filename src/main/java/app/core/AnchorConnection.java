/*
 * Keeps one process-wide binding to MqttClientService and a list of AnchorStateCallback listeners.
 * bind starts the binding; when it connects, the binder's service is stored and given a new
 * AnchorStateDispatcher, which passes anchor-state messages on to the registered callbacks. unbind
 * drops the stored service, unbinds and empties the list, so callbacks must be added again after
 * the next bind.
 */
package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cysator.duha.app.service.MqttClientService;
import com.cysator.duha.module.home.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;
import binder.LocalBinder;

public final class AnchorConnection {
    public static final AnchorConnection instance;
    private static MqttClientService service;
    /**
     * Copy-on-write so AnchorStateDispatcher can iterate while callbacks are added or removed;
     * each iteration sees a snapshot and never throws ConcurrentModificationException.
     */
    private static final CopyOnWriteArrayList<AnchorStateCallback> callbacks;
    private static final ServiceConnection connection;

    private AnchorConnection() {
    }

    public final void bind(MainActivity homeActivity) {
        Intrinsics.checkNotNullParameter(homeActivity, "homeActivity");
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not running; the
        // connection result arrives later in onServiceConnected.
        homeActivity.bindService(new Intent(homeActivity, MqttClientService.class), connection, 1);
    }

    public final void unbind(MainActivity homeActivity) {
        Intrinsics.checkNotNullParameter(homeActivity, "homeActivity");
        // Cleared here because onServiceDisconnected is not called for an unbind the app requests
        // itself.
        service = null;
        homeActivity.unbindService(connection);
        callbacks.clear();
    }

    public final void addCallback(AnchorStateCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Duplicates are ignored, so a callback added twice is still notified once per message.
        if (callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
    }

    public final void removeCallback(AnchorStateCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        callbacks.remove(callback);
    }

    static {
        AnchorConnection anchorConnectionInstance = new AnchorConnection();
        instance = anchorConnectionInstance;
        callbacks = new CopyOnWriteArrayList<>();
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                AnchorConnection anchorConnection = AnchorConnection.instance;
                // A binder that is not a LocalBinder leaves the service null, and then no listener
                // is installed.
                AnchorConnection.setService((iBinder instanceof LocalBinder ? (LocalBinder) iBinder : null) != null ? ((LocalBinder) iBinder).getService() : null);
                MqttClientService mqttClientService = AnchorConnection.getService();
                if (mqttClientService != null) {
                    // The service is stored before the listener is set, so the dispatcher's
                    // onConnected can find it through getService.
                    mqttClientService.setListener(new AnchorStateDispatcher());
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                MqttClientService mqttClientService = AnchorConnection.getService();
                if (mqttClientService != null) {
                    mqttClientService.subscribe("anchor/state/#");
                }
                AnchorConnection.getCallbacks().clear();
            }
        };
    }

    public static final CopyOnWriteArrayList getCallbacks() {
        return callbacks;
    }

    public static final void setService(MqttClientService newService) {
        service = newService;
    }

    public static final MqttClientService getService() {
        return service;
    }

    public interface AnchorStateCallback {
        void onAnchorStateUpdate(String anchorId, int state, String unionCode);
    }
}
