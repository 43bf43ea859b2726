/*
 * Searches stored messages limited to param's group id, with param's count as the limit and false
 * as the last flag, where SearchMessageModel passes no group and true.
 */
package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import app.chat.store.MessageStoreHelper;
import ai.ralnerel.eachchat.android.search.SearchParam;

import android.text.TextUtils;

import java.util.List;

public class SearchGroupMessageModel extends AbsSearchModel {

    public SearchGroupMessageModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String text) {
        if (!TextUtils.isEmpty(param.getGroupId())) {
            param.getGroupId();
        }
        // The group id is passed as it is, even when null or empty.
        return MessageStoreHelper.searchMessages(text, null, param.getCount(), param.getGroupId(), false);
    }

}
