/*
 * Handles the server reply to the read marker that the presenter's deleteMessage sends, on the new
 * thread it was subscribed on. A successful reply clears the group's stored unread count and posts
 * an UnreadCounter event on the EventBus. The group's mention flag is cleared whether the reply
 * succeeded or not.
 */
package app.chat.message.presenter;

import app.model.unread.UnreadCounter;
import app.rx.SimpleObserver;
import app.chat.store.GroupStore;

import ai.ralnerel.eachchat.android.base.net.response.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Observer for message actions
 */
public class ActionResponseObserver extends SimpleObserver<Response> {
    public final ChatMessagePresenter presenter;

    public ActionResponseObserver(ChatMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Response response) {
        if (response.isSuccess()) {
            GroupStore.clearUnreadCount(ChatMessagePresenter.getGroupId(presenter));
            EventBus.getDefault().post(new UnreadCounter());
        }
        GroupStore.updateMentionFlag(ChatMessagePresenter.getGroupId(presenter), false);
    }
}
