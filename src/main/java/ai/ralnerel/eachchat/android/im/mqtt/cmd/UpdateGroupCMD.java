/*
 * Handles "updateGroup" by parsing the message value into an UpdateGroupValue and posting an
 * UpdateGroupEvent plus a NoticeBean, the same steps as the encrypted-group handler under a
 * different key.
 */
package ai.ralnerel.eachchat.android.im.mqtt.cmd;

import app.event.NoticeBean;
import ai.ralnerel.eachchat.android.im.event.UpdateGroupEvent;
import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class UpdateGroupCMD extends AbstractCMD {

    @Override
    public String getCMD() {
        return "updateGroup";
    }

    @Override
    public void execute(MQTTMsgBean msg) {
        if (msg == null || msg.getValue() == null) {
            return;
        }
        // A null message, a null value or a null parse result returns early and posts nothing.
        UpdateGroupValue updateG = new Gson().fromJson(msg.getValue().toString(), UpdateGroupValue.class);
        if (updateG == null) {
            return;
        }
        // String.valueOf turns the update time into text before it goes into both events.
        EventBus.getDefault().post(new UpdateGroupEvent(msg.getName(), String.valueOf(updateG.getUpdateTime()), msg.getNoticeId()));
        //post mqtt事件
        EventBus.getDefault().post(new NoticeBean("updateGroup", String.valueOf(updateG.getUpdateTime()), msg.getNoticeId()));
    }
}
