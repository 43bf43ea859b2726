/*
 * Runs each group-info action off the main thread and reports the result back to a GroupInfoView.
 * Local lookups for users and a group use plain threads and call the view from those threads.
 * Server actions are RxJava chains: each opens a loading dialog with show2, works on a new thread,
 * updates GroupStore or the message store, and delivers its result to a dedicated observer on the
 * main thread. Those observers reach the view through the static getView, so they all share this
 * presenter's view field.
 */
package app.chat.info;

import app.chat.store.GroupStore;
import app.contacts.store.UserStoreHelper;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.api.SetGroupStatusInput;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import app.chat.store.MessageStoreHelper;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GroupInfoPresenterImpl implements GroupInfoPresenter {

    public GroupInfoView view;

    // Lets the observer classes reach the presenter's view
    public static GroupInfoView getView(GroupInfoPresenterImpl presenter) {
        return presenter.view;
    }

    public GroupInfoPresenterImpl(GroupInfoView view) {
        this.view = view;
    }

    @Override
    public void loadUser(final String id) {
        // The lookup and the showUser call both run on this new worker thread, not the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                User userStoreBean = UserStoreHelper.getUserById(id, true, true);
                view.showUser(userStoreBean);
            }
        }).start();
    }

    @Override
    public void loadUsers(final List<String> userIds) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> ids;
                //如果群的人员超过30个，只显示前20个
                if (userIds.size() > 30)
                    ids = userIds.subList(0, 20);
                else
                    ids = userIds;
                // For example, 31 ids give a 20-element subList view of the caller's list, while
                // 30 ids are passed whole.
                List<User> users = UserStoreHelper.getUsersByIds(ids, false, false);
                view.showUsers(users);
            }
        }).start();
    }

    @Override
    public void loadGroup(final String groupId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The group comes only from local storage, and showGroup receives whatever
                // findGroup returns, on this worker thread.
                Group group = GroupStore.findGroup(groupId);
                view.showGroup(group);
            }
        }).start();
    }

    @Override
    public void quitGroup(final String groupId) {
        view.show2(YQLApplication.getApplication().getString(R.string.quit_loading_info));
        ApiService.getGroupService().quitGroup(groupId)
                .map(response -> {
                    // The map step runs on the new thread chosen by subscribeOn, so the local
                    // group is already removed when QuitGroupObserver receives true. A failed
                    // response leaves the group stored.
                    if (response.isSuccess()) {
                        GroupStore.deleteGroup(groupId);
                        return true;
                    }
                    return false;
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QuitGroupObserver(this));
    }

    @Override
    public void setGroupStatus(final String groupId, String userId, int flag, boolean topFlag, boolean disturbFlag) {
        Map<String, Object> param = null;
        // Flag 1 builds a top-flag parameter map from topFlag, and flag 2 builds a disturb map
        // from disturbFlag. Any other value leaves param null, so the method returns before the
        // dialog opens and nothing is sent.
        if (flag == 1)
            param = new SetGroupStatusInput().getTopParam(groupId, userId, topFlag);
        else if (flag == 2)
            param = new SetGroupStatusInput().getDisturbflagParam(groupId, userId, disturbFlag);
        if (param == null)
            return;
        view.show2(null);
        // The observer is created before the request so the map step can set its failed field
        // before its onNext runs.
        SetGroupStatusObserver observer = new SetGroupStatusObserver(this);
        ApiService.getGroupService().setGroupStatus(param)
                .map(response -> {
                    Group group = null;
                    // The cases are checked in order. A successful response carrying a group uses
                    // the server's group. Otherwise, with a non-empty id, the observer is marked
                    // failed and the stored group is reloaded. If group is still null, a new blank
                    // Group is returned unsaved; any other group is saved back to GroupStore.
                    if (response != null && response.isSuccess() && response.getObj() != null)
                        group = response.getObj();
                    else if (!TextUtils.isEmpty(groupId)) {
                        observer.failed = true;
                        group = GroupStore.findGroup(groupId);
                    }
                    if (group == null)
                        group = new Group();
                    else
                        GroupStore.saveGroup(group);
                    return group;
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateGroup(final String groupId, final String name, final String avatar) {
        view.show2(null);
        Observable.<Response<Object,Object>>create(subscriber -> {
            Response<Object,Object> response = null;
            try {
                // createGroup receives the existing groupId along with the new name and avatar. If
                // the call throws, or returns null so that getObj throws, the exception is printed
                // and response stays as it was, which is null in both cases.
                response = YQLApplication.getAppHolder().getCollectionFeature().createGroup(name, avatar, groupId);
                if (response.getObj() != null) {
                    Gson gson = new Gson();
                    Group group = gson.fromJson(gson.toJson(response.getObj()), Group.class);
                    //更新本地缓存的群信息
                    GroupStore.saveGroup(group);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null response is replaced by one with code -1, so CollectGroupObserver still
            // receives one item and closes the dialog.
            if (response == null) {
                response = new Response<>();
                response.setCode(-1);
            }
            subscriber.onNext(response);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectGroupObserver(this));
    }

    //删除群聊
    @Override
    public void deleteGroup(final String groupId) {
        view.show2(null);
        Observable.<Response<Object,Object>>create(subscriber -> {
            // Unlike in updateGroup, getGroup is called outside the try. An exception it throws
            // leaves the create block, and RxJava delivers it as an error rather than through
            // onNext. A null response instead makes getObj throw inside the try, where the
            // exception is caught, and the response is then replaced below.
            Response<Object,Object> response = YQLApplication.getAppHolder().getCollectionFeature().getGroup(groupId);
            try {
                if (response.getObj() != null) {
                    Gson gson = new Gson();
                    Group group = gson.fromJson(gson.toJson(response.getObj()), Group.class);
                    //更新本地缓存的群信息
                    GroupStore.saveGroup(group);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (response == null) {
                response = new Response<>();
                response.setCode(-1);
            }
            subscriber.onNext(response);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteGroupObserver(this));
    }

    @Override
    public void clearHistory(final String groupId) {
        // A null or empty groupId returns before any dialog opens or any store is read.
        if (TextUtils.isEmpty(groupId))
            return;
        view.show2(null);

        // Reading the latest sequence id from the message store runs on a new thread.
        // ClearHistoryObserver then receives the id on the main thread and, for a non-zero id,
        // sends the server request.
        Observable.<Long>create(emitter -> {
            Long sequenceId = MessageStoreHelper.getLatestSequenceId(groupId);
            emitter.onNext(sequenceId);
        })
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ClearHistoryObserver(this, groupId));
    }
}
