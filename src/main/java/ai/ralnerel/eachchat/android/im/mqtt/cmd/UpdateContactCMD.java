/*
 * Posts an "updateContact" NoticeBean with the fixed values "0" and 0L on every call and ignores
 * the message, even a null one.
 */
package ai.ralnerel.eachchat.android.im.mqtt.cmd;

import app.event.NoticeBean;
import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean;

import org.greenrobot.eventbus.EventBus;

public class UpdateContactCMD extends AbstractCMD {
    @Override
    public String getCMD() {
        return "updateContact";
    }

    @Override
    public void execute(MQTTMsgBean msg) {
        EventBus.getDefault().post(new NoticeBean("updateContact", "0", 0L));
    }
}
