/*
 * Reacts to "newEncryptionMessage" by posting a NoticeBean that carries the message's notice id,
 * but only when the message's client id matches the current user id.
 */
package ai.ralnerel.eachchat.android.im.mqtt.cmd;

import app.resources.AppGlobals;
import app.event.NoticeBean;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

public class NewEncryptionMessageCMD extends AbstractCMD {
    @Override
    public String getCMD() {
        return "newEncryptionMessage";
    }

    @Override
    public void execute(MQTTMsgBean msg) {
        // TextUtils.equals counts two nulls as equal, so a null client id matches a null user id.
        if (msg != null && TextUtils.equals(msg.getClientId(), AppGlobals.getUserId())) {
            LogUtil.d("MQTT", "NewEncryptionMessageCMD");
            EventBus.getDefault().post(new NoticeBean("newEncryptionMessage", null, msg.getNoticeId()));
        }
    }
}
