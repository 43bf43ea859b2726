/*
 * Wraps the channel endpoints in blocking helpers that run a Retrofit Call on the calling thread,
 * write what the server returns into the local channel or message store, and report the outcome.
 * Member and manager changes return true only when the HTTP call succeeds with a body whose own
 * success flag is set. List fetches return the server body, or a new Response with code -1 when
 * the call threw or had no body. Channel sync posts UpdateChannelEvent after storing, and the
 * two-argument message sync posts UpdateChannelMsgEvent when messages arrived. Because
 * call.execute() blocks, Android callers must run these off the main thread.
 */
package ai.ralnerel.eachchat.android.channel.service;

import ai.ralnerel.eachchat.android.base.bean.UpdateTimeBean;
import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.bean.channel.PublishMessage;
import ai.ralnerel.eachchat.android.base.net.NetWorkManager;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelMessageStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import ai.ralnerel.eachchat.android.channel.event.UpdateChannelEvent;
import ai.ralnerel.eachchat.android.channel.event.UpdateChannelMsgEvent;
import ai.ralnerel.eachchat.android.channel.service.bean.AddMemberInput;
import ai.ralnerel.eachchat.android.channel.service.bean.GetChannelInput;
import ai.ralnerel.eachchat.android.channel.service.bean.GetMessageInput;
import ai.ralnerel.eachchat.android.channel.service.bean.ManagerInput;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class Service {
    private static String applicationId;

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setApplicationId(String applicationId) {
        Service.applicationId = applicationId;
    }

    /**
     * Builds a new proxy from the shared Retrofit instance on every call; each helper below goes
     * through it.
     */
    public static ChannelService getChannelService() {
        return NetWorkManager.getInstance().getRetrofit().create(ChannelService.class);
    }

    public static boolean deleteMember(String channelId, List<String> userIds){
        return memberApi(channelId, userIds, false);
    }

    public static boolean addMember(String channelId, List<String> userIds) {
        return memberApi(channelId, userIds, true);
    }



    /**
     * flag true adds the users and false removes them, and both go through setChannelMember to the
     * same endpoint. The returned channel is inserted into ChannelStoreHelper whenever HTTP
     * succeeds with a body, before the body's success flag is read. An IOException is printed and
     * yields false, as do non-2xx responses and empty bodies.
     */
    private static boolean memberApi(String channelId, List<String> userIds, boolean flag){
        AddMemberInput input = new AddMemberInput();
        input.setChannelId(channelId);
        input.setUserFlag(flag);
        input.setUserIds(userIds);

        Call<Response<ChannelBean, Object>> call = getChannelService().setChannelMember(input);
        try {
            retrofit2.Response<Response<ChannelBean, Object>> response = call.execute();
            if(response.isSuccessful() && response.body() != null){
                ChannelStoreHelper.insert(response.body().getObj());
                return response.body().isSuccess();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }
    public static boolean setChannelManager(String channelId, List<String> userIds) {
        ManagerInput input = new ManagerInput();
        input.setUserIds(userIds);
        // Always sets managerFlag to true, so this helper only grants manager rights.
        input.setManagerFlag(true);
        input.setChannelId(channelId);
        Call<Response<ChannelBean, Object>> call = getChannelService().setChannelManagerSync(input);
        try {
            retrofit2.Response<Response<ChannelBean, Object>> response = call.execute();
            if(response.isSuccessful() && response.body() != null){
                ChannelStoreHelper.insert(response.body().getObj());
                return response.body().isSuccess();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Response<UpdateTimeBean, List<ChannelBean>> getChannels(long updateTime, long sequenceId) {
            GetChannelInput input = new GetChannelInput();
            // Requests pages of 50 in sort order 1, continuing from the given update time and
            // sequence id.
            input.setPrePage(50);
            input.setSequenceId(sequenceId);
            input.setUpdateTime(updateTime);
            input.setSortOrder(1);
            Call<Response<UpdateTimeBean, List<ChannelBean>>> call = getChannelService().getChannels(input);
            Response<UpdateTimeBean, List<ChannelBean>> body = null;
            try {
                retrofit2.Response<Response<UpdateTimeBean, List<ChannelBean>>> response = call.execute();
                body = response.body();
                if (response.isSuccessful() && body != null) {
                    ChannelStoreHelper.bulkInsert(body.getResults());
                    // Posted after bulkInsert so that subscribers reloading from the store already
                    // see the new channels.
                    EventBus.getDefault().post(new UpdateChannelEvent());
                    return body;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached when the call threw or gave no usable body; an IOException, for example,
            // leaves body null, so the caller gets a Response with code -1 instead of null.
            if(body == null){
                body = new Response();
                body.setCode(-1);
            }

            return body;
    }
    /**
     * Same flow as getChannels but with a caller-chosen sort order, storing into
     * ChannelMessageStoreHelper and posting no event.
     */
    public static Response<UpdateTimeBean, List<PublishMessage>> getMessages(long updateTime, String channelId, int sort){
        GetMessageInput input = new GetMessageInput();
        input.setChannelId(channelId);
        input.setPerPage(50);
        input.setUpdateTime(updateTime);
        input.setSortOrder(sort);
        Call<Response<UpdateTimeBean, List<PublishMessage>>> call = getChannelService().getMessagesSync(input);
        Response<UpdateTimeBean, List<PublishMessage>> body = null;
        try {
            retrofit2.Response<Response<UpdateTimeBean, List<PublishMessage>>> response = call.execute();
            body = response.body();
            if (response.isSuccessful() && body != null) {
                ChannelMessageStoreHelper.bulkInsert(body.getResults());
                return body;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(body == null){
            body = new Response();
            body.setCode(-1);
        }

        return body;
    }

    public static Response<UpdateTimeBean, List<PublishMessage>> getMessages(long updateTime, String channelId) {
        Response<UpdateTimeBean, List<PublishMessage>> response = getMessages(updateTime, channelId, 1);
        // The event is posted only when the body reports success and at least one message came
        // back, so a sync that returns zero results posts nothing.
        if(response.isSuccess() && response.getResults() != null && response.getResults().size() > 0) {
            EventBus.getDefault().post(new UpdateChannelMsgEvent(channelId));
        }
        return response;
    }
}
