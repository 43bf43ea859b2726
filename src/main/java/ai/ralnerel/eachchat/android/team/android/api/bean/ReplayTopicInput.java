/*
 * Request body for both TeamService.replyTopic and TeamService.replyComment, which differ only in
 * endpoint. It carries the team and conversation ids, two topic id strings, topicId and reTopicId,
 * and content typed as Object.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.io.Serializable;

public class ReplayTopicInput implements Serializable {
    private int conversationId;
    private int teamId;
    private String reTopicId;
    private String topicId;

    /**
     * The converter decides how this Object is written, so any structure the caller puts here goes
     * out as it is.
     */
    private Object content;

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getReTopicId() {
        return reTopicId;
    }

    public void setReTopicId(String reTopicId) {
        this.reTopicId = reTopicId;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
