/*
 * Appends the stored messages that loadNewerMessages read after a sequence id to the chat view, on
 * the main thread. The list is never null here, because loadNewerMessages turns null into an empty
 * list.
 */
package app.chat.message.presenter;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.List;

/**
 * Appends loaded messages to the chat view
 */
public class OlderMessagesObserver extends SimpleObserver<List<Message>> {
    public final ChatMessagePresenter presenter;

    public OlderMessagesObserver(ChatMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<ai.ralnerel.eachchat.android.im.model.Message> chatBeans) {
        ChatMessagePresenter.getView(presenter).appendMessages(chatBeans);
    }
}
