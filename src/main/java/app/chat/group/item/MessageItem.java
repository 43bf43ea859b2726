/*
 * Wraps one Message, with an optional sender User, as an entry for a multi-type list adapter. It
 * decides whether the message is incoming by comparing the sender id with the cached own user id.
 * getItemType maps content type and direction to a view type. Two items are equal when their
 * messages have the same msgId.
 */
package app.chat.group.item;

import ai.ralnerel.eachchat.android.base.db.UserCache;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageItem implements MultiItemEntity {
    /**
     * Flag a list can set to show the send time above this item.
     */
    public boolean showSendTime;
    public Message message;
    public User user;

    public MessageItem() {

    }

    public MessageItem(Message message) {
        this.message = message;
    }

    public MessageItem(Message message, User user) {
        this.message = message;
        this.user = user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * Requires a non-null message, as do isIncoming and getItemType.
     */
    public int getContentType() {
        return message.getMsgContentType();
    }

    public User getUser() {
        return user;
    }

    /**
     * Messages with no sender id count as incoming unless the cached user id is also null.
     */
    public boolean isIncoming() {
        return !TextUtils.equals(getMessage().getFromId(), UserCache.getUserId());
    }

    public Message getMessage() {
        return message;
    }

    public boolean isShowSendTime() {
        return showSendTime;
    }

    public void setShowSendTime(boolean showSendTime) {
        this.showSendTime = showSendTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof MessageItem)) return false;
        MessageItem item = (MessageItem) obj;
        // An item without a message never equals anything. Two messages that both have null ids
        // compare as equal through TextUtils.equals.
        if (item.getMessage() == null || getMessage() == null) return false;
        return TextUtils.equals(item.getMessage().getMsgId(), getMessage().getMsgId());
    }

    @Override
    public int getItemType() {
        // Status 1000 takes priority and gives -3, whatever the content type.
        if (message.getStatus() == 1000) {
            return -3;
        }
        // Each content type from 101 to 109 maps to an incoming/outgoing pair, except 104, which
        // gives 7 either way. For example, type 102 from another user gives 3, and type 109 gives
        // 17 when incoming and 16 when outgoing. Other types give -1 or -2.
        switch (message.getMsgContentType()) {
            case 101:
                return isIncoming() ? 1 : 2;
            case 102:
                return isIncoming() ? 3 : 4;
            case 103:
                return isIncoming() ? 5 : 6;
            case 104:
                return 7;
            case 105:
                return isIncoming() ? 8 : 9;
            case 106:
                return isIncoming() ? 10 : 11;
            case 107:
                return isIncoming() ? 12 : 13;
            case 108:
                return isIncoming() ? 14 : 15;
            case 109:
                return isIncoming() ? 17 : 16;
            default:
                return isIncoming() ? -1 : -2;
        }
    }
}
