/*
 * Runs every sub-search synchronously on the calling thread, which under search is the background
 * thread, so the merged list arrives in one callback.
 */
package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 按 multiType 中的各类型依次搜索并合并结果
 */
public class SearchMultiModel extends AbsSearchModel {

    public SearchMultiModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String text) {
        int[] multiType = param.getMultiType();
        // No types gives null; a list holding only 100 gives an empty list.
        if (multiType == null || multiType.length == 0) {
            return null;
        }
        List<IDisplayBean> result = new ArrayList<>();
        SearchModelManager manager = new SearchModelManager();
        for (int i = 0; i < multiType.length; i++) {
            // 跳过 multi 类型本身，避免递归
            if (multiType[i] == 100) {
                continue;
            }
            // The local param shadows the field, and this.param stays the multi param that each
            // sub-param is built from.
            SearchParam param = SearchParam.builder().buildNewOne(this.param, multiType[i]);
            // Results are appended in multiType order; for example, types {7, 1} put
            // SearchGroupModel results before SearchUserModel results. Null from a sub-search is
            // skipped.
            List<IDisplayBean> beans = manager.getSearchModel(param).searchSync(text);
            if (beans != null) {
                result.addAll(beans);
            }
        }
        return result;
    }

}
