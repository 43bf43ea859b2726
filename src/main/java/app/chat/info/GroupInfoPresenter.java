/*
 * Declares the actions a group info presenter offers: loading users and a group, quitting,
 * deleting, updating and clearing a group's history, and setting its status flags.
 */
package app.chat.info;

import app.backup.prefs.Marker;

import java.util.List;

public interface GroupInfoPresenter extends Marker {

    void loadUser(String id);

    void loadUsers(List<String> ids);

    void loadGroup(String groupId);

    void quitGroup(String groupId);

    /**
     * In the implementation, statusId 1 sends topFlag and statusId 2 sends disturbFlag; any other
     * value does nothing.
     */
    void setGroupStatus(String groupId, String from, int statusId, boolean topFlag, boolean disturbFlag);

    void updateGroup(String groupId, String name, String avatar);

    void deleteGroup(String groupId);

    void clearHistory(String groupId);
}
