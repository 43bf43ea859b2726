/*
 * Searches users among the members of the group whose id param carries, resolving the group
 * through the group store and searching only within its user id list.
 */
package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import app.chat.store.GroupStore;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

public class SearchGroupContactsModel extends AbsSearchModel {

    public SearchGroupContactsModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String text) {
        Group group = GroupStore.findGroup(param.getGroupId());
        // A missing group or member list yields null rather than a search over all users.
        if(group == null || group.getUserIds() == null) {
            return null;
        }
        return UserStoreHelper.searchUsersInList(text, param.getCount(), group.getUserIds(), false);
    }

}
