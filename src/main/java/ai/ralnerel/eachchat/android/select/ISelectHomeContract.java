/*
 * Declares the two sides of the selection screen's view–presenter pair. The view opens a private
 * or group chat, or closes itself. The presenter turns a confirmed selection into an operation and
 * gets the outcome back through its result callbacks.
 */
package ai.ralnerel.eachchat.android.select;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;

import android.content.Intent;

import java.util.List;

public interface ISelectHomeContract {

    interface View extends BaseView<Presenter> {
        void startPrivateChat(String userId, String otherUserId);
        void startGroupChat(String teamId);
        void close();
    }

    /**
     * The presenter invokes operationFail, createSuccess, operationSuccess and startPrivateChat
     * after an operation ends, and each one drives the matching View method.
     */
    interface Presenter extends BasePresenter {
        Intent getResultIntent(List<IDisplayBean> iDisplayBeanList, Intent intent);

        void startPrivateChat(String userId, String otherUserId);
        void operationFail(String msg);
        void createSuccess(String teamId);
        void operationSuccess();
        void onConfirm(List<IDisplayBean> iDisplayBeanList);
        String getTitleName();
    }
}
