/*
 * Posts a "newTeamMessage" NoticeBean with null data and notice id 0 on every call, ignoring the
 * message content.
 */
package ai.ralnerel.eachchat.android.im.mqtt.cmd;

import app.event.NoticeBean;
import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean;

import org.greenrobot.eventbus.EventBus;

public class UpdateTeamMessageCMD extends AbstractCMD {
    @Override
    public String getCMD() {
        return "newTeamMessage";
    }

    @Override
    public void execute(MQTTMsgBean msg) {
        EventBus.getDefault().post(new NoticeBean("newTeamMessage", null, 0L));
    }
}
