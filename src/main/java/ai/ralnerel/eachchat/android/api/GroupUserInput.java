package ai.ralnerel.eachchat.android.api;

import java.io.Serializable;

/**
 * Body of the add/remove group member requests: the group and the users added or removed.
 */
public class GroupUserInput implements Serializable {

    private String groupId;
    private String[] userIds;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String[] getUserIds() {
        return userIds;
    }

    public void setUserIds(String[] userIds) {
        this.userIds = userIds;
    }
}
