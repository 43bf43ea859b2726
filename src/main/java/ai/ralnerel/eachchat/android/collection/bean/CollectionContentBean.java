package ai.ralnerel.eachchat.android.collection.bean;

import java.io.Serializable;

/**
 * The content of a collected group room (collection type 104): the group's name and avatar.
 */
public class CollectionContentBean implements Serializable {
    public String groupName;
    public String groupAvatar;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }
}
