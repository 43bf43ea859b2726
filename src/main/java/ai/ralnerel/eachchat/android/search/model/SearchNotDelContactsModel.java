/*
 * Searches users across the whole user store with param's count as the limit, using the same
 * searchUsers as SearchChannelMemberModel but with null in place of a user id list.
 */
package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

public class SearchNotDelContactsModel extends AbsSearchModel {

    public SearchNotDelContactsModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String text) {
        return UserStoreHelper.searchUsers(text, param.getCount(), null, null, false, false);
    }

}
