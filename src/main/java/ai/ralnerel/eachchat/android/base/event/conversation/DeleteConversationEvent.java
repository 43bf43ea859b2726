/*
 * Immutable event naming a conversation by team id and conversation id, both ints fixed at
 * construction in that order.
 */
package ai.ralnerel.eachchat.android.base.event.conversation;

public class DeleteConversationEvent {
    private int teamId;
    private int conversationId;

    public DeleteConversationEvent(int teamId, int conversationId) {
        this.teamId = teamId;
        this.conversationId = conversationId;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getConversationId() {
        return conversationId;
    }
}
