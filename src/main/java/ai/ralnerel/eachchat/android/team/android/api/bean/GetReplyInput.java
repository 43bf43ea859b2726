/*
 * Holds a paging request for replies: a sequenceId position, a sort order, a page size, the topic
 * id, reTopicId and the conversation id. Every field has a setter and no getter. Unset ints stay 0
 * and unset strings stay null.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

public class GetReplyInput {
    private int sequenceId;
    private int sortOrder;
    private String topicId;
    private int perPage;
    private String reTopicId;
    private int conversationId;

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setReTopicId(String reTopicId) {
        this.reTopicId = reTopicId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }
}
