/*
 * Serializable notification payload saying where an event happened: team id and name, conversation
 * id and name, topic id, channel id and name, plus an untyped detail. Getters and setters wrap the
 * public fields, and nothing here validates them or links them together.
 */
package ai.ralnerel.eachchat.android.base.bean.team.notify;

import java.io.Serializable;

public class NotifyTextContent implements Serializable {

    public int teamId;
    public int conversationId;
    public String teamName;
    public String conversationName;
    /**
     * Topic and channel ids are Strings, while team and conversation ids are ints.
     */
    public String topicId;
    /**
     * Declared as Object, so readers must check and cast its runtime type; Java serialization of
     * this object fails unless the value held here is itself serializable.
     */
    public Object detail;

    public String channelId;
    public String channelName;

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

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
