/*
 * Declares the Retrofit HTTP endpoints for chat messages in three path families: ordinary IM under
 * /api/apps/im, encrypted chat under /api/apps/secretchat and team chat under /api/apps/teams.
 * Methods that return an RxJava Observable run when subscribed. Methods that return a Retrofit
 * Call are run by the caller through execute or enqueue, so several endpoints appear twice with
 * the same URL. Each {name} placeholder in a path is filled from the matching @Path argument. Each
 * @Body argument is sent as the request body through the converter set on the Retrofit instance.
 */
package ai.ralnerel.eachchat.android.im.http;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.model.ClearHistoryInput;
import ai.ralnerel.eachchat.android.im.model.GroupHasReadInput;
import ai.ralnerel.eachchat.android.im.model.InitTeamChatInput;
import ai.ralnerel.eachchat.android.im.model.MaxSeqIdBean;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.im.model.MessageInputModel;
import ai.ralnerel.eachchat.android.im.model.SyncMessageBean;
import ai.ralnerel.eachchat.android.im.model.TeamChatIncrementInput;
import ai.ralnerel.eachchat.android.im.model.TeamMessageInput;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Read receipts use PUT on the IM path but POST on the secretchat path, so the verb has to match
 * its family when receipt calls are added or changed. getTeamMessage and getTeamIncrement post to
 * the same teams URL and differ only in their body type, TeamMessageInput or
 * TeamChatIncrementInput. getTeamChatFile, searchTeamMessage and searchTeamChatFile also take
 * TeamMessageInput. The two sync-message calls put a MaxSeqIdBean in the first type slot of
 * Response and a list of SyncMessageBean in the second, and initTeamChat puts MaxSeqIdBean first
 * as well.
 */
public interface MessageService {

    //获取群所有聊天记录
    @GET("/api/apps/im/v1/message/group/{groupId}/sequence/{sequenceId}")
    Observable<Response<Object, List<Message>>> getHistoryMessage(@Path("groupId") String groupId , @Path("sequenceId") long sequenceId);

    //获取群聊搜索记录
    @GET("/api/apps/im/v1/message/group/{groupId}/sequence/{sequenceId}/preNumber/{preNumber}/backNumber/{backNumber}")
    Observable<Response<Object, List<Message>>> searchMessage(@Path("groupId") String groupId,
                                                              @Path("sequenceId") long sequenceId,
                                                              @Path("preNumber") int preNumber,
                                                              @Path("backNumber") int backNumber);
    //获取群聊搜索记录
    @GET("/api/apps/im/v1/message/group/{groupId}/sequence/{sequenceId}/preNumber/{preNumber}/backNumber/{backNumber}")
    Call<Response<Object, List<Message>>> searchMessageSync(@Path("groupId") String groupId,
                                                              @Path("sequenceId") long sequenceId,
                                                              @Path("preNumber") int preNumber,
                                                              @Path("backNumber") int backNumber);

    //发送消息
    @POST("/api/apps/im/v1/message")
    Observable<Response> send(@Body MessageInputModel model);

    //发送消息
    @POST("/api/apps/im/v1/message")
    Call<Response<SendResponseBean, Object>> sendSync(@Body MessageInputModel model);

    //发送阅读群消息回执
    @PUT("/api/apps/im/v1/message/reader")
    Observable<Response> setHasRead(@Body GroupHasReadInput input);

    //发送阅读群消息回执
    @PUT("/api/apps/im/v1/message/reader")
    Call<Response> setHasReadSync(@Body GroupHasReadInput input);

    //获取同步消息
    @GET("/api/apps/im/v1/message/sequence/{sequenceId}/notification/{notificationId}")
    Call<Response<MaxSeqIdBean, List<SyncMessageBean>>> getSyncMessage(@Path("sequenceId") long sequenceId , @Path("notificationId") long notificationId);

    //获取加密同步消息
    @GET("/api/apps/secretchat/v1/message/sequence/{sequenceId}")
    Call<Response<MaxSeqIdBean, List<SyncMessageBean>>> getEncryptionSyncMessage(@Path("sequenceId") long sequenceId);

    //获取群所有聊天记录
    @GET("/api/apps/secretchat/v1/message/group/{groupId}/sequence/{sequenceId}")
    Observable<Response<Object, List<Message>>> getEncryptionHistoryMessage(@Path("groupId") String groupId , @Path("sequenceId") long sequenceId);

    //消息回执
    @POST("/api/apps/secretchat/v1/message/reader")
    Observable<Response> setEncryptionHasRead(@Body GroupHasReadInput input);

    //消息回执
    @POST("/api/apps/secretchat/v1/message/reader")
    Call<Response> setEncryptionHasReadSync(@Body GroupHasReadInput input);

    //加密消息
    @POST("/api/apps/secretchat/v1/message")
    Observable<Response> sendEncryption(@Body MessageInputModel model);

    //发送消息
    @POST("/api/apps/secretchat/v1/message")
    Call<Response<SendResponseBean, Object>> sendEncryptionSync(@Body MessageInputModel model);

    /**
     * Clears team chat history with an HTTP DELETE whose team id is an int path segment, unlike
     * the String group ids used by the IM and secretchat paths; it has only a Call form, so the
     * caller runs it.
     */
    @DELETE("/api/apps/teams/v1/message/{teamId}")
    Call<Response<Object, Object>> clearTeamHistory(@Path("teamId") int teamId);

    //清除聊天记录
    @POST("/api/apps/im/v1/message/history")
    Observable<Response<Object, Object>> clearHistoryMessage(@Body ClearHistoryInput input);

    //获取合并转发消息列表
    @GET("/api/apps/im/v1/message/forward/{timelineId}/userId/{userId}")
    Observable<Response<Object, List<Message>>> getCombineMessages(@Path("timelineId") String timelineId, @Path("userId") String userId);

    //初始化消息
    @POST("/api/apps/teams/v1/message/init")
    Call<Response<MaxSeqIdBean, Object>> initTeamChat(@Body InitTeamChatInput input);

    //获取高级聊天消息
    @POST("/api/apps/teams/v1/messages")
    Call<Response<Object, List<Message>>> getTeamMessage(@Body TeamMessageInput input);

    //获取高级聊天记录
    @POST("/api/apps/teams/v1/messages")
    Call<Response<Object, List<Message>>> getTeamIncrement(@Body TeamChatIncrementInput input);

    //高级聊天文件分页
    @POST("/api/apps/teams/v1/message/files")
    Call<Response<Object, List<Message>>> getTeamChatFile(@Body TeamMessageInput input);

    //发送高级聊天消息
    @POST("/api/apps/teams/v1/message")
    Call<Response<Message, Object>> sendTeamSync(@Body MessageInputModel model);

    //高级聊天搜索记录
    @POST("/api/apps/teams/v1/message/search")
    Call<Response<Object, List<Message>>> searchTeamMessage(@Body TeamMessageInput input);

    //高级聊天文件分页搜索
    @POST("/api/apps/teams/v1/message/search/file")
    Call<Response<Object, List<Message>>> searchTeamChatFile(@Body TeamMessageInput input);

}
