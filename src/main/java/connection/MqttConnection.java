package connection;

/** A client connection made by app.mqtt.MqttClientFactory. */
public interface MqttConnection {
}
