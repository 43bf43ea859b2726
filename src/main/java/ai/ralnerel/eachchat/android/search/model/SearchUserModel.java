/*
 * Searches users through searchUsersInListAndDepartment with only the text and param's count set;
 * both id arguments are null and the final flag is true.
 */
package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

public class SearchUserModel extends AbsSearchModel {

    public SearchUserModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String text) {
        return UserStoreHelper.searchUsersInListAndDepartment(text, param.getCount(), null, null, true);
    }

}
