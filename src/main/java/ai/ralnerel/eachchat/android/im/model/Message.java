/*
 * Chat message model that adds timeline, direction, status, ordering and local file data to the
 * inherited input fields, and converts between typed content objects and the numeric
 * msgContentType codes 101 to 109. Each build method fills a fresh content object, attaches it
 * with setContent, puts the sender in fromId and sets the matching code. Readers work the other
 * way: getMsgContent and getDisplayContent switch on msgContentType to pick a content class or a
 * localized summary, and they accept content held either as an object or as a raw JSON string.
 * Equality prefers timelineId and falls back to msgId.
 */
package ai.ralnerel.eachchat.android.im.model;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.R;
import app.chat.message.MessageServiceHolder;
import com.blankj.utilcode.util.DeviceUtils;

import ai.ralnerel.eachchat.android.base.bean.CombineMsgContent;
import ai.ralnerel.eachchat.android.base.bean.FeedbackMsgContent;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.ImageMsgContent;
import ai.ralnerel.eachchat.android.base.bean.MsgContent;
import ai.ralnerel.eachchat.android.base.bean.TextInputMsgContent;
import ai.ralnerel.eachchat.android.base.bean.TextMsgContent;
import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.base.bean.UserInfo;
import ai.ralnerel.eachchat.android.base.bean.VoiceMsgContent;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class Message extends MessageInputModel implements Serializable, Cloneable{
    /**
     * Used as the identity in equals whenever both messages have a non-empty value.
     */
    public String timelineId;
    public int direction;
    /**
     * Only 0 lets isCanForward and isCanCollect return true; any other value blocks both.
     */
    public int status;
    public long sequenceId;
    public long timestamp;
    /**
     * Set by the file, voice and image builders from their local path argument; it lives on the
     * message, so it is not part of the content JSON.
     */
    public String fileLocalPath;

    public String getTimelineId() {
        return timelineId;
    }

    public void setTimelineId(String timelineId) {
        this.timelineId = timelineId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    /**
     * Joins the device's Android ID and a random UUID with a hyphen. In this class only
     * buildMessage calls it, so the other builders leave msgId unchanged.
     */
    public String generateId() {
        String androidId = DeviceUtils.getAndroidID();
        return androidId + "-" + UUID.randomUUID().toString();
    }

    /**
     * Builds a text message of code 101. With isAt, the content is a TextMsgContent with
     * setAll(true) and type "mention", and mentionUsers is ignored. Otherwise a plain
     * TextInputMsgContent is used, and its type is set to "mention" only for a non-null, non-empty
     * list. This method also assigns a new msgId and puts token in fromId.
     */
    public void buildMessage(String content, String token, List<String> mentionUsers, boolean isAt) {
        TextInputMsgContent msgCon;
        if (isAt) {
            msgCon = new TextMsgContent();
        } else {
            msgCon = new TextInputMsgContent();
        }

        msgCon.setText(content);

        // The cast relies on the isAt branch above having created a TextMsgContent, so both checks
        // must change together.
        if (isAt) {
            ((TextMsgContent) msgCon).setAll(true);
            msgCon.setType("mention");
        } else {
            if (mentionUsers != null && mentionUsers.size() > 0) {
                msgCon.setMentions(mentionUsers);
                msgCon.setType("mention");
            }
        }
        setContent(msgCon);
        setMsgId(generateId());
        setFromId(token);
        setMsgContentType(101);
    }

    /**
     * Shorthand for the seven-argument file builder with version "1".
     */
    public void buildFileMessage(String fileUrl, String fileLocalUrl, String type, long size, String name, String token) {
        buildFileMessage(fileUrl, fileLocalUrl, type, size, name, token,"1");
    }

    /**
     * Voice builder of code 105; the width argument is stored through setVer and duration through
     * setLength, and no msgId is assigned.
     */
    public void buildVoiceMessage(String fileUrl, String fileLocalUrl, String type, long size, String name, long duration, String token, String width) {
        VoiceMsgContent voiceMsgContent = new VoiceMsgContent();
        voiceMsgContent.setUrl(fileUrl);
        voiceMsgContent.setExt(type);
        voiceMsgContent.setFileSize(size);
        voiceMsgContent.setFileName(name);
        setFileLocalPath(fileLocalUrl);
        setContent(voiceMsgContent);
        voiceMsgContent.setLength(duration);
        setFromId(token);
        voiceMsgContent.setVer(width);
        setMsgContentType(105);
    }

    /**
     * Same as the eight-argument voice builder but with the version fixed to "1"; the body is
     * duplicated, so edits must go into both.
     */
    public void buildVoiceMessage(String fileUrl, String fileLocalUrl, String type, long size, String name, long duration, String token) {
        VoiceMsgContent voiceMsgContent = new VoiceMsgContent();
        voiceMsgContent.setUrl(fileUrl);
        voiceMsgContent.setExt(type);
        voiceMsgContent.setFileSize(size);
        voiceMsgContent.setFileName(name);
        setFileLocalPath(fileLocalUrl);
        setContent(voiceMsgContent);
        voiceMsgContent.setLength(duration);
        setFromId(token);
        voiceMsgContent.setVer("1");
        setMsgContentType(105);
    }

    /**
     * Code 106: the ids of the bundled messages, their group, a title and a text go into
     * CombineMsgContent, and token is written to both the content's fromId and the message's
     * fromId.
     */
    public void buildCombineMessage(String title, String text, String groupId, String[] msgIds, String token) {
        CombineMsgContent combineMsgContent = new CombineMsgContent();
        combineMsgContent.setGroupId(groupId);
        combineMsgContent.setTitle(title);
        combineMsgContent.setMsgIds(msgIds);
        combineMsgContent.setText(text);
        combineMsgContent.setFromId(token);
        setContent(combineMsgContent);
        setFromId(token);
        setMsgContentType(106);
    }

    /**
     * File builder of code 103; the width argument becomes the content version, while the local
     * path stays on this message.
     */
    public void buildFileMessage(String fileUrl, String fileLocalUrl, String type, long size, String name, String token, String width) {
        FileMsgContent msgCon = new FileMsgContent();
        msgCon.setUrl(fileUrl);
        msgCon.setExt(type);
        msgCon.setFileSize(size);
        msgCon.setFileName(name);
        setFileLocalPath(fileLocalUrl);
        setContent(msgCon);
        setFromId(token);
        msgCon.setVer(width);
        setMsgContentType(103);
    }

    public void buildImageMessage(String fileUrl, String middleUrl, String thumbnail, String fileLocalUrl, String type, long size, String name, int width, int height, String token) {
        buildImageMessage(fileUrl, middleUrl, thumbnail, fileLocalUrl, type, size, name, width, height, token, "1");
    }

    /**
     * Image builder of code 102 that stores the full, middle and thumbnail URLs together with
     * width and height in ImageMsgContent.
     */
    public void buildImageMessage(String fileUrl, String middleUrl, String thumbnail, String fileLocalUrl, String type, long size, String name, int width, int height, String token, String ver) {
        ImageMsgContent msgCon = new ImageMsgContent();
        msgCon.setImgHeight(height);
        msgCon.setImgWidth(width);
        msgCon.setExt(type);
        msgCon.setFileName(name);
        msgCon.setFileSize(size);
        msgCon.setMiddleImage(middleUrl);
        msgCon.setThumbnailImage(thumbnail);
        msgCon.setUrl(fileUrl);
        setFileLocalPath(fileLocalUrl);
        setContent(msgCon);
        setFromId(token);
        msgCon.setVer(ver);
        setMsgContentType(102);
    }

    /**
     * If both messages have a non-empty timelineId, that decides; otherwise msgId does. Example:
     * for a with timelineId "t1" and b with an empty one, equality depends only on their msgIds.
     * Two messages whose msgIds are both null also match, because TextUtils.equals treats two
     * nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof Message)) {
            return false;
        }
        Message message = (Message) o;
        if (!TextUtils.isEmpty(timelineId) && !TextUtils.isEmpty(message.getTimelineId())) {
            return TextUtils.equals(timelineId, message.getTimelineId());
        }

        return TextUtils.equals(msgId, message.getMsgId());
    }

    /**
     * Public so other classes can copy a message; the copy comes from the superclass clone, which
     * the Cloneable declaration permits.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Normalizes content to JSON first: a String is used as-is and any other object is serialized
     * with Gson. It is then reparsed, so the result is a new object even when the stored content
     * already has the right class.
     */
    public MsgContent getMsgContent() {
        Gson gson = new Gson();
        String json = null;
        if (getContent() instanceof String) {
            json = (String) getContent();
        } else {
            json = gson.toJson(getContent());
        }
        return this.getMsgContent(gson, json);
    }

    /**
     * Parses caller-supplied JSON against this message's msgContentType, using a new Gson.
     */
    public MsgContent getMsgContent(String json) {

        return this.getMsgContent(null, json);
    }

    /**
     * Maps 101, 107 and 108 to TextMsgContent, 102 to image, 103 to file, 104 to feedback, 105 to
     * voice, 106 to combine and 109 to topic. Any other code, or an exception while parsing, falls
     * through to a TextMsgContent carrying the unknown-message text.
     */
    public MsgContent getMsgContent(Gson gson, String json) {

        if (gson == null) {
            gson = new Gson();
        }
        try {
            if (msgContentType == 101) {
                return gson.fromJson(json, TextMsgContent.class);
            } else if (msgContentType == 103) {
                return gson.fromJson(json, FileMsgContent.class);
            } else if (msgContentType == 102) {
                return gson.fromJson(json, ImageMsgContent.class);
            } else if (msgContentType == 104) {
                return gson.fromJson(json, FeedbackMsgContent.class);
            } else if (msgContentType == 105) {
                return gson.fromJson(json, VoiceMsgContent.class);
            } else if (msgContentType == 106) {
                return gson.fromJson(json, CombineMsgContent.class);
            } else if (msgContentType == 107 || msgContentType == 108) {
                return gson.fromJson(json, TextMsgContent.class);
            } else if (msgContentType == 109) {
                return gson.fromJson(json, TopicMsgContent.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextMsgContent textMsgContent = new TextMsgContent();
        // This fallback text comes from the AppGlobals context, while getDisplayContent reads its
        // strings through MessageServiceHolder.
        textMsgContent.setText(AppGlobals.getAppContext().getString(R.string.unknown_message));
        return textMsgContent;
    }


    /**
     * Returns a one-line summary: the text for 101, a prefix plus the file name for 103, a
     * composed sentence for 104 and fixed resource strings for the other known codes. Any
     * exception inside, such as a null user list or a null feedback type reaching the switch, is
     * caught and becomes the unknown-message string.
     */
    public String getDisplayContent() {
        try {
            if (msgContentType == 101) {
                // Content already held as TextMsgContent is read directly; otherwise a String is
                // taken as JSON and any other object is round-tripped through Gson.
                if (getContent() instanceof TextMsgContent) {
                    return ((TextMsgContent) getContent()).getText();
                } else {
                    Gson gson = new Gson();
                    String json = getContent() instanceof String ? (String) getContent() : gson.toJson(getContent());
                    TextMsgContent textMsgContent = gson.fromJson(json, TextMsgContent.class);
                    return textMsgContent.getText();
                }
            } else if (msgContentType == 102) {
                return MessageServiceHolder.getInstance().getContext().getString(R.string.picture_message_content);
            } else if (msgContentType == 103) {
                String fileName;
                if (getContent() instanceof FileMsgContent) {
                    fileName = ((FileMsgContent) getContent()).getFileName();
                } else {
                    Gson gson = new Gson();
                    String json = gson.toJson(getContent());
                    FileMsgContent fileMsgContent = gson.fromJson(json, FileMsgContent.class);
                    fileName = fileMsgContent.getFileName();
                }
                return MessageServiceHolder.getInstance().getContext().getString(R.string.file_message_content) + fileName;
            } else if (msgContentType == 104) {
                FeedbackMsgContent feedbackMsgContent;
                if (getContent() instanceof FeedbackMsgContent) {
                    feedbackMsgContent = (FeedbackMsgContent) getContent();
                } else {
                    Gson gson = new Gson();
                    String json = gson.toJson(getContent());
                    feedbackMsgContent = gson.fromJson(json, FeedbackMsgContent.class);
                }
                StringBuilder result;
                // The feedback type string picks the sentence; a type not listed here gives the
                // unknown-message string.
                switch (feedbackMsgContent.getType()) {
                    //群成员邀请
                    case "invitation":
                        result = new StringBuilder(feedbackMsgContent.getUserName() + MessageServiceHolder.getInstance().getContext().getString(R.string.invitation));
                        // Joins invited names with "、" and keeps at most six. Example with eight
                        // users: indexes 0 to 5 append A through F. At i == 5 more users remain,
                        // so the etc string is added and the loop stops before another separator.
                        // With exactly six users, no etc is added.
                        for (int i = 0; i < feedbackMsgContent.getUserInfos().size(); i++) {
                            result.append(((UserInfo) feedbackMsgContent.getUserInfos().get(i)).getUserName());
                            if (i == 5 && i + 1 < feedbackMsgContent.getUserInfos().size()) {
                                result.append(MessageServiceHolder.getInstance().getContext().getString(R.string.etc));
                                break;
                            }
                            if (i + 1 < feedbackMsgContent.getUserInfos().size()) {
                                result.append("、");
                            }
                        }
                        result.append(MessageServiceHolder.getInstance().getContext().getString(R.string.invitation_join_group));
                        break;
                    //群名称修改
                    case "updateGroupName":
                        result = new StringBuilder(feedbackMsgContent.getUserName() + MessageServiceHolder.getInstance().getContext().getString(R.string.change_group_name) + feedbackMsgContent.getText());
                        break;
                    //踢出群成员
                    case "deleteGroupUser":
                        result = new StringBuilder(feedbackMsgContent.getUserName() + MessageServiceHolder.getInstance().getContext().getString(R.string.has));
                        // Same six-name cap and separator rule as the invitation list, wrapped by
                        // the has and remove_user strings.
                        for (int i = 0; i < feedbackMsgContent.getUserInfos().size(); i++) {
                            result.append(((UserInfo) feedbackMsgContent.getUserInfos().get(i)).getUserName());
                            if (i == 5 && i + 1 <feedbackMsgContent.getUserInfos().size()) {
                                result.append(MessageServiceHolder.getInstance().getContext().getString(R.string.etc));
                                break;
                            }
                            if (i + 1 < feedbackMsgContent.getUserInfos().size()) {
                                result.append("、");
                            }
                        }
                        result.append(MessageServiceHolder.getInstance().getContext().getString(R.string.remove_user));
                        break;
                    //发布群公告
                    case "notice":
                        result = new StringBuilder(feedbackMsgContent.getUserName() + MessageServiceHolder.getInstance().getContext().getString(R.string.publish_notice) + feedbackMsgContent.getText());
                        break;
                    //移交群主
                    case "groupTransfer":
                        // Uses the receiving user's name (toUserName), not the acting user's,
                        // unlike the other cases.
                        result = new StringBuilder(feedbackMsgContent.getToUserName() + MessageServiceHolder.getInstance().getContext().getString(R.string.group_owner_feedback));
                        break;
                    default:
                        result = new StringBuilder(MessageServiceHolder.getInstance().getContext().getString(R.string.unknown_message));
                        break;
                }
                return result.toString();
            } else if (msgContentType == 105) {
                return MessageServiceHolder.getInstance().getContext().getString(R.string.voice_message_content);
            } else if (msgContentType == 106) {
                return MessageServiceHolder.getInstance().getContext().getString(R.string.combine_message_content);
            } else if (msgContentType == 107) {
                return MessageServiceHolder.getInstance().getContext().getString(R.string.voice_call_message_content);
            } else if (msgContentType == 108) {
                return MessageServiceHolder.getInstance().getContext().getString(R.string.video_call_message_content);
            } else if (msgContentType == 109) {
                return MessageServiceHolder.getInstance().getContext().getString(R.string.topic_message_content);
            } else {
                return MessageServiceHolder.getInstance().getContext().getString(R.string.unknown_message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return MessageServiceHolder.getInstance().getContext().getString(R.string.unknown_message);
        }


    }

    /**
     * True for codes 103, 102 and 105, whatever the status.
     */
    public boolean isMediaMessage() {
        return msgContentType == 103 ||
                msgContentType == 102 ||
                msgContentType == 105;
    }

    /**
     * Needs status 0 and then allows codes 103, 102, 101 and 106; voice (105) is excluded.
     */
    public boolean isCanForward() {
        if (status != 0) {
            return false;
        }
        return msgContentType == 103 ||
                msgContentType == 102 ||
                msgContentType == 101 ||
                msgContentType == 106;
    }

    /**
     * Needs status 0 and allows 103, 102, 101 and 105; unlike isCanForward it admits voice and
     * excludes 106.
     */
    public boolean isCanCollect() {
        if (status != 0) {
            return false;
        }
        return msgContentType == 103 ||
                msgContentType == 102 ||
                msgContentType == 101 ||
                msgContentType == 105;
    }

    /**
     * Parses content as the class for its media code and returns true only when the parsed url is
     * non-empty. Content held as a String is taken as JSON directly, and non-media codes always
     * return false.
     */
    public boolean isMediaUploaded() {
        Gson gson = new Gson();
        String json = getContent() instanceof String ? (String) getContent() : gson.toJson(getContent());
        if (msgContentType == 103) {
            FileMsgContent fileMsgContent = gson.fromJson(json, FileMsgContent.class);
            return !TextUtils.isEmpty(fileMsgContent.getUrl());
        } else if (msgContentType == 102) {
            ImageMsgContent imageMsgContent = gson.fromJson(json, ImageMsgContent.class);
            return !TextUtils.isEmpty(imageMsgContent.getUrl());
        } else if (msgContentType == 105) {
            VoiceMsgContent voiceMsgContent = gson.fromJson(json, VoiceMsgContent.class);
            return !TextUtils.isEmpty(voiceMsgContent.getUrl());
        }
        return false;
    }
}
