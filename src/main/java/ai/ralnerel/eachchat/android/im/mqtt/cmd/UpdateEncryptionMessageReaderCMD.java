/*
 * Handles reader updates by parsing the message value into an UpdateEncryptionMessageReaderValue
 * and posting its group id and sequence id twice, once as an UpdateEncryptionMessageReaderEvent
 * and once as a NoticeBean.
 */
package ai.ralnerel.eachchat.android.im.mqtt.cmd;

import app.event.NoticeBean;
import ai.ralnerel.eachchat.android.im.event.UpdateEncryptionMessageReaderEvent;
import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class UpdateEncryptionMessageReaderCMD extends AbstractCMD {
    @Override
    public String getCMD() {
        // The command key is "updateMessageReader", without "Encryption", and the NoticeBean below
        // uses that same key.
        return "updateMessageReader";
    }

    @Override
    public void execute(MQTTMsgBean msg) {
        if (msg == null || msg.getValue() == null) {
            return;
        }
        UpdateEncryptionMessageReaderValue updateG = new Gson().fromJson(msg.getValue().toString(), UpdateEncryptionMessageReaderValue.class);
        if (updateG == null) {
            return;
        }
        // Here the sequence id fills the NoticeBean's third argument, where the other handlers
        // pass the notice id.
        EventBus.getDefault().post(new UpdateEncryptionMessageReaderEvent(updateG.getGroupId(), updateG.getSequenceId()));
        //post mqtt事件
        EventBus.getDefault().post(new NoticeBean("updateMessageReader", updateG.getGroupId(), updateG.getSequenceId()));
    }
}
