package app.mqtt.connect;

import app.resources.AppGlobals;
import app.log.Logger;
import app.client.core.mobile.messaging.event.ConnectStatusEvent;

import ai.ralnerel.eachchat.android.im.mqtt.MQTTManager;

import org.eclipse.paho.client.mqttv3.MqttException;

import q.d.a.b.a.b_2;
import q.d.a.b.a.f_2;
import q.e.a.e_2;

/**
 * Success and failure hooks for a connect attempt. A failure hands off to the manager's reconnect.
 */
public class ConnectListener implements b_2 {
    public final MQTTManager manager;

    public ConnectListener(MQTTManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(f_2 asyncActionToken) {
        Logger.info(MQTTManager.getTag(manager), "onSuccess");
        try {
            if (MQTTManager.getClient(manager) != null) {
                // A failure of this call is only logged, and the connection is still reported as
                // successful below.
                MQTTManager.getClient(manager).a(AppGlobals.getUserId(), 2);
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
        e_2.b().b(new ConnectStatusEvent(0, true));
        MQTTManager.getReconnectFlag(manager).set(false);
    }

    @Override
    public void a(f_2 asyncActionToken, Throwable exception) {
        Logger.info(MQTTManager.getTag(manager), "onFailure");
        exception.printStackTrace();
        if (MQTTManager.getConnectCallback(manager) != null) {
            MQTTManager.getConnectCallback(manager).onError(100);
        }

        // Marks ConnectError before reconnecting, so the retry loop's status check allows a new
        // attempt.
        MQTTManager.setConnectStatus(manager, MQTTManager.ConnectStatus.ConnectError);
        e_2.b().b(new ConnectStatusEvent(1));
        manager.reconnect();
    }
}
