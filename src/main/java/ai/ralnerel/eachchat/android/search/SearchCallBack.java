/*
 * Callback a search model uses to hand back the list of matching display beans.
 */
package ai.ralnerel.eachchat.android.search;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

import java.util.List;

public interface SearchCallBack {
    /**
     * 返回搜索结果
     * @param result
     */
   void searchResult(List<IDisplayBean> result);

}
