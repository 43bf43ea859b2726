package ai.ralnerel.eachchat.android.im.model;

import java.io.Serializable;

/**
 * A message as it is sent to the server (/api/apps/im/v1/message): its id, sender, the team it
 * goes to (0 for a group chat), the key id of an encrypted content, the content and its type
 * (101 text, 102 image, 103 file, 104 group notice, 105 voice, 106 combined, 107/108 call, 109 topic).
 */
public class MessageInputModel implements Serializable {

    public String msgId;
    public String fromId;
    public int teamId;
    public String secretId;
    public Object content;
    public int msgContentType;
    /** The group chat it goes to, or the user of a one-to-one chat. */
    public String groupId;
    public String userId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getSecretId() {
        return secretId;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public int getMsgContentType() {
        return msgContentType;
    }

    public void setMsgContentType(int msgContentType) {
        this.msgContentType = msgContentType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
