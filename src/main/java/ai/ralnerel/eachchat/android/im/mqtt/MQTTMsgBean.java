package ai.ralnerel.eachchat.android.im.mqtt;

import com.google.gson.JsonElement;

/**
 * A command that arrives from the broker: its name, the client it is meant for, the notice id and the value
 * (kept as JSON, so that its text is JSON for the command handlers that parse it).
 */
public class MQTTMsgBean {

    private String name;

    private String clientId;

    private long noticeId;

    private JsonElement value;

    public String getName() {
        return name;
    }

    public String getClientId() {
        return clientId;
    }

    public long getNoticeId() {
        return noticeId;
    }

    public JsonElement getValue() {
        return value;
    }
}
