/*
 * Carries a combined-messages payload as public fields with matching accessors. It extends
 * MsgContent and is Serializable, so it can be put into an Intent or Bundle and read either
 * through the fields or through the getters.
 */
package ai.ralnerel.eachchat.android.base.bean;

import java.io.Serializable;

/**
 * Combined-messages payload (content type 106): the group the messages come from, a title, their ids, a summary text and the sender.
 */
public class CombineMsgContent extends MsgContent implements Serializable {

    public String groupId;
    public String title;
    /**
     * The combined messages' ids. getMsgIds returns this same array, not a copy, so edits to it
     * change the payload.
     */
    public String[] msgIds;
    public String text;
    public String fromId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String[] getMsgIds() {
        return msgIds;
    }

    public void setMsgIds(String[] msgIds) {
        this.msgIds = msgIds;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }
}
