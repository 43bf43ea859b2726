/*
 * Makes the chosen users managers of the channel whose id is held in the selection parameters.
 * onConfirm checks its inputs, gathers the user ids and calls setChannelManagers on a new thread.
 * The boolean result comes back on the main thread, where true becomes operationSuccess and false
 * becomes operationFail.
 */
package ai.ralnerel.eachchat.android.select.operation;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import app.rx.SimpleObserver;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddChannelManagerModel extends AbsModel {
    @Override
    public String getTitle() {
        return YQLApplication.getContext().getString(R.string.choose_group_member);
    }

    @Override
    public void onConfirm(List<IDisplayBean> users) {
        getParam().isOnlyInChannel();
        // An empty selection and a blank channel id both fail with the same set-manager message
        // before any request is made.
        if (users == null || users.size() == 0) {
            mPresenter.operationFail(YQLApplication.getContext().getString(ai.ralnerel.eachchat.android.R.string.set_channel_manager_fail));
            return;
        }
        String id = getParam().getChannelId();
        if (TextUtils.isEmpty(id)) {
            //参数有误。设置频道管理员失败
            mPresenter.operationFail(YQLApplication.getContext().getString(ai.ralnerel.eachchat.android.R.string.set_channel_manager_fail));
            return;
        }
        // Only the ids are sent; other bean fields are dropped.
        List<String> userIds = new ArrayList<>();
        for (IDisplayBean user : users) {
            userIds.add(user.getId());
        }

        // The emitter calls onNext once and never onComplete, so the observer gets exactly one
        // boolean. The channel id is read from the param again inside the lambda.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> emitter.onNext(YQLApplication.getServiceManager().getChannelManager().setChannelManagers(getParam().getChannelId(), userIds)))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // A false result means the update did not go through, and the same failure message
                // as the input checks is shown.
                if (aBoolean) {
                    mPresenter.operationSuccess();
                } else {
                    //数据更新失败。设置频道管理员失败
                    mPresenter.operationFail(YQLApplication.getContext().getString(ai.ralnerel.eachchat.android.R.string.set_channel_manager_fail));
                }
            }
        });
    }

    /**
     * Returns null, so no loading text is supplied for this operation.
     */
    @Override
    public String getLoadingInfo() {
        return null;
    }
}
