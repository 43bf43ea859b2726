/*
 * Wraps a chat Message as a search result row for lists that take IDisplayBean. The constructor
 * copies type, content, group, id, sender, team and sequence from the source; senderName and
 * senderAvatar are set separately. The sender name is the main text, the message's display content
 * is the minor text, and identity rests on the message id.
 */
package ai.ralnerel.eachchat.android.search.bean;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Intent;
import android.text.TextUtils;

public class SearchMessageBean extends Message implements IDisplayBean {

    public String senderName;
    public String senderAvatar;

    /**
     * Fields are copied one by one from the given message, which must not be null.
     */
    public SearchMessageBean(Message message) {
        this.msgContentType = message.getMsgContentType();
        this.content = message.getContent();
        this.groupId = message.getGroupId();
        this.msgId = message.getMsgId();
        this.fromId = message.getFromId();
        this.setTeamId(message.getTeamId());
        this.setSequenceId(message.getSequenceId());
    }

    @Override
    public String getMainContent() {
        // A missing sender name yields an empty string, so the row's main text is never null.
        return senderName != null ? senderName : "";
    }

    @Override
    public String getMinorContent() {
        return getDisplayContent();
    }

    @Override
    public String getAvatar() {
        return senderAvatar;
    }

    @Override
    public String getId() {
        return msgId;
    }

    /**
     * Item type, count and type are all fixed at 0 for every message row.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public int getType() {
        return 0;
    }

    public Intent getExtra() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SearchMessageBean)) {
            return false;
        }

        SearchMessageBean o = (SearchMessageBean) obj;
        // TextUtils.equals treats two null ids as equal, so two beans without a msgId compare
        // equal.
        return TextUtils.equals(o.getId(), this.getId());
    }
}
