/*
 * Maps one group's item menu callbacks to calls on the group fragment's presenter, and each call
 * passes that group's id. Delete clears history, mark read toggles encryption with the current
 * flag, collection shares the group with its name and avatar, and delete from favorites deletes
 * the group.
 */
package app.group.ui;

import app.chat.menu.MenuListener;

import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.group.home.GroupFragment;

public class GroupItemActionsListener implements MenuListener {

    public final GroupFragment fragment;
    public final Group group;

    public GroupItemActionsListener(GroupFragment fragment, Group group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public void onDelete() {
        fragment.presenter.clearHistory(group.getGroupId());
    }

    @Override
    public void onMarkRead() {
        fragment.presenter.toggleEncryption(group.getGroupId(), group.isEncryption());
    }

    @Override
    public void onCollection() {
        fragment.presenter.shareGroup(group.getGroupName(), group.getGroupAvatar(), group.getGroupId());
    }

    @Override
    public void onDeleteFromFavorites() {
        fragment.presenter.deleteGroup(group.getGroupId());
    }
}
