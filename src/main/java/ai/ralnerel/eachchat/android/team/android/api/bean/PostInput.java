package ai.ralnerel.eachchat.android.team.android.api.bean;

import ai.ralnerel.eachchat.android.base.bean.team.topic.TextTypeTopic;

public class PostInput {
    private int conversationId;
    private int teamId;
    private TextTypeTopic content;

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setContent(TextTypeTopic content) {
        this.content = content;
    }
}
