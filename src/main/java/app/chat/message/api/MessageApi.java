/*
 * Declares the Retrofit HTTP endpoints for chat messages: sending plain, secret-chat and team
 * messages, pulling history and history pages, forwarded messages, clearing history, read receipts
 * and team search. Path placeholders are filled from the annotated arguments and bodies are
 * serialized from the model objects. Methods returning Observable issue the request when
 * subscribed, while Call methods run it when the caller executes or enqueues the call.
 */
package app.chat.message.api;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.http.SendResponseBean;
import ai.ralnerel.eachchat.android.im.model.ClearHistoryInput;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.im.model.MessageInputModel;
import ai.ralnerel.eachchat.android.im.model.TeamMessageInput;

import app.mqtt.params.GroupSequence;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface MessageApi {

    /**
     * 发送普通聊天消息
     *
     * @param messageInput 消息内容
     */
    @POST("/api/apps/im/v1/message")
    Call<Response<SendResponseBean, Object>> sendMessage(@Body MessageInputModel messageInput);

    /**
     * 发送密聊消息
     */
    @POST("/api/apps/secretchat/v1/message")
    Call<Response<SendResponseBean, Object>> sendSecretMessage(@Body MessageInputModel messageInput);

    /**
     * 拉取历史消息
     */
    @GET("/api/apps/im/v1/message/group/{groupId}/sequence/{sequenceId}")
    Observable<Response<Object, List<Message>>> getGroupHistory(@Path("groupId") String groupId,
                                                   @Path("sequenceId") long sequenceId);

    /**
     * 拉取历史消息，前后各多少条
     */
    @GET("/api/apps/im/v1/message/group/{groupId}/sequence/{sequenceId}" +
            "/preNumber/{preNumber}/backNumber/{backNumber}")
    Call<Response<Object, List<Message>>> fetchHistoryPage(@Path("groupId") String groupId,
                                                           @Path("sequenceId") long sequenceId,
                                                           @Path("preNumber") int preNumber,
                                                           @Path("backNumber") int backNumber);

    /**
     * Same path as fetchHistoryPage but asynchronous, used by loadHistoryPage; for example group
     * g1, sequence 100, preNumber 10 and backNumber 5 request
     * /api/apps/im/v1/message/group/g1/sequence/100/preNumber/10/backNumber/5.
     */
    @GET("/api/apps/im/v1/message/group/{groupId}/sequence/{sequenceId}" +
            "/preNumber/{preNumber}/backNumber/{backNumber}")
    Observable<Response<Object, List<Message>>> getHistoryPage(@Path("groupId") String groupId,
                                                               @Path("sequenceId") long sequenceId,
                                                               @Path("preNumber") int preNumber,
                                                               @Path("backNumber") int backNumber);

    /**
     * 拉取密聊历史消息
     */
    @GET("/api/apps/secretchat/v1/message/group/{groupId}/sequence/{sequenceId}")
    Observable<Response<Object, List<Message>>> getSecretHistory(@Path("groupId") String groupId,
                                                    @Path("sequenceId") long sequenceId);

    /**
     * Fetches the messages under a forward timeline for one user, with both ids placed in the
     * path.
     */
    @GET("/api/apps/im/v1/message/forward/{timelineId}/userId/{userId}")
    Observable<Response<Object, List<Message>>> getForwardMessages(@Path("timelineId") String timelineId,
                                                     @Path("userId") String userId);

    /**
     * 清空聊天记录
     */
    @POST("/api/apps/im/v1/message/history")
    Observable<Response<Object, Object>> clearHistory(@Body ClearHistoryInput input);

    /**
     * 普通消息已读
     */
    @PUT("/api/apps/im/v1/message/reader")
    Observable<Response> markRead(@Body GroupSequence info);

    /**
     * Same PUT as markRead, but as a Call, so the caller chooses between a blocking execute and an
     * enqueue.
     */
    @PUT("/api/apps/im/v1/message/reader")
    Call<Response> markReadAsync(@Body GroupSequence info);

    /**
     * 密聊消息已读 (the secret chat's messages are under /api/apps/secretchat/v1/message)
     */
    @POST("/api/apps/secretchat/v1/message/reader")
    Observable<Response> markEncryptedRead(@Body GroupSequence info);


    /**
     * Used by MessageServiceImpl.searchTeam, which fills the input from team id, sort order, page
     * size, sequence id and keyword and then executes the call synchronously.
     */
    @POST("/api/apps/teams/v1/message/search")
    Call<Response<Object, List<Message>>> searchTeamMessages(@Body TeamMessageInput input);

    /**
     * Unlike sendMessage, the first type parameter of the response here is a Message rather than a
     * SendResponseBean.
     */
    @POST("/api/apps/teams/v1/message")
    Call<Response<Message, Object>> sendTeamMessage(@Body MessageInputModel message);

    /**
     * 密聊消息已读
     */
    @POST("/api/apps/secretchat/v1/message/reader")
    Observable<Response> markSecretRead(@Body GroupSequence sequence);

    /**
     * Call form of the same secret-chat read POST that markSecretRead and markEncryptedRead issue
     * as Observables.
     */
    @POST("/api/apps/secretchat/v1/message/reader")
    Call<Response> markSecretReadAsync(@Body GroupSequence sequence);
}
