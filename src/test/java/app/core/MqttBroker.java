/*
 * Runs an in-memory Moquette broker on a loopback port fixed once per instance, so it can be
 * stopped and restarted on the address the app was given. Its intercept handler counts connections
 * and subscriptions in atomic counters that tests poll. publish sends one message through a
 * short-lived Paho client.
 */
package app.core;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import java.net.ServerSocket;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/** A real MQTT broker (Moquette) on loopback for tests; MqttClientService finds it through the duha.mqtt.url setting. */
public final class MqttBroker {
    private final Server server = new Server();
    private final AtomicInteger subscriptions = new AtomicInteger();
    private final AtomicInteger connections = new AtomicInteger();
    final int port;

    public MqttBroker() throws Exception {
        // Port 0 lets the system pick a free port. The socket is closed at once so the broker can
        // bind that port later.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Set before any service is built, so the client reads this broker's address even while
        // the broker is down.
        System.setProperty("duha.mqtt.url", url());
    }

    public String url() {
        return "tcp://127.0.0.1:" + port;
    }

    public MqttBroker start() throws Exception {
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(port));
        // Opens only the plain TCP listener, lets clients connect without credentials, and keeps
        // no state between starts.
        config.setProperty("websocket_port", "disabled");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        // A new handler is registered on each start, but the counters are fields, so counts carry
        // across restarts. This is what lets a test wait for more than one subscription.
        server.startServer(new MemoryConfig(config), List.of(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "test";
            }

            @Override
            public void onConnect(InterceptConnectMessage message) {
                connections.incrementAndGet();
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage message) {
                subscriptions.incrementAndGet();
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        }));
        return this;
    }

    public int subscriptions() {
        return subscriptions.get();
    }

    public int connections() {
        return connections.get();
    }

    public void stop() {
        server.stopServer();
    }

    /** Publishes as the app's server does when an anchor's state changes. */
    public void publish(String topic, String json) throws Exception {
        MqttClient client = new MqttClient(url(), MqttClient.generateClientId(), new MemoryPersistence());
        // connect blocks until connected, so publishing to a stopped broker throws.
        client.connect();
        // QoS 2 and not retained, so a client that subscribes afterwards does not receive it.
        client.publish(topic, json.getBytes("UTF-8"), 2, false);
        client.disconnect();
        client.close();
    }
}
