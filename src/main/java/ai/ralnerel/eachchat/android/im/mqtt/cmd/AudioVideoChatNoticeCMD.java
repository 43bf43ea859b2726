/*
 * Handles the "AVChatStatusNotice" command by turning the message value into an
 * AudioVideoChatNoticeValue and posting it on the default EventBus inside an
 * AudioVideoChatNoticeEvent.
 */
package ai.ralnerel.eachchat.android.im.mqtt.cmd;

import ai.ralnerel.eachchat.android.base.event.voicevideocall.AudioVideoChatNoticeEvent;
import ai.ralnerel.eachchat.android.base.event.voicevideocall.AudioVideoChatNoticeValue;
import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class AudioVideoChatNoticeCMD extends AbstractCMD {
    @Override
    public String getCMD() {
        return "AVChatStatusNotice";
    }

    @Override
    public void execute(MQTTMsgBean msg) {
        if (msg == null || msg.getValue() == null) {
            return;
        }
        Gson gson = new Gson();
        // The value is written back to JSON and parsed again, so any object Gson can serialize
        // becomes the typed notice; a null result stops here.
        AudioVideoChatNoticeValue o = gson.fromJson(gson.toJson(msg.getValue()), AudioVideoChatNoticeValue.class);
        if (o == null) {
            return;
        }
        EventBus.getDefault().post(new AudioVideoChatNoticeEvent(o));
    }
}
