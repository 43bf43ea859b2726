/*
 * Declares the contract for a group user search screen: its presenter takes a query string, and
 * its view binds to that presenter.
 */
package ai.ralnerel.eachchat.android.select.fragment.presenter;

import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;

public interface SearchGroupUserContract {

    interface Presenter extends BasePresenter {

        /**
         * 搜索
         * @param query
         */
        void search(String query);
    }

    interface View extends BaseView<Presenter> {

    }
}
