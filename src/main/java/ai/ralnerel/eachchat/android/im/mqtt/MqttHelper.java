/*
 * Keeps one shared MQTT connection through the Paho Android client and reports its state to
 * registered IConnectStatus listeners. It also passes each received message to the IMessageArrived
 * listeners. init must run first with the Application, because it builds the client, the options
 * and both listener maps. connect starts an asynchronous connection; onSuccess then subscribes,
 * sets Connected and sends queued messages, while onFailure and connectionLost set ConnectError.
 * publish turns a Message into JSON and queues it, sending it at once when connected or after the
 * next successful connect.
 */
package ai.ralnerel.eachchat.android.im.mqtt;

import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.app.Application;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttHelper implements MqttCallback, IMqttActionListener {

    private Application context;
    private MqttAndroidClient client;
    private MqttConnectOptions conOpt;
    private Gson gson;
    private String host = "tcp://mqtt.example";
    /**
     * Credentials come from JVM system properties named by NetConstant; init skips an empty user
     * name and a null password.
     */
    private String userName = System.getProperty(NetConstant.MQTT_USER_PROPERTY);
    private String passWord = System.getProperty(NetConstant.MQTT_PASSWORD_PROPERTY);
    /**
     * Device id set in init; used both as the MQTT client id and as the only topic subscribed to
     * in onSuccess.
     */
    private String clientId;
    /**
     * Token of the connect call in progress; onSuccess and onFailure act only on a callback with
     * this same token, and both clear it.
     */
    private IMqttToken token;
    public enum ConnectStatus {
        NotConnected,
        Connected,
        Connecting,
        ConnectError
    }
    /**
     * Connecting blocks overlapping connect calls until a callback or connectionLost moves the
     * status on.
     */
    private ConnectStatus status = ConnectStatus.NotConnected;

    private Map<String, IConnectStatus> connectStatusMap;
    private Map<String, IMessageArrived> messageArrivedMap;
    /**
     * Topic and JSON pairs waiting to be published: element 0 is the topic, element 1 the payload.
     */
    private final Queue<String[]> pendingMessages = new ConcurrentLinkedQueue<>();

    /**
     * Holder idiom: the single instance is built when getInstance first loads this class.
     */
    private static class holder {
        private static MqttHelper instance = new MqttHelper();
    }
    private MqttHelper() {

    }

    public static MqttHelper getInstance() {
        return holder.instance;
    }

    /**
     * Returns at once if the singleton already has a context, so repeated calls keep the first
     * client and options.
     */
    public void init(Application context) {
        MqttHelper helper = getInstance();
        if (helper.context != null) {
            return;
        }
        helper.context = context;
        connectStatusMap = new ConcurrentHashMap<>();
        messageArrivedMap = new ConcurrentHashMap<>();
        clientId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // host为主机名，clientId即连接MQTT的客户端ID，以设备唯一标识符表示
        client = new MqttAndroidClient(context, host, clientId);
        // 设置MQTT监听并且接受消息
        client.setCallback(this);
        conOpt = new MqttConnectOptions();
        // With a clean session the broker keeps no subscriptions between connections, so the
        // subscription made in onSuccess is renewed on each connect.
        conOpt.setCleanSession(true);
        // 设置超时时间，单位：秒
        conOpt.setConnectionTimeout(40);
        // 心跳包发送间隔，单位：秒
        conOpt.setKeepAliveInterval(20);
        // 设置用户名
        if (!TextUtils.isEmpty(userName)) {
            conOpt.setUserName(userName);
        }
        // 设置密码
        if (passWord != null) {
            conOpt.setPassword(passWord.toCharArray());
        }
        // When publish serializes a Message, only fields marked with Gson's @Expose are written.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public void connect() {
        MqttUtils.checkNotNull(context, "Please call MqttHelper.getInstance().init(context) first!");
        // An already connected client is not reconnected; the listeners just receive onConnected
        // again.
        if(client.isConnected()){
            status = ConnectStatus.Connected;
            for (IConnectStatus iConnectStatus: connectStatusMap.values()) {
                iConnectStatus.onConnected();
            }
            return;
        }
        if(status == ConnectStatus.Connecting)
            return;
        // The unlocked check above is a fast path; this second check under the lock lets only one
        // caller start a connection.
        synchronized (this) {
            if (status == ConnectStatus.Connecting)
                return;
            status = ConnectStatus.Connecting;
            for (IConnectStatus iConnectStatus : connectStatusMap.values()) {
                iConnectStatus.onConnecting();
            }
            try {
                token = client.connect(conOpt, null, this);
            } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
                e.printStackTrace();
                // A synchronous failure is reported like a lost connection, which leaves status at
                // ConnectError so a later connect can retry.
                connectionLost(e);
                token = null;
            }
        }
    }

    // 发布
    public void publish(String topic,  Message message) {
        try {
            if (client != null && client.isConnected()){
                String json = gson.toJson(message);
                // Queuing before flushing keeps older unsent messages ahead of this one.
                pendingMessages.add(new String[]{topic, json});
                flushPending();
            } else {
                connect();
                pendingMessages.add(new String[]{topic, gson.toJson(message)});
            }
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each item is removed only after its publish returns, so an item whose publish throws stays
     * at the head for the next flush. Messages go out with QoS 0 and are not retained.
     */
    private void flushPending() throws org.eclipse.paho.client.mqttv3.MqttException {
        String[] item;
        while ((item = pendingMessages.peek()) != null) {
            client.publish(item[0], item[1].getBytes(), 0, false);
            pendingMessages.poll();
        }
    }

    public void addIConnectStatus(String key, IConnectStatus connectStatus){
        connectStatusMap.put(key, connectStatus);
    }

    public IConnectStatus removeIConnectStatus(String key){
        return connectStatusMap.remove(key);
    }

    public void removeAllIConnectStatus(){
        connectStatusMap.clear();
    }

    public void addIMessageArrived(String key, IMessageArrived messageArrived){
        messageArrivedMap.put(key, messageArrived);
    }

    public IMessageArrived removeIMessageArrived(String key){
        return messageArrivedMap.remove(key);
    }

    public void removeAllIMessageArrived(){
        messageArrivedMap.clear();
    }

    @Override
    public void connectionLost(Throwable cause) {
        status = ConnectStatus.ConnectError;
        for (IConnectStatus iConnectStatus: connectStatusMap.values()) {
            iConnectStatus.onConnectError();
        }
    }

    @Override
    public void messageArrived(String s, MqttMessage mqttMessage){
        Log.i("messageArrived", new String(mqttMessage.getPayload()));
        for (IMessageArrived messageArrived: messageArrivedMap.values()) {
            messageArrived.messageArrived(s, mqttMessage);
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        if(asyncActionToken == token) {
            try {
                // Subscribes with QoS 1 to the client-id topic before the listeners hear
                // onConnected.
                client.subscribe(clientId, 1);
                token = null;
                status = ConnectStatus.Connected;
                for (IConnectStatus iConnectStatus: connectStatusMap.values()) {
                    iConnectStatus.onConnected();
                }
            } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
                e.printStackTrace();
                // A failed subscribe is reported as an error, and the client is then disconnected.
                connectionLost(e);
                try {
                    client.disconnect();
                } catch (org.eclipse.paho.client.mqttv3.MqttException e1) {
                    e1.printStackTrace();
                }
            }
            // Queued messages are sent only when the subscribe succeeded.
            if (status == ConnectStatus.Connected) {
                try {
                    flushPending();
                } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        if(asyncActionToken == token) {
            token = null;
            connectionLost(exception);
        }
        exception.printStackTrace();
    }

    public ConnectStatus getStatus() {
        return status;
    }
}
