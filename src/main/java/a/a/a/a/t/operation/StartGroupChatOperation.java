/*
 * Starts a group chat from the picked contacts. onConfirm rejects an empty pick, then on a new
 * thread adds each user named in selectParam's user ids except the current user. It then emits one
 * item, which CreateGroupSubscriber handles on the main thread.
 */
package a.a.a.a.t.operation;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import android.text.TextUtils;

import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.contacts.store.UserStoreHelper;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StartGroupChatOperation extends SelectOperation {

    @Override
    public String getTitle() {
        return YQLApplication.getApplication().getString(R.string.popup_more_start_group_chat);
    }

    @Override
    public void onConfirm(List<IDisplayBean> users) {
        if (users != null && users.size() != 0) {
            Observable.create(emitter -> {
                // These ids come from the select param, not from the pick. Each is looked up with
                // UserStoreHelper, and ids with no stored user are skipped. Matches are added to
                // the caller's own list.
                for (String userId : selectParam.getUserIds()) {
                    if (!TextUtils.equals(userId, UserCache.getUserId())) {
                        User u = UserStoreHelper.getSimpleUserById(userId);
                        if (u != null) {
                            users.add(new DepartmentUserBean(u));
                        }
                    }
                }
                // One placeholder item is emitted. Its value is ignored; it only signals that the
                // list is complete.
                emitter.onNext(new Object());
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CreateGroupSubscriber(this,users));
        } else {
            presenter.onError(YQLApplication.getApplication().getString(R.string.group_member_not_selected));
        }
    }

    @Override
    public String getLoadingMessage() {
        return YQLApplication.getApplication().getString(R.string.loading_create_group);
    }
}
