/*
 * Holds the message item passed to the constructor, plus a list of messages.
 */
package app.event;

import ai.ralnerel.eachchat.android.im.model.Message;

import app.chat.group.item.MessageItem;

import java.util.List;

public class MessagesBean {
    public MessageItem bean;

    public MessagesBean(MessageItem bean) {
        this.bean = bean;
    }

    /**
     * The constructor does not set it, so it is null until assigned directly.
     */
    public List<Message> messages;
}
