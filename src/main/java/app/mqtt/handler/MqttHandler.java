package app.mqtt.handler;

import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean;

/**
 * Base for command handlers. Subclasses may override isEnabled to opt out.
 */
public abstract class MqttHandler {
    public boolean isEnabled() {
        return true;
    }

    public abstract void handle(MQTTMsgBean cmd);
}
