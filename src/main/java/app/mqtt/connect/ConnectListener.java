package app.mqtt.connect;

import app.resources.AppGlobals;
import app.log.Logger;
import app.chat.message.state.ConnectStatus;

import ai.ralnerel.eachchat.android.im.mqtt.MQTTManager;

import org.eclipse.paho.client.mqttv3.MqttException;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.greenrobot.eventbus.EventBus;

/**
 * Success and failure hooks for a connect attempt. A failure hands off to the manager's reconnect.
 */
public class ConnectListener implements IMqttActionListener {
    public final MQTTManager manager;

    public ConnectListener(MQTTManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Logger.info(MQTTManager.getTag(manager), "onSuccess");
        // The status is set first, and only for the manager's current client: a result that comes
        // after disconnect is dropped. It is set before the reconnect flag is cleared, so the retry
        // loop sees Connected and stops.
        if (!MQTTManager.setConnectStatus(manager, asyncActionToken.getClient(), MQTTManager.ConnectStatus.Connected)) {
            return;
        }
        try {
            if (MQTTManager.getClient(manager) != null) {
                // A failure of this call is handled as a failed connect, so a reconnect follows.
                MQTTManager.getClient(manager).subscribe(AppGlobals.getUserId(), 2);
            }
        } catch (MqttException e) {
            e.printStackTrace();
            onFailure(asyncActionToken, e);
            return;
        }

        if (MQTTManager.getConnectCallback(manager) != null) {
            MQTTManager.getConnectCallback(manager).onSuccess();
        }

        EventBus.getDefault().post(new ConnectStatus(0, true));
        MQTTManager.getReconnectFlag(manager).set(false);
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        Logger.info(MQTTManager.getTag(manager), "onFailure");
        exception.printStackTrace();
        // Marks ConnectError before reconnecting, so the retry loop's status check allows a new
        // attempt; a failure of a client that disconnect has dropped is not reported or retried.
        if (!MQTTManager.setConnectStatus(manager, asyncActionToken.getClient(), MQTTManager.ConnectStatus.ConnectError)) {
            return;
        }
        if (MQTTManager.getConnectCallback(manager) != null) {
            MQTTManager.getConnectCallback(manager).onError(100);
        }

        EventBus.getDefault().post(new ConnectStatus(1));
        manager.reconnect();
    }
}
