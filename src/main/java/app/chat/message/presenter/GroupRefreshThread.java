/*
 * Background thread started by the presenter's refreshGroup. When the group is non-null and has a
 * non-empty id, it writes that id into the presenter, then clears the group's stored unread count
 * and mention flag. A null group or an empty id leaves everything unchanged.
 */
package app.chat.message.presenter;

import app.chat.store.GroupStore;

import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import android.text.TextUtils;

/**
 * Thread that applies the group id to the presenter and resets the group's unread state
 */
public class GroupRefreshThread extends Thread {
    public final ChatMessagePresenter presenter;
    public final Group group;

    public GroupRefreshThread(ChatMessagePresenter presenter, Group group) {
        this.presenter = presenter;
        this.group = group;
    }

    @Override
    public void run() {
        super.run();
        if (group != null && !TextUtils.isEmpty(group.getGroupId())) {
            ChatMessagePresenter.setGroupId(presenter, group.getGroupId());
            GroupStore.clearUnreadCount(ChatMessagePresenter.getGroupId(presenter));
            GroupStore.updateMentionFlag(ChatMessagePresenter.getGroupId(presenter), false);
        }
    }
}
