/*
 * Implements the team contract as a thin layer over the team Service's static methods. Fetches and
 * member additions return Service's results unchanged, and init passes the application id on.
 * getFragment lazily creates one shared home fragment. The five topic, file and folder update
 * signals all go through a single Service.onUpdateTopic call and differ only in the key string
 * they pass.
 */
package ai.ralnerel.eachchat.android.servicemanager.team;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFileBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFolderBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.bean.team.TopicCountBean;
import ai.ralnerel.eachchat.android.base.bean.team.TopicUpdateTime;
import ai.ralnerel.eachchat.android.base.bean.team.UpdateFileTime;
import ai.ralnerel.eachchat.android.base.bean.team.UpdateTime;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.team.home.TeamAppHomeFragment;

import java.util.List;

public class TeamManagerImpl implements TeamManager{
    /**
     * Static, so every instance hands out the same home fragment; it is created on first request
     * and never replaced.
     */
    private static TeamAppHomeFragment conversationHomeFragment;

    @Override
    public BaseFragment getFragment() {
        if (conversationHomeFragment == null){
            conversationHomeFragment = new TeamAppHomeFragment();
        }
        return conversationHomeFragment;
    }

    @Override
    public Response<UpdateTime,List<TeamBean>> getTeams(long lastId, long updateTime){
        return Service.getTeamsSync(lastId, updateTime);
    }

    @Override
    public Response<UpdateTime,List<ConversationBean>> getConversations(long lastId, long updateTime){
        return Service.getConversationsSync(lastId, updateTime);
    }

    @Override
    public Response<UpdateFileTime,List<ConversationFileBean>> getConversationFiles(long lastId, long updateTime){
        return Service.getFileSync(lastId, updateTime);
    }

    @Override
    public void onUpdateTeams(List<TeamBean> teams){
        // The teams list is not forwarded; only the signal reaches Service.
        Service.onUpdateTeams();
    }

    @Override
    public void onUpdateConversations(List<ConversationBean> conversations){
        // As with teams, the conversations argument is dropped and only the signal is sent.
        Service.onUpdateConversations();
    }

    @Override
    public boolean addMembers(int teamId, List<String> memberIds){
        // Returns Service's boolean directly; this layer adds no retry or error handling.
        return Service.addMember(teamId, memberIds);
    }

    @Override
    public boolean addConversationMembers(int teamId, int conversationId, List<String> memberIds){
        return Service.addConversationMember(teamId, conversationId, memberIds);
    }

    @Override
    public void init(String appId) {
        Service.setApplicationId(appId);
    }

    @Override
    public Response<TopicUpdateTime, List<TopicBean>> getTopic(long lastId, long updateTime) {
        return Service.getTopicIncrementSync(lastId,updateTime);
    }

    @Override
    public Response<UpdateTime, List<TopicBean>> getTopicReply(long lastId, long updateTime) {
        return Service.getTopicReplayIncrementSync(lastId,updateTime);
    }

    @Override
    public Response<UpdateTime, List<TopicCountBean>> getTopicCount(long lastId, long updateTime) {
        return Service.getTopicCountIncrementSync(lastId, updateTime);
    }

    @Override
    public Response<UpdateFileTime, List<ConversationFolderBean>> getConversationFolder(long updateTime, long sequenceId) {
        return Service.getFolder(updateTime,sequenceId);
    }

    @Override
    public void onUpdateTopic() {
        // All five update signals share this one Service entry point and are told apart only by
        // the key string, so the keys in these methods must stay distinct.
        Service.onUpdateTopic("updateTopic");
    }

    @Override
    public void onUpdateTopicReply() {
        Service.onUpdateTopic("updateReplyTopic");
    }

    @Override
    public void onUpdateTopicCount() {
        Service.onUpdateTopic("updateTopicCount");
    }

    @Override
    public void onUpdateConversationFile() {
        Service.onUpdateTopic("updateFile");
    }

    @Override
    public void onUpdateConversationFolder() {
        Service.onUpdateTopic("updateFolder");
    }
}
