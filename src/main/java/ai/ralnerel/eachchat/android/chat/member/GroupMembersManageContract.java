/*
 * Pairs the member-management view with a presenter that removes a user from a group by id.
 */
package ai.ralnerel.eachchat.android.chat.member;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;

public interface GroupMembersManageContract {

    interface Presenter extends BasePresenter{
        void removeUser(User user, String groupId);
    }

    interface View extends BaseView{
        void addGroupMembers();
        void removeGroupMembers();
        void initTitle();
        void initRecyclerView();
        /**
         * The presenter passes a null error on success and a message on failure.
         */
        void removeMember(User user, String error);

    }
}
