/*
 * Builds the flat item list for the team home screen synchronously from the conversation and team
 * stores. TeamHomePresenter calls updateData on a background thread. It emits a top-discussion
 * header with one row per top conversation, then a team-list header with one TeamLevel per
 * showable team. Only teams whose id appears in expandTeamIds get their sub-items filled in.
 */
package ai.ralnerel.eachchat.android.team.android.team.home;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamStoreHelper;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.ConversationLevel;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.TeamLevel;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.TitleBean;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.TopConversationBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnerel.ai.team.R;

import java.util.ArrayList;
import java.util.List;

public class TeamHomeModel {
    private TeamHomePresenter presenter;

    public TeamHomeModel(TeamHomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Example: expandTeamIds ["7"], no top conversations and teams 7 and 9 give a team-list
     * header, team 7 holding the team chat item plus its conversations, and team 9 with no
     * sub-items.
     */
    public List<MultiItemEntity> updateData(List<String> expandTeamIds) {
        long startTime = System.currentTimeMillis();
        List<MultiItemEntity> datas = new ArrayList<>();
        List<ConversationBean> topConversations = ConversationStoreHelper.getTopConversations();
        // When there are no top conversations, the whole top section is omitted, header included.
        if (topConversations != null && topConversations.size() > 0) {
            datas.add(new TitleBean(AppGlobals.getAppContext().getString(R.string.top_discussion), R.mipmap.conversation_sort_icon));
            for (ConversationBean bean : topConversations) {
                datas.add(new TopConversationBean(bean));
            }
        }
        // Elapsed milliseconds since the start are logged after each stage for timing.
        LogUtil.d("--->", (System.currentTimeMillis() - startTime) + "");
        List<TeamBean> teamBeans = TeamStoreHelper.getAllCanShowTeams();
        if (teamBeans != null && teamBeans.size() > 0) {
            datas.add(new TitleBean(AppGlobals.getAppContext().getString(R.string.team_list)));
            LogUtil.d("--->", (System.currentTimeMillis() - startTime) + "");
            for (int i = 0; i < teamBeans.size(); i++) {
                TeamBean teamBean = teamBeans.get(i);
                TeamLevel teamLevel = new TeamLevel(teamBean);
                // Ids are compared as strings, so expandTeamIds must hold String.valueOf of team
                // ids, and a null list expands no team.
                if (expandTeamIds != null && expandTeamIds.contains(String.valueOf(teamBean.getId()))) {
                    List<ConversationBean> conversationsByTeamId = ConversationStoreHelper.getConversationsByTeamId(teamBean.getId());
                    // The team chat item is added before the stored conversations, so it is always
                    // the first sub-item of an expanded team.
                    teamLevel.addSubItem(new ConversationLevel(ConversationBean.getTeamChatItem(teamLevel.getTeamId())));
                    for (ConversationBean conversationBean : conversationsByTeamId) {
                        teamLevel.addSubItem(new ConversationLevel(conversationBean));
                    }
                }
                datas.add(teamLevel);
            }
            LogUtil.d("--->", (System.currentTimeMillis() - startTime) + "");
        }
        return datas;
    }
}
