package app.event;

/**
 * Posted on EventBus when the MQTT connection comes up (status 0, connected) or a connect attempt
 * fails (status 1).
 */
public class ConnectStatusEvent {

    public final int status;
    public final boolean connected;

    public ConnectStatusEvent(int status, boolean connected) {
        this.status = status;
        this.connected = connected;
    }

    public ConnectStatusEvent(int status) {
        this(status, false);
    }
}
