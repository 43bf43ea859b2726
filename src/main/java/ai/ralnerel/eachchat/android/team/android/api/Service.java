/*
 * Wraps the Retrofit TeamService in static helpers that run synchronous calls and return parsed
 * server responses. The incremental sync methods send a named stream, a cursor made of an update
 * time and a sequence id, and a page size of 50. When a response succeeds, each one bulk-inserts
 * its results into a local store helper. Every call uses execute(), which blocks the calling
 * thread. Failures are reported in two ways: the folder, file, team and conversation syncs return
 * null on an exception, while the topic methods return a Response whose code is -1. The update
 * helpers post UpdateDataEvent objects so that EventBus subscribers reload.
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
import ai.ralnerel.eachchat.android.base.net.NetWorkManager;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.SPUtils;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationFileStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationFolderStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TopicCommentStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TopicStoreHelper;
import ai.ralnerel.eachchat.android.team.android.Constant;
import ai.ralnerel.eachchat.android.team.android.api.bean.AddConversationMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.AddMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.GetTopicIncrementInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.GetTopicInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.IncrementBean;
import ai.ralnerel.eachchat.android.team.android.api.bean.TeamMembers;
import ai.ralnerel.eachchat.android.team.android.event.UpdateDataEvent;
import ai.ralnerel.eachchat.android.team.android.event.UpdateTopicEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class Service {

    /**
     * A new TeamService proxy is created from the shared Retrofit instance on every call; none is
     * cached here.
     */
    public static TeamService getTeamService() {
        return NetWorkManager.getInstance().getRetrofit().create(TeamService.class);
    }

    /**
     * This field is null until setApplicationId is called.
     */
    private static String applicationId;

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setApplicationId(String applicationId) {
        Service.applicationId = applicationId;
    }


    /**
     * Fetches one page of at most 50 folder changes after the given cursor. It stores the page
     * only on success and returns the raw body.
     */
    public static Response<UpdateFileTime, List<ConversationFolderBean>> getFolder(long updateTime, long sequenceId) {
        IncrementBean bean = new IncrementBean();
        bean.setName("updateFolder");
        bean.setUpdateTime(updateTime);
        bean.setPerPage(50);
        bean.setSequenceId(sequenceId);

        Call<Response<UpdateFileTime, List<ConversationFolderBean>>> folderSync = getTeamService().getFolderSync(bean);
        try {
            retrofit2.Response<Response<UpdateFileTime, List<ConversationFolderBean>>> response = folderSync.execute();
            // Results are stored only when HTTP status is 2xx, a body exists and the server flags
            // success. A body that reports failure is still returned for the caller to inspect.
            if (response.isSuccessful() && response.body() != null) {
                Response<UpdateFileTime, List<ConversationFolderBean>> response1 = response.body();
                if (response1.isSuccess()) {
                    ConversationFolderStoreHelper.bulkInsert(response1.getResults());

                }
            }
            // For a non-2xx HTTP status the body is null, so null is returned without any
            // exception.
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same pattern as getFolder, for the updateFile stream, storing the results
     * through ConversationFileStoreHelper.
     */
    public static Response<UpdateFileTime, List<ConversationFileBean>> getFileSync(long updateTime, long sequenceId) {
        IncrementBean bean = new IncrementBean();
        bean.setName("updateFile");
        bean.setUpdateTime(updateTime);
        bean.setPerPage(50);
        bean.setSequenceId(sequenceId);

        Call<Response<UpdateFileTime, List<ConversationFileBean>>> fileSync = getTeamService().getFileSync(bean);
        try {
            retrofit2.Response<Response<UpdateFileTime, List<ConversationFileBean>>> response = fileSync.execute();
            if (response.isSuccessful() && response.body() != null) {
                Response<UpdateFileTime, List<ConversationFileBean>> response1 = response.body();
                if (response1.isSuccess()) {
                    ConversationFileStoreHelper.bulkInsert(response1.getResults());
                }
            }
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same pattern for the updateTeam stream, storing teams through TeamStoreHelper
     * and returning null on an exception.
     */
    public static Response<UpdateTime, List<TeamBean>> getTeamsSync(long updateTime, long sequenceId) {
        IncrementBean bean = new IncrementBean();
        bean.setName("updateTeam");
        bean.setUpdateTime(updateTime);
        bean.setPerPage(50);
        bean.setSequenceId(sequenceId);

        Call<Response<UpdateTime, List<TeamBean>>> teamListSync = getTeamService().getIncrementTeamsSync(bean);
        try {
            retrofit2.Response<Response<UpdateTime, List<TeamBean>>> response = teamListSync.execute();
            if (response.isSuccessful() && response.body() != null) {
                Response<UpdateTime, List<TeamBean>> response1 = response.body();
                if (response1.isSuccess()) {
                    TeamStoreHelper.bulkInsert(response1.getResults());
                }
            }
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same pattern for the updateConversation stream, storing conversations through
     * ConversationStoreHelper.
     */
    public static Response<UpdateTime, List<ConversationBean>> getConversationsSync(long updateTime, long sequenceId) {
        IncrementBean bean = new IncrementBean();
        bean.setName("updateConversation");
        bean.setUpdateTime(updateTime);
        bean.setPerPage(50);
        bean.setSequenceId(sequenceId);

        Call<Response<UpdateTime, List<ConversationBean>>> incrementConversation = getTeamService().getIncrementConversationSync(bean);
        try {
            retrofit2.Response<Response<UpdateTime, List<ConversationBean>>> response = incrementConversation.execute();
            if (response.isSuccessful() && response.body() != null) {
                Response<UpdateTime, List<ConversationBean>> response1 = response.body();
                if (response1.isSuccess()) {
                    ConversationStoreHelper.bulkInsert(response1.getResults());
                }
            }
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Posts an UpdateDataEvent named UPDATE_TEAM so that subscribers reload their team data;
     * onUpdateConversations does the same with UPDATE_CONVERSATION.
     */
    public static void onUpdateTeams() {
        UpdateDataEvent event = new UpdateDataEvent(Constant.UPDATE_TEAM);
        EventBus.getDefault().post(event);
    }

    public static void onUpdateConversations() {
        UpdateDataEvent event = new UpdateDataEvent(Constant.UPDATE_CONVERSATION);
        EventBus.getDefault().post(event);
    }

    /**
     * Unlike the two methods above, this one posts whatever type string the caller passes,
     * unchanged.
     */
    public static void onUpdateTopic(String type) {
        UpdateDataEvent event = new UpdateDataEvent(type);
        EventBus.getDefault().post(event);
    }

    /**
     * Adds users to a team as ordinary members with type TEAM_PASSIVE. For example, ["a","b"]
     * becomes two TeamMembers entries, each with memberType 2. An empty list sends an empty member
     * list.
     */
    public static boolean addMember(int teamId, List<String> chooseMembers) {
        AddMemberInput input = new AddMemberInput();
        input.setTeamId(teamId);
        input.setType(Constant.TEAM_PASSIVE);
        List<TeamMembers> teamMembersList = new ArrayList<>();
        for (String str : chooseMembers) {
            TeamMembers teamMembers = new TeamMembers();
            teamMembers.setChooseMemberId(str);
            teamMembers.setMemberType(Constant.TEAM_MEMBER);
            teamMembersList.add(teamMembers);
        }
        input.setTeamMembers(teamMembersList);

        Call<Response<Object, Object>> call = Service.getTeamService().addMemberSync(input);
        try {
            retrofit2.Response<Response<Object, Object>> retrofitResponse = call.execute();
            // The method returns true only when the HTTP call succeeds, a body exists and the
            // server reports success. Otherwise it returns false.
            if (retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
                return retrofitResponse.body().isSuccess();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Follows the same pattern as addMember, with the conversation id also set and members placed
     * in conversationMembers.
     */
    public static boolean addConversationMember(int teamId, int conversationId, List<String> chooseMembers) {
        AddConversationMemberInput input = new AddConversationMemberInput();
        input.setTeamId(teamId);
        input.setConversationId(conversationId);
        input.setType(Constant.TEAM_PASSIVE);
        List<TeamMembers> conversationMembers = new ArrayList<>();
        for (String str : chooseMembers) {
            TeamMembers teamMembers = new TeamMembers();
            teamMembers.setChooseMemberId(str);
            teamMembers.setMemberType(Constant.TEAM_MEMBER);
            conversationMembers.add(teamMembers);
        }
        input.setConversationMembers(conversationMembers);

        Call<Response<Object, Object>> call = Service.getTeamService().addConversationMemberSync(input);
        try {
            retrofit2.Response<Response<Object, Object>> retrofitResponse = call.execute();
            if (retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
                return retrofitResponse.body().isSuccess();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads a page of topics for a conversation, using the caller's sequence id, sort order and
     * page size. Unlike the incremental syncs, it writes nothing to local storage and never
     * returns null.
     */
    public static Response<TopicBean, List<TopicBean>> getTopicsSync(int sequenceId, int sortOrder, int teamId, int conversationId, int perPage) {
        GetTopicInput input = new GetTopicInput();
        input.setSequenceId(sequenceId);
        input.setSortOrder(sortOrder);
        input.setTeamId(teamId);
        input.setConversationId(conversationId);
        input.setPerPage(perPage);
        Call<Response<TopicBean, List<TopicBean>>> getTopicsCall = Service.getTeamService().getTopicsSync(input);

        try {
            retrofit2.Response<Response<TopicBean, List<TopicBean>>> retrofitResponse = getTopicsCall.execute();
            if (retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
                return retrofitResponse.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Code -1 marks a local failure, either an HTTP error, a missing body or an IOException.
        // This lets callers handle it without a null check.
        Response<TopicBean, List<TopicBean>> response = new Response<>();
        response.setCode(-1);
        return response;
    }

    /**
     * Pulls topic changes after the cursor in pages of 50. On success it stores them in
     * "TopicStore" and notifies listeners.
     */
    public static Response<TopicUpdateTime, List<TopicBean>> getTopicIncrementSync(long updateTime, long serialId) {
        GetTopicIncrementInput input = new GetTopicIncrementInput();
        input.setName("updateTopic");
        input.setUpdateTime(updateTime);
        input.setSequenceId(serialId);
        input.setPerPage(50);
        Call<Response<TopicUpdateTime, List<TopicBean>>> getTopicCall = Service.getTeamService().getTopicIncrement(input);
        try {
            retrofit2.Response<Response<TopicUpdateTime, List<TopicBean>>> retrofitResponse = getTopicCall.execute();
            if (retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
                Response<TopicUpdateTime, List<TopicBean>> response = retrofitResponse.body();
                if (response.isSuccess()) {
                    TopicStoreHelper.bulkInsert(response.getResults(), "TopicStore");
                    // The event is posted after the bulk insert, so subscribers that reload find
                    // the new topics already stored.
                    UpdateTopicEvent event = new UpdateTopicEvent();
                    EventBus.getDefault().post(event);
                }
                // A body that reports failure is returned as is; only transport failures become
                // the -1 response below.
                return retrofitResponse.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Response<TopicUpdateTime, List<TopicBean>> response = new Response<>();
        response.setCode(-1);
        return response;
    }

    /**
     * Follows the same pattern for the updateReplyTopic stream. Replies go to
     * TopicCommentStoreHelper, and no event is posted.
     */
    public static Response<UpdateTime, List<TopicBean>> getTopicReplayIncrementSync(long updateTime, long serialId) {
        GetTopicIncrementInput input = new GetTopicIncrementInput();
        input.setName("updateReplyTopic");
        input.setUpdateTime(updateTime);
        input.setSequenceId(serialId);
        input.setPerPage(50);
        Call<Response<UpdateTime, List<TopicBean>>> getTopicCall = Service.getTeamService().getTopicReplyIncrement(input);
        try {
            retrofit2.Response<Response<UpdateTime, List<TopicBean>>> retrofitResponse = getTopicCall.execute();
            if (retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
                Response<UpdateTime, List<TopicBean>> response = retrofitResponse.body();
                if (response.isSuccess()) {
                    TopicCommentStoreHelper.bulkInsert(response.getResults());
                }
                return retrofitResponse.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Response<UpdateTime, List<TopicBean>> response = new Response<>();
        response.setCode(-1);
        return response;
    }

    /**
     * Follows the same pattern for the updateTopicCount stream. Here the results update counts on
     * topics already stored, through TopicStoreHelper.updateCount.
     */
    public static Response<UpdateTime, List<TopicCountBean>> getTopicCountIncrementSync(long updateTime, long serialId) {
        GetTopicIncrementInput input = new GetTopicIncrementInput();
        input.setName("updateTopicCount");
        input.setUpdateTime(updateTime);
        input.setSequenceId(serialId);
        input.setPerPage(50);
        Call<Response<UpdateTime, List<TopicCountBean>>> getTopicCountCall = Service.getTeamService().getTopicCountIncrement(input);
        try {
            retrofit2.Response<Response<UpdateTime, List<TopicCountBean>>> retrofitResponse = getTopicCountCall.execute();
            if (retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
                Response<UpdateTime, List<TopicCountBean>> response = retrofitResponse.body();
                if (response.isSuccess()) {
                    TopicStoreHelper.updateCount(response.getResults());
                }
                return retrofitResponse.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Response<UpdateTime, List<TopicCountBean>> response = new Response<>();
        response.setCode(-1);
        return response;
    }

    /**
     * The soft keyboard height is kept in SPUtils under "soft_keyboard". getSoftHeight returns 0
     * until a value has been saved.
     */
    public static void saveSoftHeight(int height) {
        SPUtils.put("soft_keyboard", height);
    }

    public static int getSoftHeight() {
        return SPUtils.get("soft_keyboard", 0).intValue();
    }
}
