/*
 * Callbacks a presenter uses to show users or a group and to close the screen, added to the
 * MessageView contract typed to GroupInfoPresenter.
 */
package app.chat.info;

import app.backup.prefs.MessageView;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import java.util.List;

public interface GroupInfoView extends MessageView<GroupInfoPresenter> {

    void showUser(User userStoreBean);

    void showUsers(List<User> userStoreBeans);

    void showGroup(Group group);

    void close();
}
