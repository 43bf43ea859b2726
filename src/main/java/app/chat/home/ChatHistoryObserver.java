/*
 * Turns a Message anchor into a paging request for the ChatActivity's presenter.
 */
package app.chat.home;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.chat.home.ChatActivity;
import ai.ralnerel.eachchat.android.im.model.Message;

public class ChatHistoryObserver extends SimpleObserver<Message> {
    public final ChatActivity activity;

    public ChatHistoryObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Message bean) {
        // A sequence id of 0 means there is no anchor in the past, so newer messages are fetched
        // after the adapter's last sequence id.
        if (bean.getSequenceId() == 0) {
            activity.messagePresenter.loadLatest(activity.adapter.getLastSeqId());
        } else {
            // Load-more is turned off and the swipe spinner is shown before older messages before
            // this sequence id are requested.
            activity.adapter.setEnableLoadMore(false);
            activity.swipeLayout.setRefreshing(true);
            activity.messagePresenter.loadHistory(bean.getSequenceId());
        }
    }
}
