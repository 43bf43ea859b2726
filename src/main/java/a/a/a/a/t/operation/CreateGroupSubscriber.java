/*
 * Turns the confirmed contact list into either a one-to-one pick or a new group. With one user, it
 * reports that user to the presenter. With more, it builds a group name and an id list that leave
 * out the current user, then calls createGroup. CreateGroupResultMapper saves the returned group
 * with a creation message, and CreateGroupCallback reports the new id.
 */
package a.a.a.a.t.operation;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.api.CreateGroupInput;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import android.text.TextUtils;

import app.chat.store.GroupStore;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.rx.SimpleObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 调用网络接口创建群聊。
 */
public class CreateGroupSubscriber extends SimpleObserver<Object> {
    /**
     * The operation whose presenter gets the result. CreateGroupCallback reaches it through this
     * field too.
     */
    public final StartGroupChatOperation operation;
    public final List<IDisplayBean> users;

    public CreateGroupSubscriber(StartGroupChatOperation operation, List<IDisplayBean> users){
        this.operation=operation;
        this.users=users;
    }

    @Override
    public void onNext(Object o) {
        // The list is not empty here, because StartGroupChatOperation subscribes only after its
        // own empty check. A single entry is reported as a plain user pick, and no group is
        // created.
        if (users.size() <= 1) {
            operation.presenter.onUserSelected(users.get(0).getId(), users.get(0).getMainContent());
        } else {
            List<String> userIds = new ArrayList<>();
            StringBuilder name = new StringBuilder();
            for (int i = 0; i < users.size(); i++) {
                // The current user is left out of both the id list and the name.
                if (!TextUtils.equals(users.get(i).getId(), UserCache.getUserId())) {
                    userIds.add(users.get(i).getId());
                    // The limit is on the list index, not on the number of names added. Only
                    // indices 0 to 4 count, so with the current user at index 0 at most four names
                    // are used.
                    if (i <= 4) {
                        if (!TextUtils.isEmpty(name)) {
                            name.append("、");
                            // Text from the first "(" onward is dropped, so "Li(Sales)" becomes
                            // "Li".
                            String mainContent = users.get(i).getMainContent().split("\\(")[0];
                            name.append(mainContent);
                        } else {
                            String mainContent = users.get(i).getMainContent().split("\\(")[0];
                            name.append(mainContent);
                        }
                    }
                }
            }
            // This counts the whole list, including the current user. Five or more entries add the
            // et string after the names.
            if (users.size() > 4) {
                name.append(YQLApplication.getApplication().getString(R.string.et));
            }

            CreateGroupInput bean = new CreateGroupInput();
            bean.setGroupName(name.toString());
            bean.setUserIds(userIds.toArray(new String[0]));
            ApiService.getGroupService().createGroup(bean)
                    .map(CreateGroupResultMapper.INSTANCE)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CreateGroupCallback(this));
        }
    }

    public static Response processCreateGroupResponse(Response response) throws Exception {
        if(response.isSuccess()&&response.getObj()!=null) {
            Group group = (Group) response.getObj();
            // The last message time is set to the current epoch millis as text and the content to
            // create_group_success. The saved group thus carries a creation entry.
            group.setLastMsgTime(String.valueOf(System.currentTimeMillis()));
            group.setLastMsgContent(YQLApplication.getApplication().getString(R.string.create_group_success));
            GroupStore.saveGroup(group);
        }
        return response;
    }
}
