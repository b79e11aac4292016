/*
 * Runs an Android bound service that keeps one MQTT client connected to a broker and turns anchor
 * state messages into calls on a listener. Binding creates the client, queues a connect on a
 * three-thread executor and returns a binder; the caller then sets a listener and queues subscribe
 * or unsubscribe calls on the same executor. Incoming messages are parsed from JSON on the
 * client's callback thread and, like the connected event, posted to the main thread, where
 * whichever listener is set at that moment receives them. Unbind and destroy detach the callback
 * handler and the listener, then queue a disconnect that queues itself again on most failures.
 */
package com.cysator.duha.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.cysator.duha.data.model.anchor.AnchorStateMsg;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.random.Random;
import kotlin.text.StringsKt;

import logging.Logger;
import codec.StringDecoder;
import binder.LocalBinder;
import kotlin.text.Charsets;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import org.eclipse.paho.client.mqttv3.MqttException;

import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * The Mqtt client service that handles topic subscriptions and the messages received from the server.
 */
public final class MqttClientService extends Service {
    /**
     * Decoded once when the class loads; onBind uses it only when it is not empty and otherwise
     * falls back to the system property.
     */
    @Deprecated
    private static final String serverUri = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Replaced on every bind and set to null by a successful disconnect; each queued task checks
     * it for null before use.
     */
    private MqttClient mqttClient;
    /**
     * Read on the main thread when a posted notification runs, so a listener cleared by unbind or
     * destroy also drops notifications already queued.
     */
    private AnchorStateListener listener;
    /**
     * Connect, subscribe, unsubscribe, disconnect and retry tasks all run here, keeping the
     * blocking client calls off the caller's thread.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        try {
            String clientId = MqttClient.generateClientId();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The client keeps in-flight state in memory only, so nothing survives the process.
            mqttClient = new MqttClient(serverUri.isEmpty() ? System.getProperty("duha.mqtt.url", "tcp://127.0.0.1:1883") : serverUri, clientId, new MemoryPersistence());
            mqttClient.setCallback(new MqttCallbackHandler());

            // Only queues the connect, so the binder is returned before the broker has answered.
            connect();
            return new LocalBinder(this);
        } catch (Throwable e) {
            // the client's checked exceptions are passed on unchanged
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Detaching comes before the queued disconnect: the handler's connectionLost queues a new
        // connect, and the listener is where notifications go.
        if (mqttClient != null) mqttClient.setCallback(null);
        listener = null;
        disconnectAsync();
        // The queued disconnect still runs; nothing new is taken after it.
        executor.shutdown();
        // Drops notifications already posted to the main thread but not yet run.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mqttClient != null) mqttClient.setCallback(null);
        listener = null;
        disconnectAsync();
        // The Service default result is returned, so a later bind goes through onBind again and
        // builds a new client.
        return super.onUnbind(intent);
    }

    public void setListener(AnchorStateListener listener) {
        this.listener = listener;
    }

    public AnchorStateListener getListener() {
        return listener;
    }

    /**
     * Returns at once; a failure is only logged by subscribeTopic, never reported to the caller.
     */
    public void subscribe(final String topic) {
        executor.execute(() -> subscribeTopic(topic));
    }

    public void unsubscribe(final String topic) {
        executor.execute(() -> unsubscribeTopic(topic));
    }

    private void connect() {
        /* MQTT broker connect */
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("");
        options.setPassword("".toCharArray());
        options.setConnectionTimeout(15); // seconds
        options.setKeepAliveInterval(30); // seconds
        // With a clean session the broker keeps no subscriptions across connections, so topics
        // must be subscribed again after every connect, which is what the onConnected notification
        // allows.
        options.setCleanSession(true);
        executor.execute(() -> connectWithRetry(options));
    }

    private void disconnectAsync() {
        executor.execute(() -> disconnectClient());
    }

    private void connectWithRetry(MqttConnectOptions options) {
        try {
            if (mqttClient != null) {
                mqttClient.connect(options);
            }
        } catch (MqttException e) {
            // The next attempt runs the whole connect path again after a random delay; LongRange
            // is inclusive, so the wait is anywhere from 3000 to 6000 ms.
            executor.schedule(this::connect, RangesKt.random(new LongRange(3000L, 6000L), Random.Default), TimeUnit.MILLISECONDS);
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getReasonCode() + ")");
        }
    }

    private void subscribeTopic(final String topic) {
        try {
            if (mqttClient != null) {
                // QoS 2: exactly once
                mqttClient.subscribe(topic, 2);
            }
            // Logged even when the client is null and nothing was subscribed.
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + topic);
        } catch (MqttException e) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getReasonCode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + topic);
        }
    }

    private void unsubscribeTopic(final String topic) {
        try {
            if (mqttClient != null) {
                mqttClient.unsubscribe(topic);
            }
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + topic);
        } catch (MqttException e) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getReasonCode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + topic);
        }
    }

    private void disconnectClient() {
        try {
            if (mqttClient != null) {
                mqttClient.disconnect();
            }
            // Cleared only after a disconnect that did not throw, so a failed disconnect leaves
            // the client in place for the next attempt.
            mqttClient = null;
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (MqttException e) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getReasonCode() + ")");
            // A client that is not connected, such as one that never reached the broker, has
            // nothing to disconnect and is only dropped.
            if (e.getReasonCode() == MqttException.REASON_CODE_CLIENT_ALREADY_DISCONNECTED) mqttClient = null;
            else disconnectAsync();
        }
    }

    /**
     * Because T is inferred as RuntimeException at the call site, a checked exception passes
     * without being declared; the return type only lets callers write throw sneakyThrow(e) so the
     * compiler sees no normal return.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Both methods are called on the main thread, through mainHandler.
     */
    public interface AnchorStateListener {
        void onConnected();
        void onAnchorState(AnchorStateMsg stateMsg);
    }

    /**
     * Called by the client on its own threads; work that reaches the listener is posted to the
     * main thread.
     */
    public final class MqttCallbackHandler implements MqttCallbackExtended {
        @Override
        public void connectionLost(Throwable cause) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (cause == null ? null : cause.getMessage()));
            // Connects again as at the start, retrying until the broker answers; connectComplete
            // then subscribes anew.
            connect();
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            // A missing topic, message or payload ends handling without any notification.
            if (topic == null || message == null) return;

            byte[] payload = message.getPayload();
            if (payload.length == 0 ? true : false) return;

            try {
                String msg = new String(message.getPayload(), Charsets.UTF_8);
                if (topic.isEmpty() ? true : false) return;

                if (!topic.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) return;

                // Split keeps every segment, so "/x/y" gives ["", "x", "y"] and the union code is
                // "y", while "x/y" has only two parts and gives null.
                List<String> params = StringsKt.split(topic, new String[]{"/"}, false, 0);
                final String unionCode = params.size() >= 3 ? params.get(2) : null;
                AnchorStateMsg stateMsg = JSON.parseObject(msg, AnchorStateMsg.class);
                if (stateMsg != null && stateMsg.anchorId != null) {
                    // parseBoolean is true only for "true" in any case, so a null or other willMsg
                    // value lets the message through.
                    if (!Boolean.parseBoolean(stateMsg.willMsg)) {
                        stateMsg.unionCode = unionCode;
                        // The parsed object is modified here on the client thread before being
                        // posted, and no other code touches it after the post.
                        mainHandler.post(() -> notifyAnchorState(stateMsg));
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + reconnect);
            // connectComplete only notifies; any new subscriptions after a reconnect must come
            // from the listener's onConnected.
            mainHandler.post(() -> notifyConnected());
        }

        private void notifyConnected() {
            AnchorStateListener listener = getListener();
            if (listener != null) listener.onConnected();
        }

        private void notifyAnchorState(AnchorStateMsg stateMsg) {
            AnchorStateListener listener = getListener();
            if (listener != null) listener.onAnchorState(stateMsg);
        }
    }
}
