/*
 * Holds the content of one rich-text topic: HTML, a title, plain text, attached files, image
 * entries, mentions and the user replied to. Each field keeps the value last set, and an unset
 * list stays null because no empty default is created.
 */
package ai.ralnerel.eachchat.android.base.bean.team.topic;

import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;

import java.util.List;

public class RichTypeTopic {
    private String html;
    /**
     * Null until setFiles is called; setFiles stores the caller's list itself, so later changes to
     * that list show through here.
     */
    private List<FileMsgContent> files;
    private String title;
    private List<String> images;
    private String text;
    private int type;
    private List<String> mentions;
    private String replyUserId;
    private String replyUserName;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public List<FileMsgContent> getFiles() {
        return files;
    }

    public void setFiles(List<FileMsgContent> files) {
        this.files = files;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Nothing in this class reads type, replyUserId or replyUserName back, so from outside they
     * can only be written.
     */
    public void setType(int type) {
        this.type = type;
    }

    public List<String> getMentions() {
        return mentions;
    }

    public void setMentions(List<String> mentions) {
        this.mentions = mentions;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }
}
