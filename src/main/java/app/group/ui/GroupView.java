/*
 * Group list operations keyed by group id, plus a callback after sharing. toggleEncryption
 * receives the group's current encryption flag.
 */
package app.group.ui;

import app.backup.prefs.Marker;

public interface GroupView extends Marker {

    void toggleEncryption(String groupId, boolean old);

    void deleteGroup(String groupId);

    void shareGroup(String groupName, String groupAvatar, String groupId);

    void onShareGroup();

    void clearHistory(String groupId);
}
