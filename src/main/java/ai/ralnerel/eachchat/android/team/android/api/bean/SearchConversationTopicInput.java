/*
 * Holds a keyword search inside one conversation of a team: a keyword, a page size, a sequenceId
 * position, a sort order, and the conversation and team ids. Every field is set by its setter.
 * Unset ints stay 0.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

public class SearchConversationTopicInput {
    private String keyword;
    private int perPage;
    private int sequenceId;
    private int sortOrder;
    private int conversationId;
    private int teamId;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
