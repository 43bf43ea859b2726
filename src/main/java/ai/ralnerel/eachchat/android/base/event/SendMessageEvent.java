/*
 * Immutable event holding one Message reference, set by the constructor and returned unchanged by
 * getMessage.
 */
package ai.ralnerel.eachchat.android.base.event;

import ai.ralnerel.eachchat.android.im.model.Message;

/**
 * 已发送的消息
 */
public class SendMessageEvent {
    private Message message;

    public SendMessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
