/*
 * Selection operation for starting a secret chat: onConfirm only checks that at least one user was
 * picked, then reports success to the presenter without doing any work of its own.
 */
package ai.ralnerel.eachchat.android.select.operation;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

import java.util.List;

public class EncryptionChatModel  extends AbsModel{

    @Override
    public String getTitle() {
        return YQLApplication.getContext().getString(R.string.popup_more_start_secret_chat);
    }

    @Override
    public void onConfirm(List<IDisplayBean> users) {
        // A null or empty selection is reported as a failure with the not-selected message, and
        // success is never signalled for it.
        if (users == null || users.size() == 0) {
            mPresenter.operationFail(YQLApplication.getContext().getString(R.string.secret_chat_member_not_selected));
            return;
        }
        mPresenter.operationSuccess();
    }

    @Override
    public String getLoadingInfo() {
        return YQLApplication.getContext().getString(R.string.loading_create_group);
    }
}
