/*
 * Removes the chosen contacts from a group. onConfirm checks the list and the group id from the
 * select param, then sends every chosen id to deleteGroupUser on a new thread.
 * RemoveMemberResultMapper holds the same request, so processRemoveMemberResponse knows which ids
 * left. That step edits the stored member list and posts a GroupHolder event for the current
 * group, and RemoveMemberCallback then reports on the main thread.
 */
package a.a.a.a.t.operation;

import app.event.GroupHolder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.api.GroupUserInput;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import android.text.TextUtils;

import app.chat.store.GroupStore;
import ai.ralnerel.eachchat.android.base.db.UserCache;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class RemoveMemberOperation extends SelectOperation {
    @Override
    public String getTitle() {
        return YQLApplication.getApplication().getString(R.string.remove_members);
    }

    @Override
    public void onConfirm(List<IDisplayBean> users) {
        if (users == null || users.size() == 0) {
            presenter.onError(YQLApplication.getApplication().getString(R.string.group_member_not_selected));
            return;
        }
        if (getSelectParam() == null) {
            presenter.onError(YQLApplication.getApplication().getString(R.string.group_may_not_exist));
            return;
        }
        String groupId = getSelectParam().getGroupId();
        if (TextUtils.isEmpty(groupId)) {
            presenter.onError(YQLApplication.getApplication().getString(R.string.group_may_not_exist));
            return;
        }
        GroupUserInput groupUserInput = new GroupUserInput();
        groupUserInput.setGroupId(getSelectParam().getGroupId());
        // Unlike adding, no filter is applied here, so every chosen id is sent.
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            userIds.add(users.get(i).getId());
        }
        groupUserInput.setUserIds(userIds.toArray(new String[0]));
        //remove member from group
        ApiService.getGroupService().deleteGroupUser(groupUserInput)
                .subscribeOn(Schedulers.newThread())
                .map(new RemoveMemberResultMapper(groupUserInput))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveMemberCallback(this));
    }

    @Override
    public String getLoadingMessage() {
        return YQLApplication.getApplication().getString(R.string.remove_member_loading);
    }

    /**
     * Works from the request, not the response body. A success flag alone triggers the local
     * update.
     */
    public static Response processRemoveMemberResponse(GroupUserInput groupUserInput, Response response) throws Exception {
        if (response.isSuccess()) {
            Group group = GroupStore.findGroup(groupUserInput.getGroupId());
            // A group missing from GroupStore leaves the store untouched, and the response passes
            // through.
            if (group == null) {
                return response;
            }
            ArrayList<String> userIds = new ArrayList<>(group.getUserIds());
            for (int i = 0; i < groupUserInput.getUserIds().length; i++) {
                // List.remove(Object) drops the first match and ignores ids that are absent. For
                // example, members [a, b, c] minus the request [b, x] leave [a, c].
                userIds.remove(groupUserInput.getUserIds()[i]);
            }
            GroupStore.updateUserIds(groupUserInput.getGroupId(), userIds);
            // The in-memory group gets the same list, so the posted GroupHolder shows the removal.
            group.setUserIds(userIds);
            if (TextUtils.equals(UserCache.getCurrentGroupId(), groupUserInput.getGroupId())) {
                EventBus.getDefault().post(new GroupHolder(group));
            }
        }
        return response;
    }
}
