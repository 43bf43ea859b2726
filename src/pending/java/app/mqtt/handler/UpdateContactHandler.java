package app.mqtt.handler;

import app.event.NoticeBean;

import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean;

import q.e.a.e_2;

public class UpdateContactHandler extends MqttHandler {
    @Override
    public void handle(MQTTMsgBean cmd) {
        // The command payload is ignored. The notice always carries "0" and 0.
        e_2.b().b(new NoticeBean("updateContact", "0", 0L));
    }

    public String getTopic() {
        return "updateContact";
    }
}
