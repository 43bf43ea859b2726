/*
 * Request body for TeamService.setTopicTop, which identifies a topic by team, conversation and
 * topic id. The boolean field is named isTop, but its accessors isTop() and setTop() describe a
 * bean property called top. Which of the two names appears in the body depends on whether the
 * converter reads fields or accessors.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.io.Serializable;

public class SetTopicTopInput implements Serializable {
    private int teamId;
    private int conversationId;
    private boolean isTop;

    private String topicId;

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

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }
}
