package app.group.presenter.impl;

import app.chat.store.GroupStore;
import app.chat.store.MessageStoreHelper;
import app.group.ui.GroupPresenter;
import app.group.ui.GroupView;
import app.group.presenter.check.GroupIdChecker;
import app.mqtt.params.GroupSequence;

import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupPresenterImpl implements GroupView {

    public GroupPresenter view;
    public GroupIdChecker checker;

    public static GroupPresenter getView(GroupPresenterImpl presenter) {
        return presenter.view;
    }

    public GroupPresenterImpl(GroupPresenter view) {
        this.view = view;
        checker = new GroupIdChecker(GroupPresenterImpl.this);
    }

    @Override
    public void onShareGroup() {
        // Counts unread messages across all groups away from the calling thread. CountObserver
        // hands the count to setSortMode.
        Observable.<Integer>create(e -> {
            int count = GroupStore.getTotalUnreadCount();
            e.onNext(count);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountObserver(GroupPresenterImpl.this));
    }

    @Override
    public void clearHistory(String groupId) {
        // Emits whatever isValidGroupId returns, and that call also deletes the group's stored
        // messages and the group record.
        Observable.<Boolean>create(e -> e.onNext(checker.isValidGroupId(groupId)))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveGroupObserver(GroupPresenterImpl.this));
    }


    @Override
    public void toggleEncryption(String groupId, boolean isEncryption) {

        // A null or empty id returns before showLoading, so no loading state starts.
        if(TextUtils.isEmpty(groupId)){
            return;
        }

        view.show2("");

        Observable.<Boolean>create(e -> {

            long seqId = MessageStoreHelper.getLatestSequenceId(groupId);

            // Zero means no stored sequence id. The server is not called and no value is emitted.
            if(seqId==0L){
                return;
            }

            GroupSequence input = new GroupSequence();

            input.setGroupId(groupId);
            input.setSequenceId(seqId);

            // execute() is a blocking Retrofit call, so it runs on the thread chosen by
            // subscribeOn.
            retrofit2.Response<Response> response = (isEncryption ? ApiService.getMessageService().markSecretReadAsync(input) : ApiService.getMessageService().markReadAsync(input)).execute();

            // A null body, which Retrofit gives for unsuccessful HTTP codes, reports false.
            if(response.body()==null) {
                e.onNext(false);
                return;
            }

            // The mention flag and unread count are cleared only after the server reports success.
            if(response.body().isSuccess()){
                GroupStore.updateMentionFlag(groupId, false);
                GroupStore.clearUnreadCount(groupId);
            }
            e.onNext(response.body().isSuccess());

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QuitGroupObserver(GroupPresenterImpl.this));

    }

    @Override
    public void shareGroup(String groupName, String groupAvatar, String groupId) {

        if(TextUtils.isEmpty(groupId)){
            return;
        }

        view.show2(null);

        Observable.<Boolean>create(e -> {

            Response<Object, Object> response = YQLApplication.getAppHolder().getCollectionFeature().createGroup(groupName, groupAvatar, groupId);

            boolean result = false;
            if(response.getObj() != null){

                try {
                    Gson gson = new Gson();
                    // Round-trips the untyped response object through JSON to map it onto Group.
                    Group group = gson.fromJson(gson.toJson(response.getObj()), Group.class);
                    group.setUnReadCount(-1);
                    GroupStore.saveGroup(group);
                    result = true;

                }catch (Exception ex){
                    // Any parse or save error leaves result false, which shows as a collection
                    // failure.
                    ex.printStackTrace();
                }
            }

            e.onNext(result);

        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectGroupObserver(GroupPresenterImpl.this));

    }

    @Override
    public void deleteGroup(String groupId) {

        if(TextUtils.isEmpty(groupId)){
            return;
        }

        view.show2(null);

        Observable.<Boolean>create(e -> {
            // Same flow as shareGroup: the group returned by the delete call is saved locally with
            // an unread count of -1.
            Response<Object, Object> response = YQLApplication.getAppHolder().getCollectionFeature().getGroup(groupId);
            boolean result = false;
            if(response.getObj() != null){
                try {
                    Gson gson = new Gson();
                    Group group = gson.fromJson(gson.toJson(response.getObj()), Group.class);
                    group.setUnReadCount(-1);
                    GroupStore.saveGroup(group);
                    result = true;
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            e.onNext(result);

        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteGroupObserver(GroupPresenterImpl.this));
    }

}
