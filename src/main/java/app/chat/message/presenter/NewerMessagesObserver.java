/*
 * Handles the stored messages read by loadOlderMessages. A full page of pageCount goes to the
 * view's setMessages. A shorter page means the store ran out, so a server sync from seqId is
 * started instead and the short page is not shown. For example, pageCount 20 with 12 stored
 * messages calls fetchRemoteMessages(seqId).
 */
package app.chat.message.presenter;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.List;

/**
 * Observer for loading newer messages
 */
public class NewerMessagesObserver extends SimpleObserver<List<Message>> {
    public final ChatMessagePresenter presenter;
    public final int pageCount;
    public final long seqId;

    public NewerMessagesObserver(ChatMessagePresenter presenter, int pageCount, long seqId) {
        this.presenter = presenter;
        this.pageCount = pageCount;
        this.seqId = seqId;
    }

    @Override
    public void onNext(List<ai.ralnerel.eachchat.android.im.model.Message> chatBeans) {
        if (chatBeans.size() < pageCount) {
            // no more, sync
            ChatMessagePresenter.syncMessages(presenter, seqId);
        } else {
            ChatMessagePresenter.getView(presenter).setMessages(chatBeans);
        }
    }
}
