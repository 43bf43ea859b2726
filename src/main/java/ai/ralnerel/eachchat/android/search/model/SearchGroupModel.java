/*
 * Searches groups by name through the group store and wraps each match in a SearchGroupBean that
 * carries its avatar, name and id, keeping the store's order.
 */
package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import app.chat.store.GroupStore;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.bean.SearchGroupBean;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupModel extends AbsSearchModel {

    public SearchGroupModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String text) {
        List<Group> groups = GroupStore.searchByName(text);
        // No matches gives null rather than an empty list; search converts that null to an empty
        // list, but searchSync returns it as is.
        if (groups == null || groups.size() == 0) {
            return null;
        }

        // Converts Group to the IDisplayBean type the callback and list code expect.
        List<IDisplayBean> displayBeans = new ArrayList<>();

        for (Group group : groups) {
            displayBeans.add(new SearchGroupBean(group.getGroupAvatar(), group.getGroupName(), group.getGroupId()));
        }

        return displayBeans;
    }

}
