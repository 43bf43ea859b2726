/*
 * Receives a server history list from SyncMessagesCallback on the main thread and replaces the
 * chat view's messages with it through setMessages. An empty list is passed through too, clearing
 * what the view shows.
 */
package app.chat.message.presenter;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.List;

/**
 * Sync messages in group
 */
public class SyncMessagesObserver extends SimpleObserver<List<Message>> {
    public final SyncMessagesCallback parent;

    public SyncMessagesObserver(SyncMessagesCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(List<ai.ralnerel.eachchat.android.im.model.Message> messages) {
        ChatMessagePresenter.getView(parent.presenter).setMessages(messages);
    }
}
