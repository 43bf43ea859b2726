/*
 * Shows a page delivered by PagedLoadCallback. When that callback was made with a positive pre
 * count, the page replaces the view's messages through setMessages; otherwise it is appended. For
 * example, loadNewerMessages passes pre 0, so its pages are appended.
 */
package app.chat.message.presenter;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.List;

/**
 * Observer for several older messages
 */
public class PagedMessagesObserver extends SimpleObserver<List<Message>> {
    public final PagedLoadCallback parent;

    public PagedMessagesObserver(PagedLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(List<ai.ralnerel.eachchat.android.im.model.Message> chatBeans) {
        if (parent.pageCount > 0) {
            ChatMessagePresenter.getView(parent.presenter).setMessages(chatBeans);
        } else {
            ChatMessagePresenter.getView(parent.presenter).appendMessages(chatBeans);
        }
    }
}
