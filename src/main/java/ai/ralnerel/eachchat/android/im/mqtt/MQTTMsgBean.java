package ai.ralnerel.eachchat.android.im.mqtt;

/**
 * A command that arrives from the broker: its name, the client it is meant for, the notice id and the value
 * (a JSON object that the command handlers parse).
 */
public class MQTTMsgBean {

    private String name;

    private String clientId;

    private long noticeId;

    private Object value;

    public String getName() {
        return name;
    }

    public String getClientId() {
        return clientId;
    }

    public long getNoticeId() {
        return noticeId;
    }

    public Object getValue() {
        return value;
    }
}
