/*
 * Searches departments rather than users, passing the text, param's count and department id to the
 * department store and returning its display beans unchanged.
 */
package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import app.contacts.store.DepartmentStore;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

/**
 * 根据 key 和 departmentId 搜索
 */
public class SearchDepartmentModel extends AbsSearchModel {

    public SearchDepartmentModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String text) {
        return DepartmentStore.searchDepartments(text, param.getCount(), param.getDepartmentId());
    }
}
