/*
 * Searches users by keyword through UserStoreHelper.searchUsersInListAndDepartment, capped at the
 * parameter's count, with no id list or department given; the store's result, null included, is
 * returned as is.
 */
package app.contacts.search2;

import app.contacts.store.UserStoreHelper;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

public class ContactOnlySearchStrategy extends SearchStrategy {

    public ContactOnlySearchStrategy(SearchParam searchParam) {
        super(searchParam);
    }

    @Override
    public List<IDisplayBean> queryResults(String keyWord) {
        return UserStoreHelper.searchUsersInListAndDepartment(keyWord, searchParam.getCount(), null, null, true);
    }
}
