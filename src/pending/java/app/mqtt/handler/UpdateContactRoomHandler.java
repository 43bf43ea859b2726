package app.mqtt.handler;

import app.event.NoticeBean;

import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean;

import q.e.a.e_2;

public class UpdateContactRoomHandler extends MqttHandler {
    @Override
    public void handle(MQTTMsgBean cmd) {
        // The command payload is not read. The notice is always "updateContactRoom", "0", 0.
        e_2.b().b(new NoticeBean("updateContactRoom", "0", 0L));
    }

    public String getTopic() {
        return "updateContactRoom";
    }
}
