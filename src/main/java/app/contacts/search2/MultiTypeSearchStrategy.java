/*
 * Runs several searches as one. Each type in the parameter's multi-type array gets its own
 * strategy from SearchStrategyFactory. Each strategy runs synchronously through searchSync on the
 * calling thread, and the results are appended in array order.
 */
package app.contacts.search2;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeSearchStrategy extends SearchStrategy {

    public MultiTypeSearchStrategy(SearchParam searchParam) {
        super(searchParam);
    }

    @Override
    public List<IDisplayBean> queryResults(String keyWord) {
        int[] multiType = searchParam.getMultiType();
        // A null or empty type array returns null, but once the loop runs the result is a list,
        // empty if nothing matched.
        if (multiType == null || multiType.length == 0) {
            return null;
        }
        List<IDisplayBean> displayBeans = new ArrayList<>();
        SearchStrategyFactory modelManager = new SearchStrategyFactory();
        for (int i = 0; i < multiType.length; i++) {
            // Type 100 builds this same class, so skipping it keeps the search from recursing; for
            // example, {0, 100, 5} runs only types 0 and 5.
            if (multiType[i] != 100) {
                SearchParam param = SearchParam.builder().withType(searchParam, multiType[i]);
                SearchStrategy searchStrategy = modelManager.createStrategy(param);
                List<IDisplayBean> datas = searchStrategy.searchSync(keyWord);
                // A sub-search that returns null, as searchSync does for an empty keyword, adds
                // nothing.
                if (datas != null) {
                    displayBeans.addAll(datas);
                }
            }
        }

        return displayBeans;
    }
}
