/*
 * Contract for removing one user from a group named by its id.
 */
package app.group.members;

import app.backup.prefs.Marker;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;

public interface RemoveMemberPresenter extends Marker {

    void removeMember(User user, String groupId);
}
