/*
 * Reacts to "newMessage" by logging and posting a NoticeBean with the message's notice id when the
 * message is for the current user.
 */
package ai.ralnerel.eachchat.android.im.mqtt.cmd;

import app.resources.AppGlobals;
import app.event.NoticeBean;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

public class NewMessageCMD extends AbstractCMD {
    @Override
    public String getCMD() {
        return "newMessage";
    }

    @Override
    public void execute(MQTTMsgBean msg) {
        // Messages whose client id differs from the current user id are dropped with no log and no
        // event.
        if (msg != null && TextUtils.equals(msg.getClientId(), AppGlobals.getUserId())) {
            LogUtil.d("MQTT", "NewMessageCMD");
            EventBus.getDefault().post(new NoticeBean("newMessage", null, msg.getNoticeId()));
        }
    }
}
