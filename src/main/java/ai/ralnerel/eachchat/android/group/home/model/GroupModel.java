/*
 * Deletes a group's stored messages and then its group record, reporting success only when the
 * group store deletes at least one row.
 */
package ai.ralnerel.eachchat.android.group.home.model;

import app.chat.store.GroupStore;
import app.chat.store.MessageStoreHelper;
import ai.ralnerel.eachchat.android.group.home.GroupContract;

public class GroupModel {
    private GroupContract.Presenter mPresenter;
    public GroupModel(GroupContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public boolean removeGroup(String groupId) {
        // Messages are removed first, so they are gone even when the group deletion then returns
        // zero.
        MessageStoreHelper.deleteByGroupId(groupId);
        return GroupStore.deleteGroup(groupId) > 0;
    }
}
