/*
 * Removes the chosen users from a group through the group service API. After the selection, param
 * and group id are checked, every selected id is sent. On a new thread, a successful response
 * removes those ids from the locally stored member list, and UpdateGroupInfoEvent is posted if the
 * group is the current one. The presenter gets success or the server message on the main thread.
 */
package ai.ralnerel.eachchat.android.select.operation;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.api.GroupUserInput;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.db.GroupStoreHelper;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.event.UpdateGroupInfoEvent;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupDelMemberModel extends AbsModel {
    @Override
    public String getTitle() {
        return YQLApplication.getContext().getString(R.string.remove_members);
    }

    @Override
    public void onConfirm(List<IDisplayBean> users) {
        // An empty or null selection fails with the not-selected message.
        if (users == null || users.size() == 0) {
            mPresenter.operationFail(YQLApplication.getContext().getString(ai.ralnerel.eachchat.R.string.group_member_not_selected));
            return;
        }
        // A missing param or a blank group id is reported as the group possibly not existing.
        if (getParam() == null) {
            //参数有误。群不存在
            mPresenter.operationFail(YQLApplication.getContext().getString(ai.ralnerel.eachchat.R.string.group_may_not_exist));
            return;
        }
        if (TextUtils.isEmpty(getParam().getGroupId())) {
            //群不存在
            mPresenter.operationFail(YQLApplication.getContext().getString(ai.ralnerel.eachchat.R.string.group_may_not_exist));
            return;
        }
        GroupUserInput input = new GroupUserInput();
        input.setGroupId(getParam().getGroupId());
        // Unlike adding, no filtering is done: every selected id is sent for removal.
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            userIds.add(users.get(i).getId());
        }
        input.setUserIds(userIds.toArray(new String[0]));

        // The map below runs on the new thread set by subscribeOn, so the local store is updated
        // off the main thread.
        ApiService.getGroupService().delUser(input).subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess()) {
                        Group group = GroupStoreHelper.getGroup(input.getGroupId());
                        // If the group is not stored locally, the response passes through
                        // unchanged and no local update or event happens.
                        if (group == null) {
                            return response;
                        }
                        // Works on a copy of the stored ids. For example, stored [a, b, c] with
                        // removed [b, x] gives [a, c]: remove(Object) deletes the first equal
                        // entry and ignores ids that are absent.
                        List<String> ids = new ArrayList<>(group.getUserIds());
                        for (int i = 0; i < input.getUserIds().length; i++) {
                            ids.remove(input.getUserIds()[i]);
                        }
                        // The new list is written to the store and to the in-memory group, so the
                        // posted event carries the reduced members.
                        GroupStoreHelper.updateUserId(input.getGroupId(), ids);
                        group.setUserIds(ids);
                        // The event is posted only when this group is the one UserCache marks as
                        // current.
                        if (TextUtils.equals(UserCache.getCurrentGroupId(), input.getGroupId())) {
                            EventBus.getDefault().post(new UpdateGroupInfoEvent(group));
                        }
                    }
                    return response;
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Response>() {
            @Override
            public void onNext(Response response) {
                // Any failure passes the server's message to the presenter without a fixed
                // fallback string.
                if (response.isSuccess()) {
                    //群移除成员成功
                    mPresenter.operationSuccess();
                } else {
                    //群移除成员失败
                    mPresenter.operationFail(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's onError runs before the presenter is told the error message.
                super.onError(e);
                mPresenter.operationFail(e.getMessage());
            }
        });
    }

    /**
     * Shown while members are being removed.
     */
    @Override
    public String getLoadingInfo() {
        //正在移除成员
        return YQLApplication.getContext().getString(ai.ralnerel.eachchat.R.string.remove_member_loading);
    }
}
