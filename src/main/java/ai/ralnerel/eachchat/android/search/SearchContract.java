/*
 * Pairs the search screen's view and presenter. The presenter receives a keyword through search,
 * and the view receives the resulting display beans through showSearchResults.
 */
package ai.ralnerel.eachchat.android.search;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;

import java.util.List;

public interface SearchContract {
    interface View extends BaseView<Presenter>{
        /**
         * 设置搜索结果
         * @param result
         */
        void showSearchResults(List<IDisplayBean> result);

    }

    interface Presenter extends BasePresenter{

        /**
         * 搜索内容
         * @param keyWord
         */
        void search(String keyWord);
    }

}
