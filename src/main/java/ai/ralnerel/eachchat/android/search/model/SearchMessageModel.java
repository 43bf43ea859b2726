/*
 * Searches messages across all groups, passing no group id, with param's count as the limit and
 * true as the last flag.
 */
package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import app.chat.store.MessageStoreHelper;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

public class SearchMessageModel extends AbsSearchModel {

    public SearchMessageModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String text) {
        return MessageStoreHelper.searchMessages(text, null, param.getCount(), null, true);
    }

}
