/*
 * Searches chat messages for the keyword, capped at the parameter's count and scoped by its group
 * id; the group id may be empty or null and is passed on unchanged.
 */
package app.contacts.search2;

import app.chat.store.MessageStoreHelper;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.SearchParam;

import android.text.TextUtils;

import java.util.List;

public class ConversationSearchStrategy extends SearchStrategy {

    public ConversationSearchStrategy(SearchParam searchParam) {
        super(searchParam);
    }

    @Override
    public List<IDisplayBean> queryResults(String keyWord) {
        if (!TextUtils.isEmpty(searchParam.getGroupId())) {
            searchParam.getGroupId();
        }
        // The final flag is false here, while MessageSearchStrategy passes true.
        return MessageStoreHelper.searchMessages(keyWord, null, searchParam.getCount(), searchParam.getGroupId(), false);
    }
}
