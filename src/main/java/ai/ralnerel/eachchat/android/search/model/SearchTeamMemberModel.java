/*
 * Searches users among a team's members or, when param carries a positive conversation id, among
 * that conversation's members. It first collects member ids from the matching member store, then
 * hands that id list to the user search with a fixed limit of 50, ignoring param's count.
 */
package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationMemberBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamMemberBean;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamMemberStoreHelper;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.ArrayList;
import java.util.List;

public class SearchTeamMemberModel extends AbsSearchModel {

    public SearchTeamMemberModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String text) {
        List<String> memberIds = new ArrayList<>();
        // A conversation id of 0 or below selects the whole team; the conversation lookup also
        // needs the team id.
        if(param.getConversationId() > 0) {
            List<ConversationMemberBean> members = ConversationMemberStoreHelper.getMembers(param.getTeamId(), param.getConversationId());
            // A missing member list yields null; an empty one still runs the search over an empty
            // id list.
            if(members == null) {
                return null;
            }
            for(ConversationMemberBean bean : members) {
                memberIds.add(bean.getMemberId());
            }
        } else {
            List<TeamMemberBean> members = TeamMemberStoreHelper.getMembers(param.getTeamId());
            if(members == null) {
                return null;
            }
            for(TeamMemberBean bean : members) {
                memberIds.add(bean.getMemberId());
            }
        }

        // Differs from SearchTopicMentionModel only in this final false argument.
        return UserStoreHelper.searchUsersInList(text, 50, memberIds, false);
    }

}
