/*
 * Holds a team id, a path string and a list of ConversationMemberInput entries. Each is set by its
 * setter and has no getter.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.util.List;

public class SetConversationMemberInput {
    private int teamId;
    private List<ConversationMemberInput> conversations;
    private String path;

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setConversations(List<ConversationMemberInput> conversations) {
        this.conversations = conversations;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
