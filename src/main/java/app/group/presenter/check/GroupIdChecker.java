/*
 * Removes a group from local storage, its messages first, and reports whether the group record was
 * deleted.
 */
package app.group.presenter.check;

import app.chat.store.GroupStore;
import app.chat.store.MessageStoreHelper;
import app.group.ui.GroupView;

public class GroupIdChecker {

    public GroupView presenter;

    public GroupIdChecker(GroupView presenter){
        this.presenter = presenter;
    }

    // Deletes the group's stored messages, then the group itself
    public boolean isValidGroupId(String groupId) {

        MessageStoreHelper.deleteByGroupId(groupId);

        // Returns true only when deleteGroup returns a count above zero. The messages are deleted
        // either way.
        return GroupStore.deleteGroup(groupId) > 0;

    }

}
