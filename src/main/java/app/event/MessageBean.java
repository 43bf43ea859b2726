/*
 * Wraps a single Message passed to the constructor, readable through the field or through
 * getMessage.
 */
package app.event;

import ai.ralnerel.eachchat.android.im.model.Message;

public class MessageBean {
    public Message message;

    public MessageBean(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
