package ai.ralnerel.eachchat.android.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Group notice payload (content type 104): its type (invitation, updateGroupName, deleteGroupUser, notice, groupTransfer), who did it, the users it names, its text and, for a transfer, the new owner.
 */
public class FeedbackMsgContent extends MsgContent implements Serializable {

    public String type;
    public String userName;
    public List<UserInfo> userInfos;
    public String text;
    public String toUserName;
    public String userId;
    public String toUserId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<UserInfo> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<UserInfo> userInfos) {
        this.userInfos = userInfos;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getUserId() {
        return userId;
    }

    public String getToUserId() {
        return toUserId;
    }
}
