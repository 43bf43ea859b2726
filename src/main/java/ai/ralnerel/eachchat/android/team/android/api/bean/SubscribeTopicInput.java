/*
 * Request body for TeamService.subscribeTopic, which identifies a topic by team, conversation and
 * topic id. The field is named isSubscribe, while isSubscribe() and setSubscribe() describe a
 * property called subscribe, so the converter's field or accessor mode decides which name is sent.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.io.Serializable;

public class SubscribeTopicInput implements Serializable {
    private int teamId;
    private int conversationId;
    private boolean isSubscribe;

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

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }
}
