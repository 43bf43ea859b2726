/*
 * Request body shared by TeamService.editTopic and editTopicReply. The ids name the topic to
 * change, and content carries its new value.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.io.Serializable;

public class EditTopicInput implements Serializable {
    private int teamId;
    private int conversationId;

    private String topicId;
    /**
     * Typed as Object so any structure can be placed here; its form in the body is decided
     * entirely by the converter.
     */
    private Object content;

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

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
