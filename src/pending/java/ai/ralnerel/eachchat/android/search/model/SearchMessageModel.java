package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.db.MessageStoreHelper;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

public class SearchMessageModel extends AbsSearchModel {

    public SearchMessageModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String text) {
        // No group id is passed, so messages from every group are searched. The last flag is true.
        return MessageStoreHelper.search(text, null, param.getCount(), null, true);
    }

}
