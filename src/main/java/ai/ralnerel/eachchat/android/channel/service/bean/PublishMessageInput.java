/*
 * Request body for publishing a message to a channel, with content of any shape, a numeric content
 * type and a client-chosen message id.
 */
package ai.ralnerel.eachchat.android.channel.service.bean;

import ai.ralnerel.eachchat.android.base.utils.CommonUtils;

import java.io.Serializable;
import java.util.UUID;

public class PublishMessageInput implements Serializable {
    private String channelId;
    private Object content;
    private int msgContentType;
    private String msgId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgContentType() {
        return msgContentType;
    }

    public void setMsgContentType(int msgContentType) {
        this.msgContentType = msgContentType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    /**
     * Returns a fresh id made of the Android id, a hyphen and a random 36-character UUID string.
     * It does not store the result, so callers must pass it to setMsgId themselves.
     */
    public String generateId(){
        return CommonUtils.getAndroidId() + "-" + UUID.randomUUID().toString();
    }

}
