/*
 * Declares how MQTT connections are made: set a server URI, read a set of topics, and create a
 * connection from a URI, a persistence store and a client id.
 */
package app.mqtt;

import connection.MqttConnection;

import java.net.URI;
import java.util.Set;

import org.eclipse.paho.client.mqttv3.MqttException;

import persistence.MqttPersistence;

public interface MqttClientFactory {
    void setServerUri(URI uri) throws IllegalArgumentException;

    Set<String> getTopics();

    MqttConnection createClient(URI uri, MqttPersistence mqttPersistence, String clientId) throws MqttException;
}
