package app.mqtt.connect;

import com.blankj.utilcode.util.NetworkUtils;

import ai.ralnerel.eachchat.android.im.mqtt.MQTTManager;

import android.util.Log;

/**
 * Retries the connection with growing delays until the manager reports Connected or the client is
 * gone.
 */
public class ReconnectThread extends Thread {
    public final MQTTManager manager;

    public ReconnectThread(MQTTManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        super.run();
        while (MQTTManager.getConnectStatus(manager) != MQTTManager.ConnectStatus.Connected) {
            // step up to the next retry interval until the last one is reached
            if (MQTTManager.getRetryIndex(manager) < MQTTManager.getRetryIntervals(manager).length - 1) {
                MQTTManager.increaseRetryIndex(manager);
            }
            Log.e("------>", "time:" + MQTTManager.getRetryIntervals(manager)[MQTTManager.getRetryIndex(manager)] * 1000);
            try {
                // Intervals are in seconds, so an entry of 5 sleeps 5000 ms.
                Thread.sleep(MQTTManager.getRetryIntervals(manager)[MQTTManager.getRetryIndex(manager)] * 1000);
                // Skips the attempt when there is no network or a connect is already in progress,
                // so a second attempt is not started, and when disconnect has dropped the client
                // (an attempt would make a new one, and the loop below would never see it gone).
                if (MQTTManager.getClient(manager) != null && NetworkUtils.isConnected() && MQTTManager.getConnectStatus(manager) != MQTTManager.ConnectStatus.Connected && MQTTManager.getConnectStatus(manager) != MQTTManager.ConnectStatus.Connecting) {
                    manager.connect();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt clears the reconnect flag but keeps looping while not connected.
                MQTTManager.getReconnectFlag(manager).set(false);
                continue;
            }
            // Retrying goes on while a client exists. Once it is null, the flag is cleared and the
            // loop stops.
            if (MQTTManager.getClient(manager) != null) {
                continue;
            }
            MQTTManager.getReconnectFlag(manager).set(false);
            break;
        }
    }
}
