/*
 * Backs the chat information screen: each method takes ids or settings from the view, runs store
 * lookups or server calls off the main thread, and reports back through the single view given to
 * the constructor. Group writes (quit, dissolve, status, clear history, collection) share one
 * order. They show loading, then run the request and any local store change on a new thread. Back
 * on the main thread they dismiss loading, show a toast, and for quit, dissolve, status and clear
 * they post an EventBus event so other screens refresh. Local rows change inside the map step,
 * after the server answer is known and before the view sees the result. The lookups getUser,
 * getUsers and getGroup instead start plain threads and call the view from them.
 */
package ai.ralnerel.eachchat.android.chat.info;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.api.SetGroupStatusInput;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.db.GroupStoreHelper;
import ai.ralnerel.eachchat.android.base.db.MessageStoreHelper;
import ai.ralnerel.eachchat.android.base.event.ClearChatMessageEvent;
import ai.ralnerel.eachchat.android.base.event.UpdateGroupInfoEvent;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.im.model.ClearHistoryInput;

import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the chat information screen. Most network and database work runs on new threads,
 * and most results are delivered on the main thread before the view is touched.
 */
public class ChatInformationPresenter implements ChatInformationContract.Presenter {

    /**
     * The presenter's only state, set once in the constructor and called from plain threads and Rx
     * callbacks alike; nothing here detaches it, so callbacks reach it even after the screen
     * starts closing.
     */
    private ChatInformationContract.View mView;

    public ChatInformationPresenter(ChatInformationContract.View view) {
        mView = view;
    }


    @Override
    public void getUser(String userId) {
        // The lookup runs on a plain thread, and the view callback is made from that same thread
        // rather than the main thread.
        new Thread(() -> {
            User user = UserStoreHelper.getUserById(userId, true, true);
            mView.updateUserInformation(user);
        }).start();
    }

    @Override
    public void getUsers(List<String> userIds) {
        new Thread(() -> {
            List<String> ids = userIds.size() > 30 ? userIds.subList(0, 20) : userIds;
            // Reads only the local store; the two false flags differ from the true, true passed by
            // getUser, and the view gets the list from this background thread.
            List<User> users = UserStoreHelper.getUsersByIds(ids, false, false);
            mView.updateUserInformation(users);
        }).start();
    }

    @Override
    public void getGroup(String groupId) {
        new Thread(() -> {
            // Reads the local group store only, with no server request, and hands the result,
            // possibly null, to the view from this plain thread.
            Group group = GroupStoreHelper.getGroup(groupId);
            mView.updateGroupInformation(group);
        }).start();
    }

    @Override
    public void quitGroupChat(String groupId) {
        // Loading is shown on the calling thread before the request is built, so every path
        // through onNext must dismiss it.
        mView.showLoading(YQLApplication.getContext().getString(R.string.quit_loading_info));
        // The local group row is deleted only when the server reports success. On failure a toast
        // is shown and the screen stays open.
        ApiService.getGroupService().quitGroup(groupId)
                .map(response -> {
                    // The map step runs on the thread chosen by subscribeOn, so the local delete
                    // happens off the main thread and before onNext sees the Boolean.
                    if (response.isSuccess()) {
                        GroupStoreHelper.delete(groupId);
                        return true;
                    } else {
                        return false;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {

                    @Override
                    public void onNext(Boolean status) {
                        mView.dismissLoading();
                        if (!status) {
                            mView.showToast(YQLApplication.getContext().getString(R.string.quit_group_errot), true);
                        } else {
                            // The event is posted before the finishing check, so listeners refresh
                            // even when the screen is already closing.
                            EventBus.getDefault().post(new UpdateGroupInfoEvent(null));
                            // Skipping close on a finishing view avoids closing a screen that is
                            // already going away.
                            if (mView.isFinishing()) {
                                return;
                            }
                            mView.close();
                        }
                    }
                });
    }

    @Override
    public void dissolveGroup(String groupId) {
        mView.showLoading(null);
        ApiService.getGroupService().dissolveGroup(groupId)
                .map(response -> {
                    // A failed response becomes a fresh Group, and onNext judges it only by its
                    // group id rather than by a separate flag.
                    if (!response.isSuccess()) {
                        return new Group();
                    }
                    Group group = response.getObj();
                    // The local row is deleted on every successful response except code 509.
                    if (response.getCode() != 509) {
                        GroupStoreHelper.delete(groupId);
                    }
                    if (null == group) {
                        group = new Group();
                    }
                    // code 509: the group cannot be dissolved
                    if (response.getCode() == 509) {
                        // The "-1" sentinel is only compared in onNext and never stored.
                        group.setGroupId("-1");
                    }
                    return group;
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Group>() {

                    @Override
                    public void onNext(Group status) {
                        mView.dismissLoading();
                        // Three outcomes follow from the group id: empty means failure, "-1" means
                        // code 509, anything else means dissolved. Example: a successful response
                        // with code 200 carrying group id "g1" deletes the local row, reaches here
                        // with "g1", posts the event and closes the screen.
                        if (TextUtils.isEmpty(status.getGroupId())) {
                            mView.showToast(YQLApplication.getContext().getString(R.string.dissolve_group_errot), true);
                            return;
                        }
                        if (TextUtils.equals(status.getGroupId(), "-1")) {
                            mView.showToast(YQLApplication.getContext().getString(R.string.group_cannot_dissolve), true);
                            return;
                        }
                        EventBus.getDefault().post(new UpdateGroupInfoEvent(null));
                        if (mView.isFinishing()) {
                            return;
                        }
                        mView.close();
                    }
                });
    }

    @Override
    public void setGroupStatus(final String groupId, String userId, int type, boolean isAdd, boolean isFinish) {
        // Raw Map that stays null for any type other than 1 or 2, which the check below turns into
        // an early return.
        Map param = null;
        // type 1: pin to top, type 2: do-not-disturb
        if (type == 1) {
            param = new SetGroupStatusInput().getTopParam(groupId, userId, isAdd);
        } else if (type == 2) {
            param = new SetGroupStatusInput().getDisturbflagParam(groupId, userId, isFinish);
        }
        // An unknown type returns before showing loading, so no spinner is left open.
        if (param == null) {
            return;
        }
        mView.showLoading(null);
        // A one-element array lets the map lambda, which cannot reassign a local, set a flag that
        // onNext later reads; map always runs before onNext in this chain.
        final boolean[] failed = new boolean[1];
        ApiService.getGroupService().setGroupStatus(param)
                .map(response -> {
                    Group group = null;
                    // The server's group wins. Otherwise the stored group is reloaded, so the view
                    // falls back to the saved state. Either way a non-null group is written back.
                    if (response != null && response.isSuccess() && response.getObj() != null) {
                        group = response.getObj();
                    } else if (!TextUtils.isEmpty(groupId)) {
                        failed[0] = true;
                        group = GroupStoreHelper.getGroup(groupId);
                    }
                    if (group == null) {
                        group = new Group();
                    } else {
                        // Runs on success and on the failure reload alike, so the store is
                        // rewritten with whichever group the view is about to show.
                        GroupStoreHelper.insertOrUpdate(group);
                    }
                    return group;
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Group>() {

                    @Override
                    public void onNext(Group group) {
                        mView.dismissLoading();
                        // Failure still reaches updateGroupInformation, so the switches are
                        // redrawn from the returned group.
                        if (failed[0] || TextUtils.isEmpty(group.getGroupId())) {
                            mView.showToast(YQLApplication.getContext().getString(R.string.set_group_status_fail), true);
                        } else {
                            // Unlike quit and dissolve, the event carries the updated group so
                            // listeners can apply the new flags directly.
                            EventBus.getDefault().post(new UpdateGroupInfoEvent(group));
                        }
                        mView.updateGroupInformation(group);
                    }
                });
    }

    @Override
    public void clearHistoryMessage(final String groupId) {
        // An empty id returns before loading is shown, so no spinner is left open.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        mView.showLoading(null);
        // Two chained subscriptions: the first reads the newest stored sequence id on a new
        // thread, and its onNext on the main thread starts the server request.
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Long> e) throws Exception {
                // A seqId of 0 means nothing is stored locally; the request is skipped and only
                // the loading is dismissed.
                Long seqId = MessageStoreHelper.getMaxSeqId(groupId);
                e.onNext(seqId);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onNext(Long seqId) {
                        if (seqId == 0) {
                            mView.dismissLoading();
                            return;
                        }
                        ClearHistoryInput input = new ClearHistoryInput();
                        input.setGroupId(groupId);
                        // The server gets the group id together with the largest sequence id held
                        // locally for that group.
                        input.setSequenceId(seqId);
                        // subscribeOn sits before map, so the store deletes inside map run on a
                        // new thread, and observeOn then moves the result back to the main thread.
                        ApiService.getMessageService().clearHistoryMessage(input).subscribeOn(Schedulers.newThread())
                                .map(new Function<Response, Boolean>() {
                                    @Override
                                    public Boolean apply(@NonNull Response response) throws Exception {
                                        boolean isSuccess = response.isSuccess();
                                        // Local messages and the group's last message are removed
                                        // only after the server confirms the clear.
                                        if (isSuccess) {
                                            MessageStoreHelper.removeByGroupId(groupId);
                                            GroupStoreHelper.clearLastMessage(groupId);
                                        }
                                        return isSuccess;
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleObserver<Boolean>() {
                                    @Override
                                    public void onNext(Boolean success) {
                                        mView.dismissLoading();
                                        if (success) {
                                            // Both outcomes here pass false as the toast's second
                                            // argument, unlike the other methods, which pass true
                                            // on failure.
                                            mView.showToast(YQLApplication.getContext().getString(R.string.clear_message_success), false);
                                            // Open chat screens are told to drop their messages
                                            // only on success.
                                            EventBus.getDefault().post(new ClearChatMessageEvent());
                                        } else {
                                            mView.showToast(YQLApplication.getContext().getString(R.string.clear_message_fail), false);
                                        }
                                    }
                                });

                    }
                });
    }

    @Override
    public void collectionGroup(String groupId, String groupName, String groupData) {
        mView.showLoading(null);
        Observable.create(new ObservableOnSubscribe<Response>() {
            @Override
            public void subscribe(ObservableEmitter<Response> emitter) throws Exception {
                Response response = null;
                // Any exception from the manager or the conversion is caught. A missing response
                // is then replaced by one with code -1, so onNext always runs and loading is
                // always dismissed.
                try {
                    // If createGroup returns null, the getObj call throws, the catch absorbs it,
                    // and the null check below supplies the code -1 response.
                    response = YQLApplication.getAppHolder().getCollectionFeature().createGroup(groupName, groupData, groupId);
                    if (response.getObj() != null) {
                        Gson gson = new Gson();
                        // Converts the untyped obj into a Group by serialising it to JSON and
                        // parsing it again.
                        Group group = gson.fromJson(gson.toJson(response.getObj()), Group.class);
                        // The group is stored before it is emitted, so the local copy matches what
                        // the view is about to show.
                        GroupStoreHelper.insertOrUpdate(group);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (response == null) {
                    response = new Response();
                    response.setCode(-1);
                }
                emitter.onNext(response);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        mView.dismissLoading();
                        // The toast's second argument is true only when the response is not a
                        // success.
                        mView.showToast(response.isSuccess() ? YQLApplication.getContext().getString(ai.ralnerel.eachchat.android.R.string.collection_success)
                                : YQLApplication.getContext().getString(ai.ralnerel.eachchat.android.R.string.collection_fail), !response.isSuccess());
                        // The same conversion is repeated on the main thread; if it throws, the
                        // error is only logged and the view keeps its old group, although the
                        // toast has already been shown.
                        try {
                            if (response.getObj() != null) {
                                Gson gson = new Gson();
                                Group group = gson.fromJson(gson.toJson(response.getObj()), Group.class);
                                mView.updateGroupInformation(group);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void deleteCollection(String groupId) {
        mView.showLoading(null);
        Observable.create(new ObservableOnSubscribe<Response>() {
            @Override
            public void subscribe(ObservableEmitter<Response> emitter) throws Exception {
                // Fetches the group through the collection feature and, as in collectionGroup,
                // stores any returned group before emitting the response.
                Response response = YQLApplication.getAppHolder().getCollectionFeature().getGroup(groupId);
                try {
                    if (response.getObj() != null) {
                        Gson gson = new Gson();
                        Group group = gson.fromJson(gson.toJson(response.getObj()), Group.class);
                        GroupStoreHelper.insertOrUpdate(group);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (response == null) {
                    response = new Response();
                    response.setCode(-1);
                }
                emitter.onNext(response);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        mView.dismissLoading();
                        // Uses the chat module's strings; as in collectionGroup, the toast flag is
                        // true only when the response is not a success.
                        mView.showToast(response.isSuccess() ? YQLApplication.getContext().getString(ai.ralnerel.eachchat.android.chat.R.string.delete_success)
                                : YQLApplication.getContext().getString(ai.ralnerel.eachchat.android.chat.R.string.delete_fail), !response.isSuccess());
                        try {
                            // The view is refreshed only when the response carries an object;
                            // otherwise only the toast reports the outcome.
                            if (response.getObj() != null) {
                                Gson gson = new Gson();
                                Group group = gson.fromJson(gson.toJson(response.getObj()), Group.class);
                                mView.updateGroupInformation(group);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
