/*
 * Pairs a view and a presenter interface for one user's details screen; UserInfoPresenter
 * implements the presenter and reports back only through the view's two callbacks, refreshUserInfo
 * for the user and setUserDepartment for the department chain.
 */
package ai.ralnerel.eachchat.android.user;

import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;

import java.util.List;

public interface UserInfoContract {
    interface View extends BaseView<Void> {
        void refreshUserInfo(User user);
        void setUserDepartment(String departmentPath, List<Department> departmentList);
    }

    interface Presenter extends BasePresenter {
        void loadUserData(String userId);
        /**
         * The activity is passed in so the presenter can start the dial or mail intent from it.
         */
        void dial(BaseActivity baseActivity, CharSequence mobile);
        void sendEmail(BaseActivity baseActivity, CharSequence email);
        void setUserDepartment(String departmentId);
    }
}
