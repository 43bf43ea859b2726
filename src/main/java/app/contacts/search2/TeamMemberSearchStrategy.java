/*
 * Searches users among the members of a team or of one conversation in it. Member ids are first
 * gathered from the matching store, and then the keyword is matched only among those ids, up to a
 * fixed 50 results.
 */
package app.contacts.search2;

import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamMemberStoreHelper;
import app.contacts.store.UserStoreHelper;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationMemberBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamMemberBean;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberSearchStrategy extends SearchStrategy {

    public TeamMemberSearchStrategy(SearchParam searchParam) {
        super(searchParam);
    }

    @Override
    public List<IDisplayBean> queryResults(String keyWord) {
        List<String> teamMemberIds = new ArrayList<>();
        // A positive conversation id selects that conversation's members within the team; zero or
        // a negative value falls back to all members of the team.
        if (searchParam.getConversationId() > 0) {
            List<ConversationMemberBean> memberBeans = ConversationMemberStoreHelper.getMembers(searchParam.getTeamId(), searchParam.getConversationId());
            // A null member list from either store ends the search with null; an empty list still
            // runs the user search, with no ids.
            if (memberBeans == null) {
                return null;
            }
            for (ConversationMemberBean member : memberBeans) {
                teamMemberIds.add(member.getMemberId());
            }
        } else {
            List<TeamMemberBean> teamMemerBeans = TeamMemberStoreHelper.getMembers(searchParam.getTeamId());
            if (teamMemerBeans == null) {
                return null;
            }
            for (TeamMemberBean member : teamMemerBeans) {
                teamMemberIds.add(member.getMemberId());
            }
        }
        // Same flow as TeamMemberSearchAllStrategy, except that this final flag is false.
        return UserStoreHelper.searchUsersInList(keyWord, 50, teamMemberIds, false);
    }
}
