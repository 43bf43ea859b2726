/*
 * View side of member removal; showRemoveResult receives the user and either null or an error
 * message.
 */
package app.group.members;

import app.backup.prefs.MessageView;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;

public interface RemoveMemberView extends MessageView {

    void showRemoveResult(User user, String errorStr);
}
