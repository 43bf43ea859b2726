package ai.ralnerel.eachchat.android.im.mqtt;

/**
 * A command that arrives on the user's MQTT topic, as JSON: {"command": "updateContact", "value": {...}}. The
 * command names the handler (app.mqtt.handler); the value is what the handler reads.
 */
public class MQTTMsgBean {
    private String command;
    private Object value;

    public String getCommand() {
        return command;
    }

    public Object getValue() {
        return value;
    }
}
