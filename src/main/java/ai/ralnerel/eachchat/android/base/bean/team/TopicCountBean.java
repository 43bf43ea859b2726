/*
 * Carries the counters of a topic apart from its content. Its field names and types match
 * TopicBean's topicId, replyCount, upCount, conversationUserIds and conversationUserCount, so its
 * values can be copied onto the topic with the same topicId.
 */
package ai.ralnerel.eachchat.android.base.bean.team;

import java.util.List;

/**
 * The counters of a topic that an incremental update brings: replies, likes and the members who read it.
 */
public class TopicCountBean {

    private String topicId;

    private int replyCount;

    private int upCount;

    /**
     * Null until set. conversationUserCount is stored apart from this list, so the two can differ.
     */
    private List<String> conversationUserIds;

    private int conversationUserCount;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getUpCount() {
        return upCount;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public List<String> getConversationUserIds() {
        return conversationUserIds;
    }

    public void setConversationUserIds(List<String> conversationUserIds) {
        this.conversationUserIds = conversationUserIds;
    }

    public int getConversationUserCount() {
        return conversationUserCount;
    }

    public void setConversationUserCount(int conversationUserCount) {
        this.conversationUserCount = conversationUserCount;
    }
}
