/*
 * Request body for TeamService.getTopicsSync. It selects a conversation within a team and passes
 * page size, sort order and a starting sequence id. Every field is a primitive int, so an unset
 * value arrives as 0.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.io.Serializable;

public class GetTopicInput implements Serializable {
    private int teamId;
    private int conversationId;
    private int perPage;
    private int sortOrder;
    private int sequenceId;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
