/*
 * Holds a conversation's editable values: autoDisplay, name, description and conversation type,
 * along with the conversation and team ids that identify it. Every field is set by its own setter
 * and has no getter. Unset ints stay 0 and unset strings stay null.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

public class EditConversationInput {
    private int autoDisplay;
    private String conversationName;
    private String description;
    private int conversationType;
    private int conversationId;
    private int teamId;

    public void setAutoDisplay(int autoDisplay) {
        this.autoDisplay = autoDisplay;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
