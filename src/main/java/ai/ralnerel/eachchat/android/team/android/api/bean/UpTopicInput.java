/*
 * Request body for TeamService.like, which identifies a topic by team, conversation and topic id.
 * The boolean field is named isUp, while its accessors isUp() and setUp() describe a property
 * called up, so the serialized name depends on the converter.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.io.Serializable;

public class UpTopicInput implements Serializable {
    private int teamId;
    private int conversationId;
    private boolean isUp;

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

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean isUp) {
        this.isUp = isUp;
    }
}
