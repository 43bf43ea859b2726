/*
 * Holds a conversation id, a team id and content of any object type. All three are set by setters;
 * unset ids stay 0.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

public class PostInput {
    private int conversationId;
    private int teamId;
    private Object content;

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
