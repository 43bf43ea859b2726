/*
 * Checks that at least one contact was picked for a secret chat, then reports finish without a
 * network call. It reuses the create-group loading text.
 */
package a.a.a.a.t.operation;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

import java.util.List;

public class StartSecretChatOperation extends SelectOperation {
    @Override
    public String getTitle() {
        return YQLApplication.getApplication().getString(R.string.popup_more_start_secret_chat);
    }

    @Override
    public void onConfirm(List<IDisplayBean> users) {
        if(users==null||users.size()==0) {
            // A null or empty pick gets a message specific to secret chat rather than the group
            // one.
            presenter.onError(YQLApplication.getApplication().getString(R.string.secret_chat_member_not_selected));
            return;
        }
        presenter.onFinish();
    }

    @Override
    public String getLoadingMessage() {
        return YQLApplication.getApplication().getString(R.string.loading_create_group);
    }
}
