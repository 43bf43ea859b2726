/*
 * Starts the home screen's data sync. On first use it downloads groups over the API into
 * GroupStore; otherwise it sends MQTTService notices asking for group and message updates. Plain
 * and encrypted groups are tracked apart, by two UserCache init flags and two stored update times,
 * and every path calls syncMessage once its groups are stored. All Rx subscriptions go into one
 * CompositeDisposable, which close disposes so that pending requests are cancelled with the
 * screen.
 */
package ai.ralnerel.eachchat.android.home.model;

import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.kt.models.EnterpriseSettingEntity;
import ai.ralnerel.eachchat.android.base.MQTTService;
import app.chat.store.GroupStore;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.event.GroupRefreshEvent;
import app.event.NoticeBean;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.home.HomeContract;
import ai.ralnerel.eachchat.android.im.MessageDecryptUtils;
import ai.ralnerel.eachchat.android.im.model.GroupWithMessage;
import ai.ralnerel.eachchat.android.im.model.InitGroupTimeBean;
import ai.ralnerel.eachchat.android.im.mqtt.cmd.UpdateGroupValue;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeModel{

    /**
     * Every request in this class adds itself here through doOnSubscribe, so a single dispose in
     * close cancels all of them, including later pages of firstFetchGroup.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private HomeContract.Presenter mPresenter;

    public HomeModel(HomeContract.Presenter presenter){
        mPresenter = presenter;
    }

    /**
     * For each group kind, either the initial download runs or, once it has finished before, group
     * and message sync notices are sent. User and department updates are then requested from their
     * stored times, while contacts are always requested from "0".
     */
    public void initData() {
        if(!UserCache.isInitGroups()){
            initGroups(false);
        }else{
            syncGroup(false);
            syncMessage(false);
        }
        if(!UserCache.isInitEncryptionGroups()){
            initGroups(true);
        }else{
            syncGroup(true);
            syncMessage(true);
        }
        MQTTService.sendNotice(new NoticeBean("updateUser", UserCache.getUpdateUserTime(), 0));
        MQTTService.sendNotice(new NoticeBean("updateContact", "0", 0));
        MQTTService.sendNotice(new NoticeBean("updateDepartment", UserCache.getUpdateDepartmentTime(), 0));


        // A stored time of 0 means the parameters were never fetched, so they are requested at
        // once; otherwise 24 * 60 * 60 * 1000 = 86,400,000 ms must have passed.
        long enterpriseUpdateTime = UserCache.getEnterpriseUpdateTime();
        // refresh the enterprise parameters at most once a day
        if (enterpriseUpdateTime == 0 || System.currentTimeMillis() - enterpriseUpdateTime > 24 * 60 * 60 * 1000) {
            ApiService.getUserService().getUserEnterprise()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(compositeDisposable::add)
                    .subscribe(new SimpleObserver<Response<EnterpriseSettingEntity, Object>>(){
                        @Override
                        public void onNext(Response<EnterpriseSettingEntity, Object> response) {
                            // On a failed response nothing is saved, so the cached parameters stay
                            // as they were.
                            if (!response.isSuccess()) {
                                return;
                            }
                            UserCache.saveServiceParam(response.getObj());
                        }
                    });
        }
    }

    /**
     * Unlike initData, groups whose initial download has finished get no group or message notice
     * here; "localUpdateAll" is sent instead, and team and conversation updates are skipped when
     * skipTeam is true.
     */
    public void refreshData(boolean skipTeam){
        if(!UserCache.isInitGroups()){
            initGroups(false);
        }
        if(!UserCache.isInitEncryptionGroups()){
            initGroups(true);
        }
        MQTTService.sendNotice(new NoticeBean("localUpdateAll", null, 0));
        if(!skipTeam) {
            MQTTService.sendNotice(new NoticeBean("updateTeam", null, 0));
            MQTTService.sendNotice(new NoticeBean("updateConversation", null, 0));
        }
    }

    /**
     * Plain groups go to the paged firstFetchGroup and return early; encrypted groups come in one
     * request from sequenceId 0 with up to 10000 per page.
     */
    private void initGroups(boolean isEncryption){
        if(!isEncryption){
            firstFetchGroup(0);
            return;
        }
        Observable<Response<UpdateGroupValue, List<GroupWithMessage>>> observable;
        if(isEncryption){
            Map<String, String> params = new HashMap<>();
            params.put("sequenceId", "0");
            params.put("perPage", "10000");
            observable = ApiService.getGroupService().getSecretChatGroups(params);
        }else{
            observable = ApiService.getGroupService().getGroups();
        }

        // The map runs on the newThread worker, so decryption and storage stay off the main
        // thread. It yields false for a null, failed or result-less response and for any
        // exception; the init flag then stays unset, so the next initData or refreshData tries the
        // download again.
        observable.map(response -> {
            if(response == null || !response.isSuccess() || response.getResults() == null){
                return false;
            }
            try {
                if(response.getObj() != null){
                    UserCache.setUpdateGroupTime(String.valueOf(response.getObj().getUpdateTime()), isEncryption);
                }
                if(isEncryption){
                    List<GroupWithMessage> list = response.getResults();
                    if(list != null){
                        for (GroupWithMessage g : list){
                            // Each group's message goes through decryptMessage before the list is
                            // passed to saveGroupsWithMessages.
                            MessageDecryptUtils.decryptMessage(g.getMessage());
                        }
                    }
                }
                GroupStore.saveGroupsWithMessages(response.getResults(), isEncryption);
            }catch (Exception e){
                e.printStackTrace();
                return false;
            }
            return true;
        }).subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(compositeDisposable::add)
        .subscribe(new SimpleObserver<Boolean>(){
            @Override
            public void onNext(Boolean success) {
                // The flag is set on the main thread, and only after the groups are stored, so
                // syncMessage asks for messages of groups that are already saved.
                if(success){
                    if(isEncryption){
                        UserCache.setInitEncryptionGroups(true);
                    }else{
                        UserCache.setInitGroups(true);
                    }
                    syncMessage(isEncryption);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        });
    }

    // fetches the groups page by page until the server reports no more pages
    private void firstFetchGroup(long time){
        // Pages hold 50 groups, with time as the cursor. Example: the first call passes 0; if that
        // page has more after it, the next call passes its maxUpdateTime, and so on. There is no
        // observeOn, so onNext and the storage run on the worker thread. The init flag and update
        // time are set only after the last page, so an interrupted run starts again from 0.
        ApiService.getGroupService().getGroupsByUpdateTime(time, 50).subscribeOn(Schedulers.newThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new SimpleObserver<Response<InitGroupTimeBean, List<GroupWithMessage>>>() {
                    @Override
                    public void onNext(Response<InitGroupTimeBean, List<GroupWithMessage>> response) {
                        if (response == null || !response.isSuccess() || response.getResults() == null) {
                            return;
                        }
                        GroupStore.saveGroupsWithMessages(response.getResults(), false);
                        // Posted after every page, so listeners can show groups while later pages
                        // are still loading.
                        EventBus.getDefault().post(new GroupRefreshEvent());
                        if(!response.isHasNext()){
                            UserCache.setInitGroups(true);
                            UserCache.setUpdateGroupTime(String.valueOf(response.getObj().getUpdateTime()), false);
                            syncMessage(false);
                        }else{
                            firstFetchGroup(response.getObj().getMaxUpdateTime());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void syncMessage(boolean isEncryptionGroup){
        LogUtil.d("HomeModel", "NewMessageCMD, isEncryption = " + isEncryptionGroup);
        // One call requests either the encrypted or the plain message stream, never both.
        MQTTService.sendNotice(new NoticeBean(isEncryptionGroup ? "newEncryptionMessage" : "newMessage", null, 0));
    }

    public void syncGroup(boolean isEncryptionGroup){
        MQTTService.sendNotice(new NoticeBean(isEncryptionGroup ? "updateEncryptionGroup" : "updateGroup", null, 0));
    }

    /**
     * After dispose the composite also disposes anything added to it later, so requests started
     * after close are cancelled at once.
     */
    public void close(){
        if(compositeDisposable != null){
            compositeDisposable.dispose();
        }
    }

}
