package persistence;

import org.eclipse.paho.client.mqttv3.MqttClientPersistence;

/** The message store an app.mqtt.MqttClientFactory client is created with. */
public interface MqttPersistence extends MqttClientPersistence {
}
