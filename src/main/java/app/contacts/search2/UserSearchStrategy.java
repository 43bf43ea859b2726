/*
 * Searches users by keyword through UserStoreHelper.searchUsers, capped at the parameter's count,
 * with no id lists given; the store's result is returned as is.
 */
package app.contacts.search2;

import app.contacts.store.UserStoreHelper;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

public class UserSearchStrategy extends SearchStrategy {

    public UserSearchStrategy(SearchParam searchParam) {
        super(searchParam);
    }

    @Override
    public List<IDisplayBean> queryResults(String keyWord) {
        return UserStoreHelper.searchUsers(keyWord, searchParam.getCount(), null, null, false, false);
    }
}
