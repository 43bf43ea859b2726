package ai.ralnerel.eachchat.android.base.bean.team;

import java.io.Serializable;

/**
 * The last comment on a reply, kept with the reply as JSON.
 */
public class CommentBean implements Serializable {

    private String topicId;

    private String fromId;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }
}
