/*
 * Handles a history page that the message service returns for loadMessagesAround. On a new thread
 * it saves the page to the store, but only when the message at its boundary is already stored, and
 * then PagedMessagesObserver shows it on the main thread. pageCount holds the pre count it was
 * created with, which tells a backward page from a forward one.
 */
package app.chat.message.presenter;

import app.chat.store.MessageStoreHelper;
import app.chat.message.HistoryCallback;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Paged message load callback
 */
public class PagedLoadCallback implements HistoryCallback {
    public final ChatMessagePresenter presenter;
    public final int pageCount;

    public PagedLoadCallback(ChatMessagePresenter presenter, int preNum) {
        this.presenter = presenter;
        pageCount = preNum;
    }

    @Override
    public void onResponse(Response<Object, List<Message>> response) {
        int preNum = pageCount;
        Observable.<List<Message>>create(emitter -> {
            List<Message> messages = response.getResults();
            // A null result becomes an empty list because RxJava rejects null values.
            if (messages == null) {
                messages = new ArrayList<>();
            } else if (!messages.isEmpty()) {
                Message message = null;
                // A backward page (pre > 0) checks its last message and a forward page checks its
                // first. For a three-message page that is index 2 or index 0. The whole page is
                // saved only when that message's sequence id already exists in the store.
                if (preNum > 0) {
                    message = messages.get(messages.size() - 1);
                } else {
                    message = messages.get(0);
                }
                if (message != null && MessageStoreHelper.isSequenceIdExists(message.getSequenceId())) {
                    MessageStoreHelper.saveMessages(messages, false);
                }
            }
            emitter.onNext(messages);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PagedMessagesObserver(this));
    }

    @Override
    public void onError(int code) {
        // Any error code clears the view's messages.
        ChatMessagePresenter.getView(presenter).clearMessages();
    }
}
