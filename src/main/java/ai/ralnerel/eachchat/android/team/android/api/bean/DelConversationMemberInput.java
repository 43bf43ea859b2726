/*
 * Holds a conversation id, a team id, a type string and the list of members to remove, set through
 * setters only. Unset ints stay 0 and references null.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.util.List;

public class DelConversationMemberInput {
    private int conversationId;
    private int teamId;
    private String type;
    private List<TeamMembers> conversationMembers;

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setConversationMembers(List<TeamMembers> conversationMembers) {
        this.conversationMembers = conversationMembers;
    }
}
