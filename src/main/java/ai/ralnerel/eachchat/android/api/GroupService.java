/*
 * Retrofit interface for group endpoints under /api/apps/im/v1 and /api/apps/secretchat/v1. Most
 * methods return RxJava Observables that send the request on subscription. getGroupMessageReaders
 * instead returns a Call that the caller must execute or enqueue. The two type arguments of
 * Response differ per endpoint, and deleteGroupUser and quitGroup use it raw.
 */
package ai.ralnerel.eachchat.android.api;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.chat.files.GroupFileListInput;
import ai.ralnerel.eachchat.android.im.model.GroupWithMessage;
import ai.ralnerel.eachchat.android.im.model.InitGroupTimeBean;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.im.mqtt.cmd.UpdateGroupValue;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface GroupService {
    @GET("/api/apps/im/v1/group")
    Observable<Response<UpdateGroupValue, List<GroupWithMessage>>> getGroups();

    @POST("/api/apps/im/v1/group")
    Observable<Response<Group, Object>> createGroup(@Body CreateGroupInput body);

    @POST("/api/apps/im/v1/group/user/add")
    Observable<Response<Group, Object>> addGroupUser(@Body GroupUserInput body);

    @POST("/api/apps/im/v1/group/user/del")
    Observable<Response> deleteGroupUser(@Body GroupUserInput body);

    @POST("/api/apps/im/v1/group/files")
    Observable<Response<Object, List<Message>>> getGroupFiles(@Body GroupFileListInput body);

    /**
     * Both values go into the path; for example, updateTime 0 and perPage 50 request
     * /api/apps/im/v1/group/0/perPage/50.
     */
    @GET("/api/apps/im/v1/group/{updateTime}/perPage/{perPage}")
    Observable<Response<InitGroupTimeBean, List<GroupWithMessage>>> getGroupsByUpdateTime(@Path("updateTime") long updateTime, @Path("perPage") int perPage);

    @GET("/api/apps/secretchat/v1/message/reader/{groupId}")
    Call<Response<GroupMessageReadStatusOutput, Object>> getGroupMessageReaders(@Path("groupId") String groupId);
    @PUT("/api/apps/im/v1/group/notice")
    Observable<Response<Object, Object>> updateGroupNotice(@Body Map<String, Object> requestBody);

    @POST("/api/apps/secretchat/v1/group")
    Observable<Response<UpdateGroupValue, List<GroupWithMessage>>> getSecretChatGroups(@Body Map<String, String> body);

    @POST("/api/apps/im/v1/group/search/files")
    Observable<Response<Object, List<Message>>> searchGroupFiles(@Body GroupFileListInput body);

    /**
     * Expects a map like those SetGroupStatusInput builds: a groupId or userId plus a stickFlag or
     * disturbFlag boolean.
     */
    @PUT("/api/apps/im/v1/group/status")
    Observable<Response<Group, Object>> setGroupStatus(@Body Map<String, Object> input);

    @POST("/api/apps/im/v1/group/transfer")
    Observable<Response<Group, Object>> transferGroup(@Body Map<String, Object> body);

    /**
     * Sends a DELETE with the group id in the path and no body.
     */
    @DELETE("/api/apps/im/v1/group/quit/{groupId}")
    Observable<Response> quitGroup(@Path("groupId") String groupId);
}
