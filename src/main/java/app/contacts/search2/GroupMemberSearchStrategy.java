/*
 * Searches the members of one group: it finds the group by the parameter's group id and matches
 * the keyword only among that group's user ids, up to the parameter's count.
 */
package app.contacts.search2;

import app.chat.store.GroupStore;
import app.contacts.store.UserStoreHelper;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

public class GroupMemberSearchStrategy extends SearchStrategy {

    public GroupMemberSearchStrategy(SearchParam searchParam) {
        super(searchParam);
    }

    @Override
    public List<IDisplayBean> queryResults(String keyWord) {
        Group group = GroupStore.findGroup(searchParam.getGroupId());
        if (group != null && group.getUserIds() != null) {
            return UserStoreHelper.searchUsersInList(keyWord, searchParam.getCount(), group.getUserIds(), false);
        }
        // A missing group, or one without a user list, yields null, which search() turns into an
        // empty list.
        return null;
    }
}
