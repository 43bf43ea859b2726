/*
 * Holds a team id, a conversation id, a type string and the list of members to add, each set
 * through its own setter with no getter. Unset ints stay 0 and unset references stay null.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.util.List;

public class AddConversationMemberInput {
    private int teamId;
    private int conversationId;
    private String type;
    private List<TeamMembers> conversationMembers;

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setConversationMembers(List<TeamMembers> conversationMembers) {
        this.conversationMembers = conversationMembers;
    }
}
