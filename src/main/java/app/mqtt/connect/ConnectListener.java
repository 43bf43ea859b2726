package app.mqtt.connect;

import app.resources.AppGlobals;
import app.log.Logger;
import app.event.ConnectStatusEvent;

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
        try {
            if (MQTTManager.getClient(manager) != null) {
                // A failure of this call is only logged, and the connection is still reported as
                // successful below.
                MQTTManager.getClient(manager).subscribe(AppGlobals.getUserId(), 2);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }

        if (MQTTManager.getConnectCallback(manager) != null) {
            MQTTManager.getConnectCallback(manager).onSuccess();
        }

        // The status is set before the reconnect flag is cleared, so the retry loop sees Connected
        // and stops.
        MQTTManager.setConnectStatus(manager, MQTTManager.ConnectStatus.Connected);
        EventBus.getDefault().post(new ConnectStatusEvent(0, true));
        MQTTManager.getReconnectFlag(manager).set(false);
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        Logger.info(MQTTManager.getTag(manager), "onFailure");
        exception.printStackTrace();
        if (MQTTManager.getConnectCallback(manager) != null) {
            MQTTManager.getConnectCallback(manager).onError(100);
        }

        // Marks ConnectError before reconnecting, so the retry loop's status check allows a new
        // attempt.
        MQTTManager.setConnectStatus(manager, MQTTManager.ConnectStatus.ConnectError);
        EventBus.getDefault().post(new ConnectStatusEvent(1));
        manager.reconnect();
    }
}
