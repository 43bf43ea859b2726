package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.db.GroupStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.store.helper.user.UserStoreHelper;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

public class SearchGroupContactsModel extends AbsSearchModel {

    public SearchGroupContactsModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String text) {
        // A missing group, or one without a user-id list, returns null. Otherwise only that
        // group's users are searched, up to param.getCount().
        Group group = GroupStoreHelper.getGroup(param.getGroupId());
        if(group == null || group.getUserIds() == null) {
            return null;
        }
        return UserStoreHelper.search(text, param.getCount(), group.getUserIds(), false);
    }

}
