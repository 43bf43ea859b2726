/*
 * Matches the keyword against users, limited to the user ids carried by the search parameters and
 * capped at their count; the store's result, possibly null, is returned as is.
 */
package app.contacts.search2;

import app.contacts.store.UserStoreHelper;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

public class ContactSearchStrategy extends SearchStrategy {

    public ContactSearchStrategy(SearchParam searchParam) {
        super(searchParam);
    }

    @Override
    public List<IDisplayBean> queryResults(String keyWord) {
        return UserStoreHelper.searchUsersInList(keyWord, searchParam.getCount(), searchParam.getUserIds(), false);
    }
}
