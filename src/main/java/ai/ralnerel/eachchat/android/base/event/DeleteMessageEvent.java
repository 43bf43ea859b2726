/*
 * Event with two public fields and alternative constructors: one sets only the message list, the
 * other only the chat bean, so the unused field stays null.
 */
package ai.ralnerel.eachchat.android.base.event;

import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.List;

public class DeleteMessageEvent {
    public List<Message> messages;
    public ChatBean bean;
    public DeleteMessageEvent(List<Message> messages) {
        this.messages = messages;
    }
    public DeleteMessageEvent(ChatBean bean){
        this.bean=bean;
    }
}
