/*
 * Declares the team, conversation, topic, file and notification HTTP endpoints as a Retrofit
 * interface, so Retrofit generates the implementation. It fills each path's placeholders from the
 * @Path arguments and serializes each @Body object through the converter it is configured with.
 * Methods returning Observable send their request when subscribed to through the RxJava call
 * adapter. Methods returning Call send nothing until the caller runs execute() or enqueue(), which
 * is how the Sync-named methods are used for blocking work. Some endpoints are declared more than
 * once with different return types, so one request can be parsed into whichever payload type the
 * chosen method names.
 */
package ai.ralnerel.eachchat.android.team.android.api;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFileBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFolderBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.bean.team.TopicCountBean;
import ai.ralnerel.eachchat.android.base.bean.team.TopicUpdateTime;
import ai.ralnerel.eachchat.android.base.bean.team.UpdateFileTime;
import ai.ralnerel.eachchat.android.base.bean.team.UpdateTime;
import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.team.android.api.bean.AddConversationMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.AddMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.CheckBean;
import ai.ralnerel.eachchat.android.team.android.api.bean.CreateConversationInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.CreateFolderInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.CreateTeamInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.DelConversationMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.DelMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.EditConversationInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.EditTopicInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.GetReplyInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.GetTopicIncrementInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.GetTopicInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.IncrementBean;
import ai.ralnerel.eachchat.android.team.android.api.bean.PostInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.ReplayTopicInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchConversationTopicInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SetConversationMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SetMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SetTopicTopInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SubscribeTopicInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.UpTopicInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.UploadFileInput;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface TeamService {
    /**
     * The raw Response return type gives no typed payload, so callers of this and the other
     * raw-typed methods can only look at the envelope.
     */
    @DELETE("/api/apps/teams/v1/team/{id}")
    Observable<Response> deleteTeam(@Path("id") int id);

    /**
     * The topic id is a String but the team id is an int. Both are put into the path, and the
     * fetched topic comes back as the first type argument of Response.
     */
    @GET("/api/apps/teams/v1/topic/{topicId}/team/{teamId}")
    Observable<Response<TopicBean, Object>> getTopic(@Path("topicId") String topicId, @Path("teamId") int teamId);

    @DELETE("/api/apps/teams/v1/topic/{topicId}/type/{type}")
    Observable<Response> deleteTopic(@Path("topicId") String topicId, @Path("type") int type);

    /**
     * Returns a Call rather than an Observable so it can run blocking through execute(). Page
     * size, sort order and starting sequence come from the GetTopicInput fields.
     */
    @POST("/api/apps/teams/v1/topics")
    Call<Response<TopicBean, List<TopicBean>>> getTopicsSync(@Body GetTopicInput input);

    @POST("/api/apps/teams/v1/topic")
    Observable<Response<TopicBean, Object>> post(@Body PostInput input);

    /**
     * Uses the same endpoint and input as getReplySync below and differs only in being
     * asynchronous; any change to the path must be made in both.
     */
    @POST("/api/apps/teams/v1/reply/topics")
    Observable<Response<Object, List<TopicBean>>> getReply(@Body GetReplyInput input);

    @POST("/api/apps/teams/v1/reply/topics")
    Call<Response<Object, List<TopicBean>>> getReplySync(@Body GetReplyInput input);

    /**
     * Takes the same GetReplyInput as getReply but posts to the comments endpoint instead of the
     * reply-topics endpoint.
     */
    @POST("/api/apps/teams/v1/topic/comments")
    Observable<Response<Object, List<TopicBean>>> getReplies(@Body GetReplyInput input);

    /**
     * replyTopic and replyComment both send a ReplayTopicInput and differ only in the endpoint, so
     * the caller picks the target by choosing the method.
     */
    @POST("/api/apps/teams/v1/topic/reply")
    Observable<Response<TopicBean, Object>> replyTopic(@Body ReplayTopicInput input);

    @POST("/api/apps/teams/v1/topic/comment")
    Observable<Response<TopicBean, Object>> replyComment(@Body ReplayTopicInput input);

    /**
     * editTopicReply and editTopic share EditTopicInput and both use PUT, but they go to the reply
     * path and the topic path respectively.
     */
    @PUT("/api/apps/teams/v1/topic/reply")
    Observable<Response<TopicBean, Object>> editTopicReply(@Body EditTopicInput input);

    @PUT("/api/apps/teams/v1/topic")
    Observable<Response<TopicBean, Object>> editTopic(@Body EditTopicInput topicBody);

    @POST("/api/apps/teams/v1/topic/up")
    Observable<Response<TopicBean, Object>> like(@Body UpTopicInput input);

    /**
     * Sent as PATCH. The body is a SetMemberInput, which carries a path string and a list of
     * per-team entries.
     */
    @PATCH("/api/apps/teams/v1/team/member/setting")
    Observable<Response> setMember(@Body SetMemberInput input);

    /**
     * Shares its endpoint with addMemberSync below. This variant runs on subscription, while the
     * Call variant is executed directly by the caller.
     */
    @POST("/api/apps/teams/v1/team/member")
    Observable<Response> addMember(@Body AddMemberInput input);

    @POST("/api/apps/teams/v1/team/member")
    Call<Response<Object, Object>> addMemberSync(@Body AddMemberInput input);

    @DELETE("/api/apps/teams/v1/team/{teamId}/conversation/{conversationId}")
    Observable<Response> deleteConversation(@Path("teamId") int teamId, @Path("conversationId") int converId);

    /**
     * The file id is a long while the team and conversation ids are ints, so all three ids are
     * filled into the path with different widths.
     */
    @DELETE("/api/apps/teams/v1/team/{teamId}/conversation/{conversationId}/file/{fileId}")
    Observable<Response> deleteConversationFile(@Path("teamId") int teamId, @Path("conversationId") int converId, @Path("fileId") long fileId);

    @PUT("/api/apps/teams/v1/conversation")
    Observable<Response> editConversation(@Body EditConversationInput input);

    @PATCH("/api/apps/teams/v1/conversation/member/setting")
    Observable<Response> setConversationMember(@Body SetConversationMemberInput input);

    @POST("/api/apps/teams/v1/conversation/member")
    Call<Response<Object, Object>> addConversationMemberSync(@Body AddConversationMemberInput input);

    @HTTP(method = "DELETE", path = "/api/apps/teams/v1/conversation/member", hasBody = true)
    Observable<Response> deleteConversationMember(@Body DelConversationMemberInput input);

    /**
     * Takes an OkHttp RequestBody, which Retrofit sends as it is without the converter. The caller
     * therefore builds the content and its media type.
     */
    @PUT("/api/apps/teams/v1/team")
    Observable<Response> editTeam(@Body RequestBody body);

    @HTTP(method = "DELETE", path = "/api/apps/teams/v1/team/member", hasBody = true)
    Observable<Response> deleteMember(@Body DelMemberInput input);

    /**
     * searchTeams, searchNotJoinTeams and searchConversation all post a SearchInput and differ
     * only in endpoint and in the list type parsed from the reply.
     */
    @POST("/api/apps/teams/v1/teams")
    Observable<Response<Object, List<TeamBean>>> searchTeams(@Body SearchInput input);

    @POST("/api/apps/teams/v1/teams/out")
    Observable<Response<Object, List<TeamBean>>> searchNotJoinTeams(@Body SearchInput input);

    @POST("/api/apps/teams/v1/conversations")
    Observable<Response<Object, List<ConversationBean>>> searchConversation(@Body SearchInput input);

    /**
     * getHistoryTopic and getHistoryReply return Call for blocking use and take GetReplyInput, the
     * same input as the reply queries.
     */
    @POST("/api/apps/teams/v1/history/topic")
    Call<Response<Object, List<TopicBean>>> getHistoryTopic(@Body GetReplyInput input);

    @POST("/api/apps/teams/v1/history/reply")
    Call<Response<Object, List<TopicBean>>> getHistoryReply(@Body GetReplyInput input);

    @POST("/api/apps/teams/v1/files")
    Observable<Response<Object, List<ConversationFileBean>>> getConversationFiles(@Body SearchInput input);

    @POST("api/apps/teams/v1/file")
    Call<Response<Object, Object>> checkUploadFile(@Body UploadFileInput input);

    @POST("/api/apps/teams/v1/team")
    Observable<Response<TeamBean, Object>> createTeam(@Body CreateTeamInput input);

    @POST("/api/apps/teams/v1/conversation")
    Observable<Response<ConversationBean, Object>> createConversation(@Body CreateConversationInput input);

    @POST("/api/apps/teams/v1/folder")
    Observable<Response<ConversationFolderBean, Object>> createFolder(@Body CreateFolderInput input);

    @POST("/api/apps/teams/v1/folders")
    Observable<Response<Object, List<ConversationFolderBean>>> getHistoryFolder(@Body SearchInput input);

    @POST("/api/apps/teams/v1/search/all/topics")
    Observable<Response<Object, List<TopicBean>>> searchTopic(@Body SearchInput input);

    @POST("/api/apps/teams/v1/search/topics")
    Observable<Response<Object, List<TopicBean>>> searchTopicByConversation(@Body SearchConversationTopicInput input);

    /**
     * getFileSync, getFolderSync, getIncrementConversationSync and getIncrementTeamsSync all post
     * an IncrementBean to one increment endpoint. The reply is parsed into the types each method
     * declares, so the caller must use the method that matches what its IncrementBean requests.
     */
    @POST("/api/apps/teams/v1/increment")
    Call<Response<UpdateFileTime, List<ConversationFileBean>>> getFileSync(@Body IncrementBean input);

    @POST("/api/apps/teams/v1/increment")
    Call<Response<UpdateFileTime, List<ConversationFolderBean>>> getFolderSync(@Body IncrementBean input);

    @POST("/api/apps/teams/v1/increment")
    Call<Response<UpdateTime, List<ConversationBean>>> getIncrementConversationSync(@Body IncrementBean input);

    @POST("/api/apps/teams/v1/increment")
    Call<Response<UpdateTime, List<TeamBean>>> getIncrementTeamsSync(@Body IncrementBean input);

    /**
     * The conversation id is sent as a path segment in a GET, and the result comes back as a
     * CheckBean in the first type argument.
     */
    @GET("/api/apps/teams/v1/topic/exist/{conversationId}")
    Observable<Response<CheckBean, Object>> check(@Path("conversationId") int conversationId);

    /**
     * These three methods share the topics-increment endpoint and GetTopicIncrementInput. The
     * reply is read as TopicUpdateTime with topics, UpdateTime with counts, or UpdateTime with
     * topics, depending on the method called.
     */
    @POST("/api/apps/teams/v1/increment/topics")
    Call<Response<TopicUpdateTime, List<TopicBean>>> getTopicIncrement(@Body GetTopicIncrementInput input);

    @POST("/api/apps/teams/v1/increment/topics")
    Call<Response<UpdateTime, List<TopicCountBean>>> getTopicCountIncrement(@Body GetTopicIncrementInput input);

    @POST("/api/apps/teams/v1/increment/topics")
    Call<Response<UpdateTime, List<TopicBean>>> getTopicReplyIncrement(@Body GetTopicIncrementInput input);

    /**
     * The only endpoint outside the teams prefix. Because the path starts with a slash, Retrofit
     * resolves it from the host root of the base URL, and the page number becomes a path segment.
     */
    @GET("/api/services/notification/v1/search/pagenumber/{pageNumber}")
    Observable<Response<Object, List<NotifyBean>>> getNotify(@Path("pageNumber") int pageNumber);

    /**
     * Unlike the other deletes, this one returns the typed Response<Object, Object>. It needs both
     * the topic id and the comment id as String path segments.
     */
    @DELETE("/api/apps/teams/v1/topic/{topicId}/comment/{commentId}")
    Observable<Response<Object, Object>> deleteReply(@Path("topicId") String topicId, @Path("commentId") String commentId);

    /**
     * subscribeTopic and setTopicTop post small inputs that carry a team id, a conversation id, a
     * topic id and one boolean flag.
     */
    @POST("/api/apps/teams/v1/topic/subscribe")
    Observable<Response> subscribeTopic(@Body SubscribeTopicInput input);

    @POST("/api/apps/teams/v1/topic/top")
    Observable<Response> setTopicTop(@Body SetTopicTopInput input);
}
