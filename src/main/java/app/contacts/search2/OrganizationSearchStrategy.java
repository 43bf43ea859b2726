/*
 * Searches departments by keyword through DepartmentStore, capped at the parameter's count, and
 * passes the parameter's department id along; the store's result is returned as is.
 */
package app.contacts.search2;

import app.contacts.store.DepartmentStore;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

public class OrganizationSearchStrategy extends SearchStrategy {

    public OrganizationSearchStrategy(SearchParam searchParam) {
        super(searchParam);
    }

    @Override
    public List<IDisplayBean> queryResults(String keyWord) {
        return DepartmentStore.searchDepartments(keyWord, searchParam.getCount(), searchParam.getDepartmentId());
    }
}
