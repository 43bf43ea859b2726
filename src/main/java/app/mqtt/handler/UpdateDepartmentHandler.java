/*
 * Parses the command's value as JSON into UpdateGroupValue and posts an updateDepartment
 * NoticeBean carrying the update time as a string. A null command, a null value or a null parse
 * result posts nothing.
 */
package app.mqtt.handler;

import app.event.NoticeBean;

import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean;
import ai.ralnerel.eachchat.android.im.mqtt.cmd.UpdateGroupValue;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class UpdateDepartmentHandler extends MqttHandler {
    @Override
    public void handle(MQTTMsgBean cmd) {
        if (cmd == null || cmd.getValue() == null) {
            return;
        }

        // The string form of getValue must be JSON. For example, an updateTime of 1500 is posted
        // as "1500". Malformed JSON makes Gson throw out of handle.
        UpdateGroupValue value = new Gson().fromJson(cmd.getValue().toString(), UpdateGroupValue.class);
        if (value == null) return;

        EventBus.getDefault().post(new NoticeBean("updateDepartment", String.valueOf(value.getUpdateTime()), 0L));
    }

    public String getTopic() {
        return "updateDepartment";
    }
}
