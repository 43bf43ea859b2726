/*
 * Wraps one chat Message for a multi-type list adapter, along with the sender User, a department
 * name and a flag for showing the send time. getItemType turns the message's status and content
 * type code into a view type. It picks the left variant when the sender id differs from the cached
 * current user id, and the right variant when they match. Two beans are equal when their messages
 * have the same message id.
 */
package ai.ralnerel.eachchat.android.chat.home.bean;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatBean implements MultiItemEntity {

    /**
     * View-type codes returned by getItemType. LEFT means the message came from someone other than
     * the cached user, and RIGHT means it came from that user. FEEDBACK has only one variant.
     */
    public static final int LEFT_TEXT = 1;
    public static final int RIGHT_TEXT = 2;
    public static final int LEFT_IMAGE = 3;
    public static final int RIGHT_IMAGE = 4;
    public static final int LEFT_FILE = 5;
    public static final int RIGHT_FILE = 6;
    public static final int FEEDBACK = 7;
    public static final int LEFT_VOICE = 8;
    public static final int RIGHT_VOICE = 9;
    public static final int LEFT_COMBINE = 10;
    public static final int RIGHT_COMBINE = 11;
    public static final int LEFT_VOICE_CALL = 12;
    public static final int RIGHT_VOICE_CALL = 13;
    public static final int LEFT_VIDEO_CALL = 14;
    public static final int RIGHT_VIDEO_CALL = 15;
    public static final int RIGHT_TOPIC = 16;
    public static final int LEFT_TOPIC = 17;

    /**
     * Unknown content types are still split by side, and their negative codes keep them apart from
     * every known type.
     */
    public static final int UNKNOWN_RIGHT = -2;
    public static final int UNKNOWN_LEFT = -1;


    public static final int DELETE_MSG = -3;

    /**
     * Must be set, through a constructor or setMessage, before getItemType, getMsgType or isLeft
     * is called, since each of them dereferences it.
     */
    private Message mMsg;

    private User mUser;
    private boolean showSendTime;
    private String mDepartmentName;

    public ChatBean() {
    }

    public ChatBean(Message msg) {
        mMsg = msg;
    }

    public ChatBean(Message msg, User user) {
        mMsg = msg;
        mUser = user;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public void setMessage(Message msg) {
        mMsg = msg;
    }

    /**
     * The deleted status is checked before the content type, so a deleted message of any type
     * renders as DELETE_MSG. For example, code 102 from another user gives LEFT_IMAGE (3), and the
     * same code from the current user gives RIGHT_IMAGE (4).
     */
    @Override
    public int getItemType() {
        // status 1000: message was deleted
        if (mMsg.getStatus() == 1000) {
            return DELETE_MSG;
        }
        switch (mMsg.getMsgContentType()) {
            case 101:
                return isLeft() ? LEFT_TEXT : RIGHT_TEXT;
            case 102:
                return isLeft() ? LEFT_IMAGE : RIGHT_IMAGE;
            case 103:
                return isLeft() ? LEFT_FILE : RIGHT_FILE;
            case 104:
                return FEEDBACK;
            case 105:
                return isLeft() ? LEFT_VOICE : RIGHT_VOICE;
            case 106:
                return isLeft() ? LEFT_COMBINE : RIGHT_COMBINE;
            case 107:
                return isLeft() ? LEFT_VOICE_CALL : RIGHT_VOICE_CALL;
            case 108:
                return isLeft() ? LEFT_VIDEO_CALL : RIGHT_VIDEO_CALL;
            case 109:
                return isLeft() ? LEFT_TOPIC : RIGHT_TOPIC;
            default:
                return isLeft() ? UNKNOWN_LEFT : UNKNOWN_RIGHT;
        }

    }

    public int getMsgType() {
        return mMsg.getMsgContentType();
    }

    public User getUser() {
        return mUser;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a message with no sender id while no user id
     * is cached counts as the user's own and goes on the right.
     */
    public boolean isLeft() {
        return !TextUtils.equals(getMsg().getFromId(), UserCache.getUserId());
    }

    public Message getMsg() {
        return mMsg;
    }

    public boolean isShowSendTime() {
        return showSendTime;
    }

    public void setShowSendTime(boolean showSendTime) {
        this.showSendTime = showSendTime;
    }

    /**
     * Identity rests only on the message id. If either bean has no message, equals returns false,
     * even when the other bean is the same object.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof ChatBean)) {
            return false;
        }
        ChatBean bean = (ChatBean) obj;
        if (bean.getMsg() == null || getMsg() == null) {
            return false;
        }
        return TextUtils.equals(bean.getMsg().getMsgId(), getMsg().getMsgId());
    }

    public String getDepartmentName() {
        return mDepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        mDepartmentName = departmentName;
    }
}
