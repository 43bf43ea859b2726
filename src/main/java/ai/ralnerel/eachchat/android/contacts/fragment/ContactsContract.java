/*
 * Defines how the contacts home screen and its presenter talk: the view supplies a Context and
 * receives recent-contact and department lists, and the presenter loads them in initData.
 */
package ai.ralnerel.eachchat.android.contacts.fragment;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;

import android.content.Context;

import java.util.List;

public interface ContactsContract {
    interface View extends BaseView{
        Context getContext();
        void updateRecentContacts(List<IDisplayBean> list);
        void showDepartments(List<IDisplayBean> list);
    }
    interface Presenter extends BasePresenter {
        void initData();
    }
}
