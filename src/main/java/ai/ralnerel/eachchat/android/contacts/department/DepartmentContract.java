/*
 * Pairs a department screen's view and presenter: the presenter loads entries for a department id
 * and passes them, with display flags, to the view.
 */
package ai.ralnerel.eachchat.android.contacts.department;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;

import java.util.List;

public interface DepartmentContract {

    interface View extends BaseView<Presenter> {
        /**
         * showMembersTagPos is an index into data, or -1 for none.
         */
        void showData(List<IDisplayBean> data, boolean isAllUser, int showMembersTagPos);
    }

    interface Presenter extends BasePresenter {
        void loadData(List<IDisplayBean> data, boolean isAllUser, int showMembersTagPos);
        void initData(String departmentId);
    }

}
