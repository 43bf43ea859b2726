/*
 * Removes one member from a group by sending a delete-group-user request, and on server success
 * also drops the id from the locally stored group. The request is subscribed on a new thread,
 * RemoveUserMapper updates GroupStore in the map step before observeOn moves delivery to the main
 * thread, and RemoveMemberObserver then reports to the view through getView.
 */
package app.group.members;

import app.chat.store.GroupStore;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.event.GroupHolder;

import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.api.GroupUserInput;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class RemoveMemberPresenterImpl implements RemoveMemberPresenter {

    /**
     * Read by RemoveMemberObserver through getView when the request finishes.
     */
    public RemoveMemberView view;

    public RemoveMemberPresenterImpl(RemoveMemberView view) {
        this.view = view;
    }

    @Override
    public void removeMember(User user, String groupId) {
        // Invalid input returns without calling show2 or the server, so the view receives no
        // result either.
        if (user == null || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(user.getId())) {
            return;
        }
        GroupUserInput input = new GroupUserInput();
        input.setGroupId(groupId);
        List<String> userIds = new ArrayList<>();
        userIds.add(user.getId());
        // show2 is called on the view before the request goes out.
        view.show2("");
        // The array always holds exactly one id here, though removeUsersFromGroup loops over any
        // number of ids.
        input.setUserIds(userIds.toArray(new String[]{}));
        ApiService.getGroupService().deleteGroupUser(input).subscribeOn(Schedulers.newThread()).map(new RemoveUserMapper(input)).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoveMemberObserver(RemoveMemberPresenterImpl.this, user));
    }

    // On success drops the removed ids from the stored group and announces the change if that group is the current one.
    public static Response removeUsersFromGroup(GroupUserInput input, Response response) throws Exception {
        if (response.isSuccess()) {
            Group group = GroupStore.findGroup(input.getGroupId());
            if (group == null) {
                return response;
            }
            // ArrayList.remove(Object) drops the first match of each id and ignores ids that are
            // absent, so removing "b" from [a, b, c] leaves [a, c].
            ArrayList<String> results = new ArrayList<>(group.getUserIds());
            for (int i = 0; i < input.getUserIds().length; i++) {
                results.remove(input.getUserIds()[i]);
            }
            GroupStore.updateUserIds(input.getGroupId(), results);
            group.setUserIds(results);
            // The GroupHolder event is posted only when the changed group is the cached current
            // group.
            if (TextUtils.equals(UserCache.getCurrentGroupId(), input.getGroupId())) {
                EventBus.getDefault().post(new GroupHolder(group));
            }
        }
        return response;
    }

    /**
     * Static accessor the observer uses to reach the presenter's view.
     */
    public static RemoveMemberView getView(RemoveMemberPresenterImpl impl) {
        return impl.view;
    }


}
