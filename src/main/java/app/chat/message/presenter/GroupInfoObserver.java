/*
 * Receives the resolved group on the main thread and passes it, together with the presenter's
 * target user, to the view's showChatInfo. A group with an empty id is shown as null. Only after
 * that does it subscribe the presenter's pending message load. That load reaches the view through
 * LatestMessagesObserver, so the header always comes before the message list.
 */
package app.chat.message.presenter;

import app.rx.SimpleObserver;
import app.chat.home.ChatView;
import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import android.text.TextUtils;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Shows the loaded group info, then starts loading messages
 */
public class GroupInfoObserver extends SimpleObserver<Group> {
    public final ChatMessagePresenter presenter;
    /**
     * Holds the message-list Observable built in initLoad. The constructor receives it as the
     * parameter named messageObserver.
     */
    public final Observable<List<MessageItem>> groupObservable;
    public final Observer<List<MessageItem>> groupObserver;

    public GroupInfoObserver(ChatMessagePresenter presenter, Observable<List<MessageItem>> messageObserver, Observer<List<MessageItem>> groupObserver) {
        this.presenter = presenter;
        this.groupObservable = messageObserver;
        this.groupObserver = groupObserver;
    }

    @Override
    public void onNext(Group group) {
        ChatView groupView = ChatMessagePresenter.getView(presenter);
        groupView.showChatInfo(TextUtils.isEmpty(group.getGroupId()) ? null : group, ChatMessagePresenter.getTargetUser(presenter));
        groupObservable.subscribe(groupObserver);
    }
}
