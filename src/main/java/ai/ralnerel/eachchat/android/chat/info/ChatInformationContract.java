/*
 * Declares a paired View and Presenter contract. Presenter methods take user, group or chat ids
 * and request loads or group changes. View methods receive the loaded Group or User data and
 * handle title, closing and switch updates.
 */
package ai.ralnerel.eachchat.android.chat.info;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

import java.util.List;

public interface ChatInformationContract {
    interface View extends BaseView<Presenter> {

        void updateGroupInformation(Group group);

        void updateUserInformation(User user);
        /**
         * This overload takes a list, for results of getUsers.
         */
        void updateUserInformation(List<User> user);

        void initTitle();

        void close();

        void switchToggle(SwitchView switchView);
    }

    interface Presenter extends BasePresenter {
        void getUser(String userId);
        void getUsers(List<String> userIds);
        void getGroup(String groupId);

        void quitGroupChat(String groupId);

        void dissolveGroup(String chatId);

        /**
         * Takes a type code with add and finish flags. Their meaning is left to the implementing
         * presenter.
         */
        void setGroupStatus(String groupId,String userId,int type,
                            boolean isAdd,boolean isFinish);

        void collectionGroup(String groupId,String groupName,String content);

        void deleteCollection(String groupId);

        void clearHistoryMessage(String groupId);
    }
}
