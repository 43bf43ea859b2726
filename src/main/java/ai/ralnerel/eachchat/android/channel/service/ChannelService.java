/*
 * Declares the Retrofit endpoints for the channel feature, where each method maps one HTTP call
 * under api/apps/channels/v1 to a request bean and a typed Response wrapper. Methods that return
 * Call are meant to be executed synchronously, as Service does for channel lists, member and
 * manager changes and message sync. Methods that return Observable are for reactive callers.
 * Several paths are shared by two methods that differ only in return type, or in a flag carried
 * inside the body.
 */
package ai.ralnerel.eachchat.android.channel.service;

import ai.ralnerel.eachchat.android.base.bean.UpdateTimeBean;
import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.bean.channel.PublishMessage;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.channel.service.bean.AddMemberInput;
import ai.ralnerel.eachchat.android.channel.service.bean.CreateChannelInput;
import ai.ralnerel.eachchat.android.channel.service.bean.EditMessageInput;
import ai.ralnerel.eachchat.android.channel.service.bean.GetChannelInput;
import ai.ralnerel.eachchat.android.channel.service.bean.GetMessageInput;
import ai.ralnerel.eachchat.android.channel.service.bean.HideInput;
import ai.ralnerel.eachchat.android.channel.service.bean.ManagerInput;
import ai.ralnerel.eachchat.android.channel.service.bean.NotifyInput;
import ai.ralnerel.eachchat.android.channel.service.bean.PublishMessageInput;
import ai.ralnerel.eachchat.android.channel.service.bean.SearchInput;
import ai.ralnerel.eachchat.android.channel.service.bean.SetChannelOwnerInput;
import ai.ralnerel.eachchat.android.channel.service.bean.SubscribeInput;
import ai.ralnerel.eachchat.android.channel.service.bean.TopInput;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ChannelService {


    /**
     * Paged, incremental fetch: the body carries an update time and sequence id, and the response
     * pairs an UpdateTimeBean with that page of channels.
     */
    @POST("/api/apps/channels/v1/channels")
    Call<Response<UpdateTimeBean, List<ChannelBean>>> getChannels(@Body GetChannelInput input);

    @POST("/api/apps/channels/v1/channel")
    Observable<Response<ChannelBean, Object>> createChannel(@Body CreateChannelInput input);

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's own path rather
     * than the host root, unlike the slash-prefixed paths here.
     */
    @GET("api/apps/channels/v1/channel/{channelId}")
    Call<Response<ChannelBean, Object>> getChannel(@Path("channelId") String channelId);

    @POST("api/apps/channels/v1/channel/search")
    Observable<Response<Object, List<ChannelBean>>> searchChannel(@Body SearchInput input);

    @POST("/api/apps/channels/v1/channel/sub")
    Observable<Response<ChannelBean, Object>> subscribeChannel(@Body SubscribeInput input);

    @DELETE("/api/apps/channels/v1/channel/{channelId}")
    Observable<Response> deleteChannel(@Path("channelId") String channelId);

    @PUT("/api/apps/channels/v1/channel")
    Observable<Response<ChannelBean, Object>> editChannel(@Body RequestBody channelBean);

    @POST("/api/apps/channels/v1/channel/notification")
    Observable<Response<ChannelBean, Object>> setNotify(@Body NotifyInput input);

    @POST("/api/apps/channels/v1/channel/top")
    Observable<Response<ChannelBean, Object>> setTop(@Body TopInput input);

    @POST("/api/apps/channels/v1/channel/hide")
    Observable<Response<ChannelBean, Object>> setHide(@Body HideInput input);

    /**
     * Same path and body type as setChannelMember below; whether users are added or removed is
     * decided by the userFlag inside AddMemberInput, which Service sets to false for removal.
     */
    @POST("/api/apps/channels/v1/channel/user")
    Observable<Response<ChannelBean, Object>> deleteChannelMember(@Body AddMemberInput addMemberInput);

    /**
     * Synchronous form used by Service.memberApi for both adding and removing members.
     */
    @POST("/api/apps/channels/v1/channel/user")
    Call<Response<ChannelBean, Object>> setChannelMember(@Body AddMemberInput addMemberInput);


    @POST("/api/apps/channels/v1/channel/transfer")
    Observable<Response<ChannelBean, Object>> setChannelOwner(@Body SetChannelOwnerInput input);

    /**
     * Synchronous form of setChannelManager below; both post a ManagerInput to the same path.
     */
    @POST("/api/apps/channels/v1/channel/user/manager")
    Call<Response<ChannelBean, Object>> setChannelManagerSync(@Body ManagerInput managerInput);

    @POST("/api/apps/channels/v1/channel/user/manager")
    Observable<Response<ChannelBean, Object>> setChannelManager(@Body ManagerInput managerInput);

    /**
     * Same path and body as getMessagesSync; this form returns an Observable instead of a Call.
     */
    @POST("api/apps/channels/v1/channel/messages")
    Observable<Response<UpdateTimeBean, List<PublishMessage>>> getMessages(
            @Body GetMessageInput header);

    @POST("api/apps/channels/v1/channel/message")
    Observable<Response<PublishMessage, Object>> publishMessage(
            @Body PublishMessageInput input);

    @PUT("api/apps/channels/v1/channel/message")
    Observable<Response<PublishMessage, Object>> editMessage(
            @Body EditMessageInput input);

    @POST("api/apps/channels/v1/channel/messages")
    Call<Response<UpdateTimeBean, List<PublishMessage>>> getMessagesSync(@Body GetMessageInput header);



    /**
     * Both path segments are filled from the arguments, so a message is addressed by its channel
     * id together with its timeline id.
     */
    @DELETE("api/apps/channels/v1/channel/{channelId}/message/{timelineId}")
    Observable<Response<Object, Object>> deleteMessage(
            @Path("channelId") String channelId, @Path("timelineId") String timelineId);


}
