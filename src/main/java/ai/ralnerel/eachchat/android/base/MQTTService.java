package ai.ralnerel.eachchat.android.base;

import app.event.NoticeBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands directory notices (updateUser, updateContact, localUpdateAll, ...) to the program's subscribers, the same
 * way the MQTT command handlers (app/mqtt/handler) post the notices that arrive from the broker.
 */
public final class MQTTService {

    private MQTTService() {
    }

    public static void sendNotice(NoticeBean notice) {
        EventBus.getDefault().post(notice);
    }
}
