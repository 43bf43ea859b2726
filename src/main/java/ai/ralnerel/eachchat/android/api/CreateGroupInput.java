package ai.ralnerel.eachchat.android.api;

import java.io.Serializable;

/**
 * Body of the create group request: the new group's name and members.
 */
public class CreateGroupInput implements Serializable {

    private String groupName;
    private String[] userIds;

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setUserIds(String[] userIds) {
        this.userIds = userIds;
    }
}
