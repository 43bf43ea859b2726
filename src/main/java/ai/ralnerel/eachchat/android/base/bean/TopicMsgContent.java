/*
 * Carries a topic payload as public fields in three groups: its text, its content (title,
 * pictures, files, mentions), and its place and author. It extends MsgContent and is Serializable.
 */
package ai.ralnerel.eachchat.android.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Topic payload (content type 109): the topic's text.
 */
public class TopicMsgContent extends MsgContent implements Serializable {

    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String title;
    /**
     * Pictures are plain address strings, while files reuse the file payload, so each file keeps
     * its own name, size and extension.
     */
    public List<String> images;
    public List<FileMsgContent> files;
    public List<String> mentions;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setFiles(List<FileMsgContent> files) {
        this.files = files;
    }

    public void setMentions(List<String> mentions) {
        this.mentions = mentions;
    }

    /**
     * conversationId and teamId are ints that start at 0 and have setters but no getters, so
     * readers take them from the public fields.
     */
    public int conversationId;
    public int teamId;
    public String fromUserId;
    public String topicId;

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImages() {
        return images;
    }

    public List<FileMsgContent> getFiles() {
        return files;
    }

    public List<String> getMentions() {
        return mentions;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getTopicId() {
        return topicId;
    }
}
