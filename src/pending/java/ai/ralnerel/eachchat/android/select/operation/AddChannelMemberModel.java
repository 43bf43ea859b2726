/*
 * Adds the chosen users to the channel whose id is held in the selection parameters. onConfirm
 * rejects an empty selection or a blank channel id, collects the user ids and calls
 * addChannelMembers on a new thread. The boolean result is handled on the main thread: true
 * reports success and false reports the add-to-channel failure.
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

public class AddChannelMemberModel extends AbsModel {
    @Override
    public String getTitle() {
        return YQLApplication.getContext().getString(R.string.choose_group_member);
    }

    @Override
    public void onConfirm(List<IDisplayBean> users) {
        // A null or empty selection fails straight away, before the channel id is even read.
        if (users == null || users.size() == 0) {
            mPresenter.operationFail(YQLApplication.getContext().getString(R.string.add_member_to_channel_fail));
            return;
        }
        // A null or empty channel id counts as bad input and gets the same failure message as an
        // empty selection.
        String id = getParam().getChannelId();
        if (TextUtils.isEmpty(id)) {
            //参数有误。添加成员到频道失败
            mPresenter.operationFail(YQLApplication.getContext().getString(R.string.add_member_to_channel_fail));
            return;
        }
        List<String> userIds = new ArrayList<>();
        for (IDisplayBean user : users) {
            userIds.add(user.getId());
        }

        // The blocking service call runs on a fresh thread and emits one boolean without
        // completing. observeOn moves the presenter callbacks back to the main thread.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> emitter.onNext(YQLApplication.getServiceManager().getChannelManager().addChannelMembers(getParam().getChannelId(), userIds)))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // The Boolean is unboxed here, so both outcomes go through the presenter.
                if (aBoolean) {
                    mPresenter.operationSuccess();
                } else {
                    //数据更新失败。添加成员到频道失败
                    mPresenter.operationFail(YQLApplication.getContext().getString(R.string.add_member_to_channel_fail));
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
