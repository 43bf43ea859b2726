/*
 * Turns an updateContactRoom command into a NoticeBean on the default EventBus. The received
 * payload is ignored, and the fixed values "0" and 0 are passed.
 */
package app.mqtt.handler;

import app.event.NoticeBean;

import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean;

import org.greenrobot.eventbus.EventBus;

public class UpdateContactRoomHandler extends MqttHandler {
    @Override
    public void handle(MQTTMsgBean cmd) {
        EventBus.getDefault().post(new NoticeBean("updateContactRoom", "0", 0L));
    }

    public String getTopic() {
        return "updateContactRoom";
    }
}
