/*
 * Wraps a message list in its own type, storing the given reference without copying it.
 */
package app.chat.message.state;

import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.List;

public class MessageList {
    public List<Message> messages;

    public MessageList(List<Message> messages) {
        this.messages = messages;
    }
}
