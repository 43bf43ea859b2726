package app.chat.home;

import app.rx.SimpleObserver;
import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.android.chat.home.ChatActivity;
import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.List;

/**
 * Adds a batch of messages to the ChatActivity adapter, wrapping each Message in a MessageItem in
 * list order. An empty list changes nothing.
 */
public class ChatMessagesObserver extends SimpleObserver<List<Message>> {
    public final ChatActivity activity;

    public ChatMessagesObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<Message> items) {
        for (Message message : items) {
            activity.adapter.addMessage(new MessageItem(message));
        }
    }
}
