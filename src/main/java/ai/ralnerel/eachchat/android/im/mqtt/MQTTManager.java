package ai.ralnerel.eachchat.android.im.mqtt;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import app.chat.message.ConnectCallback;
import app.chat.message.ConnectOptions;
import app.log.Logger;
import app.mqtt.connect.ConnectListener;
import app.mqtt.connect.ReconnectThread;
import app.resources.AppGlobals;

import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The MQTT connection of the app: init takes the broker address and credentials, connect opens the
 * connection (ConnectListener subscribes to the user's topic and reports to the callback), and a
 * failed or lost connection is retried by a ReconnectThread with growing pauses until it is up
 * again or disconnect drops the client.
 */
public class MQTTManager implements MqttCallback {

    public enum ConnectStatus {
        NotConnected,
        Connecting,
        Connected,
        ConnectError
    }

    private final String tag = "MQTTManager";
    /** Pauses between reconnect attempts, in seconds. */
    private final int[] retryIntervals = {0, 2, 5, 10, 30, 60};
    private final AtomicBoolean reconnectFlag = new AtomicBoolean(false);
    /** The handlers of the commands that arrive on the user's topic (directory updates). */
    private final app.mqtt.handler.MqttHandler[] handlers = {new app.mqtt.handler.UpdateUserHandler(),
            new app.mqtt.handler.UpdateContactHandler(), new app.mqtt.handler.UpdateDepartmentHandler(),
            new app.mqtt.handler.UpdateContactRoomHandler()};

    private Context context;
    private ConnectOptions options;
    private volatile MqttAsyncClient client;
    private volatile ConnectStatus connectStatus = ConnectStatus.NotConnected;
    private volatile ConnectCallback connectCallback;
    private String token;
    private int retryIndex;

    public void init(Context context, ConnectOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public void connect(String token, ConnectCallback callback) {
        this.token = token;
        this.connectCallback = callback;
        retryIndex = 0;
        connect();
    }

    /** One attempt with the address, credentials and callback given before. */
    public synchronized void connect() {
        if (options == null || TextUtils.isEmpty(options.serverUri)) {
            Logger.error(tag, "connect before init");
            return;
        }
        if (connectStatus == ConnectStatus.Connecting || connectStatus == ConnectStatus.Connected) {
            return;
        }
        try {
            if (client == null) {
                client = new MqttAsyncClient(options.serverUri, clientId(), new MemoryPersistence());
                client.setCallback(this);
            }
            MqttConnectOptions connectOptions = new MqttConnectOptions();
            connectOptions.setCleanSession(true);
            connectOptions.setConnectionTimeout(30);
            connectOptions.setKeepAliveInterval(20);
            if (!TextUtils.isEmpty(options.userName)) {
                connectOptions.setUserName(options.userName);
            }
            if (options.password != null) {
                connectOptions.setPassword(options.password.toCharArray());
            }
            connectStatus = ConnectStatus.Connecting;
            client.connect(connectOptions, token, new ConnectListener(this));
        } catch (MqttException | IllegalArgumentException e) {
            Logger.error(e, "MQTT connect to " + options.serverUri);
            connectStatus = ConnectStatus.ConnectError;
            if (connectCallback != null) {
                connectCallback.onError(e instanceof MqttException ? ((MqttException) e).getReasonCode() : 100);
            }
            reconnect();
        }
    }

    /** Starts the retry thread, unless one is running already. */
    public void reconnect() {
        if (client != null && reconnectFlag.compareAndSet(false, true)) {
            new ReconnectThread(this).start();
        }
    }

    public void disconnect() {
        MqttAsyncClient current;
        // The client is dropped under the lock, and closed outside it: the client's callback thread,
        // which completes the disconnect, may be waiting for the lock with a late connect result.
        synchronized (this) {
            current = client;
            client = null;
            connectStatus = ConnectStatus.NotConnected;
        }
        if (current != null) {
            try {
                if (current.isConnected()) {
                    current.disconnect().waitForCompletion(5000);
                }
                current.close();
            } catch (MqttException e) {
                Logger.error(e, "MQTT disconnect");
            }
        }
    }

    private String clientId() {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "android_" + AppGlobals.getUserId() + "_" + (device == null ? "" : device);
    }

    @Override
    public void connectionLost(Throwable cause) {
        Logger.info(tag, "connection lost: " + cause);
        connectStatus = ConnectStatus.ConnectError;
        reconnect();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        Logger.info(tag, "message on " + topic);
        try {
            MQTTMsgBean command = new com.google.gson.Gson().fromJson(new String(message.getPayload(), java.nio.charset.StandardCharsets.UTF_8), MQTTMsgBean.class);
            for (app.mqtt.handler.MqttHandler handler : handlers) {
                if (command != null && handler.getTopic().equals(command.getName()) && handler.isEnabled()) {
                    handler.handle(command);
                }
            }
        } catch (RuntimeException e) {
            Logger.error(e, "MQTT command on " + topic);
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    // Accessors for ConnectListener and ReconnectThread

    public static String getTag(MQTTManager manager) {
        return manager.tag;
    }

    public static MqttAsyncClient getClient(MQTTManager manager) {
        return manager.client;
    }

    public static ConnectCallback getConnectCallback(MQTTManager manager) {
        return manager.connectCallback;
    }

    public static ConnectStatus getConnectStatus(MQTTManager manager) {
        return manager.connectStatus;
    }

    /**
     * Sets the status from a connect result of the given client, unless disconnect has dropped that
     * client since (then the result is stale and false comes back: the status belongs to the next
     * client, and a late Connected would keep the next connect from connecting).
     */
    public static boolean setConnectStatus(MQTTManager manager, IMqttAsyncClient from, ConnectStatus status) {
        synchronized (manager) {
            if (from == null || from != manager.client) {
                return false;
            }
            manager.connectStatus = status;
            return true;
        }
    }

    public static AtomicBoolean getReconnectFlag(MQTTManager manager) {
        return manager.reconnectFlag;
    }

    public static int[] getRetryIntervals(MQTTManager manager) {
        return manager.retryIntervals;
    }

    public static int getRetryIndex(MQTTManager manager) {
        return manager.retryIndex;
    }

    public static void increaseRetryIndex(MQTTManager manager) {
        manager.retryIndex++;
    }
}
