/*
 * Starts home data syncs, mostly by sending NoticeBean commands through MQTTService and by
 * fetching groups over ApiService into GroupStore. Plain groups arrive in pages of 50, and each
 * page's SyncSubscriber requests the next one. Secret-chat groups arrive in a single request
 * handled by UpdateSubscriber. Both subscribers set the UserCache init flags on success and then
 * call notifyNewMessage.
 */
package app.home.model;

import app.chat.store.GroupStore;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.event.NoticeBean;
import app.home.HomePresenter;
import app.log.Logger;
import app.chat.message.MessageDecryptor;

import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.MQTTService;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.model.GroupWithMessage;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.im.mqtt.cmd.UpdateGroupValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

/**
 * Data related
 */
public class HomeModel {
    private HomePresenter presenter;
    private CompositeDisposable disposables;

    public HomeModel(HomePresenter presenter) {
        disposables = new CompositeDisposable();
        this.presenter = presenter;
    }

    /**
     * Requests user and department updates from their stored times, and contact and contact-room
     * updates from "0".
     */
    public void syncAll() {
        MQTTService.sendNotice(new NoticeBean("updateUser", UserCache.getUpdateUserTime(), 0L));
        MQTTService.sendNotice(new NoticeBean("updateContact", "0", 0L));
        MQTTService.sendNotice(new NoticeBean("updateContactRoom", "0", 0L));
        MQTTService.sendNotice(new NoticeBean("updateDepartment", UserCache.getUpdateDepartmentTime(), 0L));
    }

    /**
     * The init flags are set only by the subscribers after a successful sync, so a failed fetch is
     * tried again on the next call.
     */
    public void updateLocal(boolean initiative) {
        if (!UserCache.isInitGroups()) {
            fetchGroups(false);
        }

        if (!UserCache.isInitEncryptionGroups()) {
            fetchGroups(true);
        }

        MQTTService.sendNotice(new NoticeBean("localUpdateAll", null, 0L));
        // Team and conversation updates are sent only when the sync is not user-started.
        if (!initiative) {
            MQTTService.sendNotice(new NoticeBean("updateTeam", null, 0L));
            MQTTService.sendNotice(new NoticeBean("updateConversation", null, 0L));
        }
    }

    private void fetchGroups(final boolean encryption) {
        if (!encryption) {
            loadGroupsFrom(0);
            return;
        }

        Observable<Response<UpdateGroupValue, List<GroupWithMessage>>> end;

        // Secret-chat groups are requested in a single call, starting at sequence "0" with a page
        // size of 10000.
        if (encryption) {
            Map<String, String> body = new HashMap<>();
            body.put("sequenceId", "0");
            body.put("perPage", "10000");
            end = ApiService.getGroupService().getSecretChatGroups(body);
        } else {
            end = ApiService.getGroupService().getGroups();
        }

        // Runs on a new thread and maps the response to a success flag. The flag is true only if
        // the response is non-null, successful and has results, and if storing the update time,
        // decrypting each group's latest message and saving the groups all complete without an
        // exception. The flag reaches UpdateSubscriber on the main thread.
        end.map((io.reactivex.functions.Function<Response<UpdateGroupValue, List<GroupWithMessage>>, Boolean>) response -> {
            boolean success = true;
            if (response != null && response.isSuccess() && response.getResults() != null) {
                try {
                    // save the time
                    if (response.getObj() != null) {
                        UserCache.setUpdateGroupTime(String.valueOf(response.getObj().getUpdateTime()), encryption);
                    }

                    // decrypt encryption latest message
                    if (encryption) {
                        List<GroupWithMessage> results = response.getResults();
                        if (results != null) {
                            for (GroupWithMessage result : results) {
                                Message message = result.getMessage();
                                MessageDecryptor.decryptMessage(message);
                            }
                        }
                    }

                    // save groups
                    GroupStore.saveGroupsWithMessages(response.getResults(), encryption);
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                }
            } else {
                success = false;
            }
            return success;
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UpdateSubscriber(this, encryption));
    }

    /**
     * Fetches one page of 50 plain groups updated after the given time, on a new thread. There is
     * no observeOn, so SyncSubscriber also runs off the main thread and calls back here for the
     * next page.
     */
    void loadGroupsFrom(long time) {
        int perPage = 50;
        ApiService.getGroupService().getGroupsByUpdateTime(time, perPage)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(new SyncSubscriber(this));
    }

    /**
     * Logs, then sends newEncryptionMessage or newMessage depending on the flag.
     */
    public void notifyNewMessage(boolean isEncryption) {
        Logger.log("HomeModel", "NewMessageCMD, isEncryption = " + isEncryption);
        MQTTService.sendNotice(new NoticeBean(isEncryption ? "newEncryptionMessage" : "newMessage", null, 0L));
    }
}
