/*
 * Adds the chosen users to an existing group through the group service API. onConfirm validates
 * the selection, param and group id, and drops users whose ids are already in mHasSelectedIds. It
 * then sends the rest. On a new thread, a successful response updates the stored member ids, and
 * it posts UpdateGroupInfoEvent when the group is the current one. The presenter is told the
 * result on the main thread.
 */
package ai.ralnerel.eachchat.android.select.operation;

import ai.ralnerel.eachchat.R;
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

public class GroupAddMemberModel extends AbsModel {
    @Override
    public String getTitle() {
        return YQLApplication.getContext().getString(R.string.choose_group_member);
    }

    @Override
    public void onConfirm(List<IDisplayBean> users) {
        // An empty or null selection fails with the not-selected message.
        if (users == null || users.size() == 0) {
            mPresenter.operationFail(YQLApplication.getContext().getString(R.string.group_member_not_selected));
            return;
        }
        // A missing param or a blank group id is reported as the group possibly not existing.
        if (getParam() == null) {
            //参数有误。群不存在
            mPresenter.operationFail(YQLApplication.getContext().getString(R.string.group_may_not_exist));
            return;
        }
        String id = getParam().getGroupId();
        if (TextUtils.isEmpty(id)) {
            //群不存在
            mPresenter.operationFail(YQLApplication.getContext().getString(R.string.group_may_not_exist));
            return;
        }
        GroupUserInput input = new GroupUserInput();
        input.setGroupId(id);
        //查询需要添加的成员
        List<String> source = getHasSelectedIds();
        List<String> targetUserIds = new ArrayList<>();
        for (int index = 0; index < users.size(); index++) {
            if (source == null || !source.contains(users.get(index).getId())) {
                targetUserIds.add(users.get(index).getId());
            }
        }
        input.setUserIds(targetUserIds.toArray(new String[0]));

        // subscribeOn placed before map makes the database update and event posting run on the new
        // thread; observeOn then moves only the final callbacks to the main thread.
        ApiService.getGroupService().addUser(input).subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess() && response.getObj() != null) {
                        // The stored member list is replaced with the ids the server returns, not
                        // merged with the old list.
                        GroupStoreHelper.updateUserId(response.getObj().getGroupId(), response.getObj().getUserIds());
                        // The event is posted only when the affected group is the one UserCache
                        // marks as current.
                        if (TextUtils.equals(UserCache.getCurrentGroupId(), response.getObj().getGroupId())) {
                            EventBus.getDefault().post(new UpdateGroupInfoEvent(response.getObj()));
                        }
                    }
                    return response;
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Response<Group, Object>>() {
            @Override
            public void onNext(Response<Group, Object> response) {
                // Success reports operationSuccess. Code 512 gets the fixed add-fail string, and
                // any other failure shows the server's own message.
                if (response.isSuccess()) {
                    //群添加成员成功
                    mPresenter.operationSuccess();
                } else if (response.getCode() == 512) {
                    //群添加成员失败
                    mPresenter.operationFail(YQLApplication.getContext().getString(R.string.group_add_user_fail));
                } else {
                    mPresenter.operationFail(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's onError runs first, then the presenter gets the throwable's
                // message.
                super.onError(e);
                mPresenter.operationFail(e.getMessage());
            }
        });
    }

    /**
     * Shown while members are being added.
     */
    @Override
    public String getLoadingInfo() {
        //正在添加成员
        return YQLApplication.getContext().getString(R.string.add_member_loading);
    }
}
