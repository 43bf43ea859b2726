/*
 * Searches users within param's department, handing the text, param's count and the department id
 * to the user store and returning its result unchanged.
 */
package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

/**
 * 根据 key 和 departmentId 搜索
 */
public class SearchDepartmentContactsModel extends AbsSearchModel {

    public SearchDepartmentContactsModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String text) {
        // A null from the store reaches searchSync callers as null.
        return UserStoreHelper.searchUsersByDepartment(text, param.getCount(), param.getDepartmentId(), false);
    }
}
