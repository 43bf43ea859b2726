/*
 * Channel message record whose content field may hold raw JSON text or an already deserialized
 * object. getMsgContent turns either form into a typed MsgContent: it serializes objects to JSON,
 * then picks a class by msgContentType. Equality prefers timelineId and falls back to msgId, which
 * forces a constant hash code. getItemType gives a multi-item list adapter type 101 and maps every
 * other code to -1.
 */
package ai.ralnerel.eachchat.android.base.bean.channel;

import app.resources.AppGlobals;
import app.resources.AppStrings;

import ai.ralnerel.eachchat.android.base.bean.CombineMsgContent;
import ai.ralnerel.eachchat.android.base.bean.FeedbackMsgContent;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.ImageMsgContent;
import ai.ralnerel.eachchat.android.base.bean.MsgContent;
import ai.ralnerel.eachchat.android.base.bean.TextMsgContent;
import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.base.bean.VoiceMsgContent;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.io.Serializable;

public class PublishMessage implements Serializable, MultiItemEntity {

    public String msgId;
    public String channelId;
    public String timelineId;
    public String sequenceId;
    public String fromId;
    public long timestamp;
    public long updateTimestamp;
    public int msgContentType;
    /**
     * Holds either a JSON string or a deserialized object; getMsgContent accepts both forms, so
     * typed content is read through it rather than by casting this field.
     */
    public Object content;
    public boolean delFlag;

    public Object getContent() {
        return content;
    }

    /**
     * Both setContent overloads write the same field; a MsgContent argument binds to this overload
     * at compile time, anything else to the Object one.
     */
    public void setContent(MsgContent content) {
        this.content = content;
    }

    public int getMsgContentType() {
        return msgContentType;
    }

    public void setMsgContentType(int msgContentType) {
        this.msgContentType = msgContentType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public String getTimelineId() {
        return timelineId;
    }

    public void setTimelineId(String timelineId) {
        this.timelineId = timelineId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    /**
     * Normalizes content to JSON text first: a String is taken as already serialized JSON, and any
     * other object is serialized with a new Gson. The text then goes through the typed parse
     * below.
     */
    public MsgContent getMsgContent() {
        Gson gson = new Gson();
        Object obj = getContent();
        String contentStr;
        if (obj instanceof String) {
            contentStr = (String) obj;
        } else {
            contentStr = gson.toJson(obj);
        }
        return getMsgContent(gson, contentStr);
    }

    /**
     * Picks the target class from msgContentType: 101, 107 and 108 give TextMsgContent, 102 image,
     * 103 file, 104 feedback, 105 voice, 106 combine, 109 topic. For example, type 105 with
     * {"length":3} yields a VoiceMsgContent whose length is 3.
     */
    public MsgContent getMsgContent(Gson gson, String contentStr) {
        if (gson == null) {
            gson = new Gson();
        }
        // Parse the content by its type code; unknown or unparsable content falls back to a placeholder text
        try {
            if (msgContentType == 101) {
                return gson.fromJson(contentStr, TextMsgContent.class);
            } else if (msgContentType == 103) {
                return gson.fromJson(contentStr, FileMsgContent.class);
            } else if (msgContentType == 102) {
                return gson.fromJson(contentStr, ImageMsgContent.class);
            } else if (msgContentType == 104) {
                return gson.fromJson(contentStr, FeedbackMsgContent.class);
            } else if (msgContentType == 105) {
                return gson.fromJson(contentStr, VoiceMsgContent.class);
            } else if (msgContentType == 106) {
                return gson.fromJson(contentStr, CombineMsgContent.class);
            } else if (msgContentType == 107 || msgContentType == 108) {
                return gson.fromJson(contentStr, TextMsgContent.class);
            } else if (msgContentType == 109) {
                return gson.fromJson(contentStr, TopicMsgContent.class);
            }
        } catch (Exception e) {
            // The exception is only printed, so a parse failure drops through to the same
            // placeholder as an unmatched code such as 110.
            e.printStackTrace();
        }
        TextMsgContent content = new TextMsgContent();
        // The placeholder text is a string resource looked up through the application context held
        // by AppGlobals.
        content.setText(AppGlobals.getAppContext().getString(AppStrings.unknown_message));
        return content;
    }

    @Override
    public int getItemType() {
        if (msgContentType == 101) {
            return 101;
        } else {
            return -1;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PublishMessage)) {
            return false;
        }
        PublishMessage message = (PublishMessage) obj;
        if (!TextUtils.isEmpty(timelineId) && !TextUtils.isEmpty(message.getTimelineId())) {
            return TextUtils.equals(timelineId, message.getTimelineId());
        } else {
            return TextUtils.equals(msgId, message.getMsgId());
        }
    }

    /**
     * Constant, as equals matches by timelineId or else by msgId: no field is shared by every
     * pair of equal messages, so any other value could differ for two equal messages.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
