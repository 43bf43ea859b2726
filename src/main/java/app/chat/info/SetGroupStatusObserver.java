package app.chat.info;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import android.text.TextUtils;

import app.event.GroupHolder;
import org.greenrobot.eventbus.EventBus;

/**
 * Receives the group produced by GroupInfoPresenterImpl.setGroupStatus, which is never null: a
 * blank Group stands in when no group could be found.
 */
public class SetGroupStatusObserver extends SimpleObserver<Group> {
    public final GroupInfoPresenterImpl presenter;
    // Set when the server refused the change and the stored group was reloaded instead.
    public boolean failed;

    public SetGroupStatusObserver(GroupInfoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Group group) {
        GroupInfoPresenterImpl.getView(presenter).dismiss();
        // A refused change, or an empty group id from the blank fallback Group, marks failure.
        if (failed || TextUtils.isEmpty(group.getGroupId())) {
            GroupInfoPresenterImpl.getView(presenter).showMessage(YQLApplication.getApplication().getString(R.string.set_group_status_fail), true);
        } else {
            //如果修改成功，那么发送个事件
            EventBus.getDefault().post(new GroupHolder(group));
        }
        // This runs on both paths, so after a failure the view receives the blank Group.
        GroupInfoPresenterImpl.getView(presenter).showGroup(group);
    }
}
