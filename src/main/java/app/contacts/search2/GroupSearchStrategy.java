/*
 * Finds groups whose name matches the keyword and wraps each one in a SearchGroupBean that carries
 * its avatar, name and id, so group hits fit the IDisplayBean list type the other strategies
 * return.
 */
package app.contacts.search2;

import app.chat.store.GroupStore;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.bean.SearchGroupBean;

import java.util.ArrayList;
import java.util.List;

public class GroupSearchStrategy extends SearchStrategy {

    public GroupSearchStrategy(SearchParam searchParam) {
        super(searchParam);
    }

    @Override
    public List<IDisplayBean> queryResults(String keyWord) {
        List<Group> groups = GroupStore.searchByName(keyWord);
        // A null store result and an empty one both return null rather than an empty list.
        if (groups == null || groups.size() == 0) {
            return null;
        }
        List<IDisplayBean> groupBeans = new ArrayList<>();
        SearchGroupBean searchGroupBean;
        // Output order follows the store's result, one bean per group; the parameter's count is
        // not applied, so every match is returned.
        for (Group group : groups) {
            searchGroupBean = new SearchGroupBean(group.getGroupAvatar(), group.getGroupName(), group.getGroupId());
            groupBeans.add(searchGroupBean);
        }

        return groupBeans;
    }
}
