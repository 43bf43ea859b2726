/*
 * Listener to which MqttHelper hands each incoming message with its topic.
 */
package ai.ralnerel.eachchat.android.im.mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public interface IMessageArrived {

    void messageArrived(String s, MqttMessage mqttMessage);
}
