/*
 * Callback that receives a page of search results and whether another page follows.
 */
package ai.ralnerel.eachchat.android.search.v2;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

import java.util.List;

public interface SearchCallBackV2 {
    void searchResult(List<IDisplayBean> mData, boolean haveNext);
}
