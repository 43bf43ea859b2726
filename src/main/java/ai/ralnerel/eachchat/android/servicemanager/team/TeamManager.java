/*
 * Declares the team feature's contract: a shared home screen, an application id, and incremental
 * sync of teams, conversations, conversation files and folders, topics, topic replies and topic
 * counts. Each fetch takes a last id and an update time and returns a Response that pairs an
 * update-time value with the changed items. The onUpdate methods signal that one kind of data
 * changed, and two methods add members to a team or to a conversation.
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

import java.util.List;

public interface TeamManager {
    BaseFragment getFragment();

    void init(String appId);

    Response<UpdateTime, List<TeamBean>> getTeams(long lastId, long updateTime);

    Response<UpdateTime, List<ConversationBean>> getConversations(long lastId, long updateTime);

    Response<UpdateFileTime, List<ConversationFileBean>> getConversationFiles(long lastId, long updateTime);

    /**
     * Takes the changed teams, though the implementation shown ignores the list and only raises
     * the update signal.
     */
    void onUpdateTeams(List<TeamBean> teams);

    void onUpdateConversations(List<ConversationBean> conversations);

    boolean addMembers(int teamId, List<String> memberIds);

    boolean addConversationMembers(int teamId, int conversationId, List<String> memberIds);

    Response<TopicUpdateTime, List<TopicBean>> getTopic(long lastId, long updateTime);

    Response<UpdateTime, List<TopicBean>> getTopicReply(long lastId, long updateTime);

    Response<UpdateTime, List<TopicCountBean>> getTopicCount(long lastId, long updateTime);

    Response<UpdateFileTime, List<ConversationFolderBean>> getConversationFolder(long lastId, long updateTime);

    void onUpdateTopic();

    void onUpdateTopicReply();

    void onUpdateTopicCount();

    void onUpdateConversationFile();

    void onUpdateConversationFolder();
}
