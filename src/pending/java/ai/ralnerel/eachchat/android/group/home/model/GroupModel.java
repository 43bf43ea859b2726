package ai.ralnerel.eachchat.android.group.home.model;

import ai.ralnerel.eachchat.android.base.db.GroupStoreHelper;
import ai.ralnerel.eachchat.android.base.db.MessageStoreHelper;
import ai.ralnerel.eachchat.android.group.home.GroupContract;

public class GroupModel {
    private GroupContract.Presenter mPresenter;
    public GroupModel(GroupContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public boolean removeGroup(String groupId) {
        // Stored messages are removed first; the result reflects only the group delete.
        MessageStoreHelper.removeByGroupId(groupId);
        return GroupStoreHelper.delete(groupId);
    }
}
