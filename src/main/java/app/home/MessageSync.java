package app.home;

import ai.ralnerel.eachchat.android.base.MQTTService;

import app.event.NoticeBean;

/**
 * Asks for the messages of the business-API chat that arrived since the last sync (plain and
 * encrypted), as the newMessage commands do; after release it asks no more.
 */
public class MessageSync {

    private boolean released;

    public void sync() {
        if (released) {
            return;
        }
        MQTTService.sendNotice(new NoticeBean("newMessage", null, 0));
        MQTTService.sendNotice(new NoticeBean("newEncryptionMessage", null, 0));
    }

    public void release() {
        released = true;
    }
}
