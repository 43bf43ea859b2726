/*
 * Declares the contract between a contact-selection screen and its presenter. The presenter loads
 * users from recent contacts, one or several groups, a team or a channel, and each result list
 * reaches the view through updateContacts.
 */
package ai.ralnerel.eachchat.android.select.fragment.home;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;

import java.util.List;

public interface SelectContract {

    interface View extends BaseView<Presenter>{
        void updateContacts(List<User> list);
    }

    interface Presenter extends BasePresenter{
        void loadRecentContracts();
        void loadContractsInGroup(String groupId, boolean showAll);
        void loadContractsInGroup(List<String> groupIds, boolean showAll);
        void loadTeamMember(int teamId);
        void loadChannelMember(String channelId);
    }
}
