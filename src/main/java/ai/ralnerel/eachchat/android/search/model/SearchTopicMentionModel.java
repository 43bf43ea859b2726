/*
 * Collects the member ids of a conversation when param's conversation id is positive, or of the
 * whole team otherwise, and searches users within those ids. Member collection matches
 * SearchTeamMemberModel, and the only difference is passing true as the last argument to
 * searchUsersInList.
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

public class SearchTopicMentionModel extends AbsSearchModel {

    public SearchTopicMentionModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String text) {
        List<String> memberIds = new ArrayList<>();
        // A zero or negative conversation id falls back to the team's member list from
        // TeamMemberStoreHelper.
        if(param.getConversationId() > 0) {
            List<ConversationMemberBean> members = ConversationMemberStoreHelper.getMembers(param.getTeamId(), param.getConversationId());
            // Null from either store ends the search with null, which search delivers as an empty
            // list.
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

        // Uses a fixed limit of 50; param's count is not read here.
        return UserStoreHelper.searchUsersInList(text, 50, memberIds, true);
    }

}
