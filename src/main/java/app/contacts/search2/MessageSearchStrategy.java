/*
 * Searches chat messages in all groups for the keyword, capped at the parameter's count; no group
 * id is passed and the final flag is true.
 */
package app.contacts.search2;

import app.chat.store.MessageStoreHelper;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

public class MessageSearchStrategy extends SearchStrategy {

    public MessageSearchStrategy(SearchParam searchParam) {
        super(searchParam);
    }

    @Override
    public List<IDisplayBean> queryResults(String keyWord) {
        return MessageStoreHelper.searchMessages(keyWord, null, searchParam.getCount(), null, true);
    }
}
