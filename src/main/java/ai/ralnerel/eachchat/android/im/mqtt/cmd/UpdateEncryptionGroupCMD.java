/*
 * Handles "updateEncryptionGroup" by parsing the message value as an UpdateGroupValue and posting
 * two events: an UpdateGroupEvent and a NoticeBean tagged with the command name.
 */
package ai.ralnerel.eachchat.android.im.mqtt.cmd;

import app.event.NoticeBean;
import ai.ralnerel.eachchat.android.im.event.UpdateGroupEvent;
import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class UpdateEncryptionGroupCMD extends AbstractCMD {
    @Override
    public String getCMD() {
        return "updateEncryptionGroup";
    }

    @Override
    public void execute(MQTTMsgBean msg) {
        if (msg == null || msg.getValue() == null) {
            return;
        }
        // The value's toString() text is parsed as JSON, and a null parse result ends handling
        // with no events.
        UpdateGroupValue updateG = new Gson().fromJson(msg.getValue().toString(), UpdateGroupValue.class);
        if (updateG == null) {
            return;
        }
        // Both events get the update time as a string and the same notice id, and only the
        // UpdateGroupEvent also takes the message name.
        EventBus.getDefault().post(new UpdateGroupEvent(msg.getName(), String.valueOf(updateG.getUpdateTime()), msg.getNoticeId()));
        //post mqtt事件
        EventBus.getDefault().post(new NoticeBean("updateEncryptionGroup", String.valueOf(updateG.getUpdateTime()), msg.getNoticeId()));

    }
}
