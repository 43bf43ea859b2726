/*
 * Handles the server history fetched by the presenter's fetchRemoteMessages. On a new thread it
 * saves the returned messages to the store. When the result is empty and the response code is 502,
 * it posts a GroupIdBean with the presenter's group id. It then emits the list, and
 * SyncMessagesObserver sets it on the view on the main thread. onError clears the view's messages.
 */
package app.chat.message.presenter;

import app.event.GroupIdBean;
import app.chat.store.MessageStoreHelper;
import app.chat.message.HistoryCallback;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Sync messages
 */
public class SyncMessagesCallback implements HistoryCallback {
    public final ChatMessagePresenter presenter;

    public SyncMessagesCallback(ChatMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Response<Object, List<Message>> response) {
        Observable.<List<Message>>create(emitter -> {
            if (response != null && response.getResults() != null) {
                List<Message> messages = response.getResults();
                // Saved before emitting, so the store already holds these messages when the view
                // receives them.
                MessageStoreHelper.saveMessages(messages, false);
                // an empty result with code 502 is announced for the group
                if ((messages == null || messages.size() == 0) && response.getCode() == 502) {
                    EventBus.getDefault().post(new GroupIdBean(ChatMessagePresenter.getGroupId(presenter)));
                }
                emitter.onNext(messages);
            } else {
                // A null response or null results emit an empty list, since RxJava rejects null
                // values.
                emitter.onNext(new ArrayList<>());
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SyncMessagesObserver(this));
    }

    @Override
    public void onError(int code) {
        ChatMessagePresenter.getView(presenter).clearMessages();
    }
}
