/*
 * Adds the chosen contacts to an existing group. onConfirm first checks that users were picked and
 * that the select param names a group. It then drops ids that were already selected and sends the
 * add request on a new thread. AddMemberResultMapper runs processAddMemberResponse on the
 * response, which writes the returned member list to GroupStore and posts a GroupHolder event when
 * that group is the current one. AddMemberCallback then reports to the presenter on the main
 * thread, so the presenter must be set before onConfirm.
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

public class AddMemberOperation  extends SelectOperation {


    @Override
    public String getTitle() {
        return YQLApplication.getApplication().getString(R.string.choose_group_member);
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
        groupUserInput.setGroupId(groupId);
        List<String> userIds = getSelectedIds();
        // Only ids not in getSelectedIds() are sent, and a null list sends them all. For example,
        // users a, b, c with selected ids [b] send [a, c].
        List<String> canAddIds = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            if (userIds == null || !userIds.contains(users.get(i).getId())) {
                canAddIds.add(users.get(i).getId());
            }
        }
        groupUserInput.setUserIds(canAddIds.toArray(new String[0]));
        // The map step sits before observeOn, so the store write and the event post run before the
        // result moves to the main thread.
        ApiService.getGroupService().addGroupUser(groupUserInput).subscribeOn(Schedulers.newThread())
                .map(AddMemberResultMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddMemberCallback(this));
    }

    @Override
    public String getLoadingMessage() {
        return YQLApplication.getApplication().getString(R.string.add_member_loading);
    }

    public static Response processAddMemberResponse(Response response) throws Exception {
        // The update needs both a success flag and a body. Either way the same response is
        // returned unchanged to the callback.
        if(response.isSuccess()&&response.getObj()!=null){
            GroupStore.updateUserIds(((Group) response.getObj()).getGroupId(),((Group) response.getObj()).getUserIds());
            // Only the group open as the current one gets the GroupHolder event. Other groups are
            // updated in the store alone.
            if(TextUtils.equals(UserCache.getCurrentGroupId(),((Group) response.getObj()).getGroupId())){
                EventBus.getDefault().post(new GroupHolder(((Group) response.getObj())));
            }
        }
        return response;
    }
}
