/*
 * Listener that MqttHelper notifies as its connection succeeds, starts or fails.
 */
package ai.ralnerel.eachchat.android.im.mqtt;

public interface IConnectStatus {

    void onConnected();
    void onConnecting();
    void onConnectError();
}
