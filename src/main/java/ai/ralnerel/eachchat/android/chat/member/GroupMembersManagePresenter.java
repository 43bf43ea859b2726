/*
 * Removes a single user from a group and tells the view the outcome. The request runs on a new
 * thread. On success the same thread updates the cached group's member list and may post an update
 * event. The result is then handled on the main thread, where the view gets the user with either a
 * null error or a message.
 */
package ai.ralnerel.eachchat.android.chat.member;

import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.api.GroupUserInput;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import app.chat.store.GroupStore;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.event.UpdateGroupInfoEvent;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.chat.R;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupMembersManagePresenter implements GroupMembersManageContract.Presenter{

    private GroupMembersManageContract.View mView;

    public GroupMembersManagePresenter(GroupMembersManageContract.View view) {
        this.mView = view;
    }

    @Override
    public void removeUser(final User user, String groupId) {
        // A null user or an empty id returns at once, so no loading is shown and the view is never
        // called back.
        if (user == null || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(user.getId())) {
            return;
        }
        final GroupUserInput userInput = new GroupUserInput();
        userInput.setGroupId(groupId);
        List userIds = new ArrayList<>();
        userIds.add(user.getId());
        // Loading is shown before the request. Both result paths end in removeMember, which gives
        // the view its point to react.
        mView.showLoading("");
        userInput.setUserIds((String[]) userIds.toArray(new String[0]));

        ApiService.getGroupService().deleteGroupUser(userInput).subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess()) {
                        final Group group = GroupStore.findGroup(userInput.getGroupId());
                        // If the group is not cached there is nothing to update locally, but the
                        // response still reaches the view.
                        if (group == null) return response;
                        // Works on a copy. remove(String) deletes only the first match, so for
                        // members [a, b, a] removing a leaves [b, a].
                        final ArrayList<String> userLinkedList = new ArrayList<>(group.getUserIds());
                        for (int index = 0; index < userInput.getUserIds().length; index++) {
                            userLinkedList.remove(userInput.getUserIds()[index]);
                        }
                        // Saves the new list to the store and sets it on the group object, so the
                        // event below carries the new members.
                        GroupStore.updateUserIds(userInput.getGroupId(), userLinkedList);
                        group.setUserIds(userLinkedList);
                        // The event is posted only when the changed group is the current one.
                        if (TextUtils.equals(UserCache.getCurrentGroupId(), userInput.getGroupId()))
                            EventBus.getDefault().post(new UpdateGroupInfoEvent(group));
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        String error = null;
                        // A failed response with an empty message falls back to the
                        // network_exception string.
                        if (!response.isSuccess()) {
                            error = response.getMessage();
                            if (TextUtils.isEmpty(error))
                                error = YQLApplication.getContext().getString(R.string.network_exception);
                        }
                        mView.removeMember(user, error);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or mapping errors also reach the view as network_exception,
                        // with the same user.
                        super.onError(e);
                        mView.removeMember(user, YQLApplication.getContext().getString(R.string.network_exception));
                    }
                });
    }
}
