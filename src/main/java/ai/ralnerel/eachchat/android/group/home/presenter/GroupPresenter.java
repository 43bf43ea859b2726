package ai.ralnerel.eachchat.android.group.home.presenter;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.net.NetWorkManager;
import app.chat.store.GroupStore;
import app.chat.store.MessageStoreHelper;
import ai.ralnerel.eachchat.android.base.event.RefreshUnReadEvent;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.group.home.GroupContract;
import ai.ralnerel.eachchat.android.group.home.model.GroupModel;
import ai.ralnerel.eachchat.android.im.http.MessageService;
import ai.ralnerel.eachchat.android.im.model.GroupHasReadInput;

import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class GroupPresenter implements GroupContract.Presenter {

    private GroupContract.View mView;
    private GroupModel mModel;

    public GroupPresenter(GroupContract.View view) {
        mView = view;
        mModel = new GroupModel(this);
    }

    @Override
    public void refreshUnReadCount(boolean isEncrypt) {
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            // The count is read off the main thread, and the title is updated on the main thread.
            e.onNext(GroupStore.getUnreadCount(isEncrypt));
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer unReadCount) {
                        mView.refreshMessageTitle(unReadCount);
                    }
                });
    }

    @Override
    public void refreshAllUnReadCount() {
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            e.onNext(GroupStore.getTotalUnreadCount());
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer unReadCount) {
                        mView.refreshMessageTitle(unReadCount);
                    }
                });
    }

    @Override
    public void removeGroup(String groupId) {
        // Schedulers.single() uses one shared thread, so removals run one after another, never in
        // parallel.
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            e.onNext(mModel.removeGroup(groupId));
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // The second argument is true only when the removal failed.
                        mView.showToast(success ? YQLApplication.getContext().getString(R.string.remove_group_success)
                                : YQLApplication.getContext().getString(R.string.remove_group_fail), !success);
                    }
                });
    }

    @Override
    public void markRead(String groupId, boolean isEncryptGroup) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        mView.show2("");
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            // A max sequence id of 0 means no stored message: no request is sent and nothing is
            // emitted, so onNext below does not run.
            long lastSeqId = MessageStoreHelper.getLatestSequenceId(groupId);
            if (lastSeqId != 0) {
                GroupHasReadInput hasReadInput = new GroupHasReadInput();
                hasReadInput.setGroupId(groupId);
                hasReadInput.setSequenceId(lastSeqId);
                // Encrypted groups report reads to a separate endpoint. execute() is a blocking
                // call, which is why this runs on the io scheduler.
                MessageService service = NetWorkManager.getInstance().getRetrofit().create(MessageService.class);
                Response<ai.ralnerel.eachchat.android.base.net.response.Response> response = (isEncryptGroup ? service.setEncryptionHasReadSync(hasReadInput).execute() : service.setHasReadSync(hasReadInput).execute());
                // A missing body, as with a non-2xx reply, counts as failure and leaves the local
                // unread state unchanged.
                if (response.body() == null) {
                    e.onNext(false);
                    return;
                }
                // The mention flag and unread count are cleared only after the server confirms the
                // read.
                if (response.body().isSuccess()) {
                    GroupStore.updateMentionFlag(groupId, false);
                    GroupStore.clearUnreadCount(groupId);
                }
                e.onNext(response.body().isSuccess());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mView.dismissLoading();
                        if (isSuccess) {
                            // Other screens listening for RefreshUnReadEvent recompute their
                            // unread counts.
                            EventBus.getDefault().post(new RefreshUnReadEvent());
                        } else {
                            mView.showToast(YQLApplication.getContext().getString(ai.ralnerel.eachchat.android.R.string.network_error), true);
                        }
                    }
                });
    }

    @Override
    public void collection(String type, String id, String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        mView.show2(null);
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            ai.ralnerel.eachchat.android.base.net.response.Response<Object, Object> response = YQLApplication.getAppHolder().getCollectionFeature().createGroup(type, id, groupId);
            boolean successFlag = false;
            if (response.getObj() != null) {
                try {
                    Gson gson = new Gson();
                    // The untyped response object is round-tripped through Gson to get a Group.
                    // Any parse or store exception makes the call count as failure.
                    Group group = gson.fromJson(gson.toJson(response.getObj()), Group.class);
                    // The group is stored with an unread count of -1; removeCollection does the
                    // same.
                    group.setUnReadCount(-1);
                    GroupStore.saveGroup(group);
                    successFlag = true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            e.onNext(successFlag);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.dismissLoading();
                        mView.showToast(aBoolean ? YQLApplication.getContext().getString(ai.ralnerel.eachchat.android.R.string.collection_success)
                                : YQLApplication.getContext().getString(ai.ralnerel.eachchat.android.R.string.collection_fail), !aBoolean);
                    }
                });
    }

    @Override
    public void removeCollection(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        mView.show2(null);
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            // The server returns the updated group, which is written back to the store rather than
            // deleted locally.
            ai.ralnerel.eachchat.android.base.net.response.Response<Object, Object> response = YQLApplication.getAppHolder().getCollectionFeature().getGroup(groupId);
            boolean successFlag = false;
            if (response.getObj() != null) {
                try {
                    Gson gson = new Gson();
                    Group group = gson.fromJson(gson.toJson(response.getObj()), Group.class);
                    group.setUnReadCount(-1);
                    GroupStore.saveGroup(group);
                    successFlag = true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            e.onNext(successFlag);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.dismissLoading();
                        mView.showToast(aBoolean ? YQLApplication.getContext().getString(ai.ralnerel.eachchat.android.R.string.delete_success)
                                : YQLApplication.getContext().getString(ai.ralnerel.eachchat.android.R.string.delete_fail), !aBoolean);
                    }
                });
    }
}
