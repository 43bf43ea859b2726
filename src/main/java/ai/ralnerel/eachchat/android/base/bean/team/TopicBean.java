/*
 * Holds one topic or reply with its counters and the member lists behind them, and nests replies
 * through reTopics, which holds more TopicBean objects. Flags, counts and member lists are
 * separate fields set one by one, so nothing here keeps upCount equal to the size of upUserIds, or
 * upFlag in step with either. The class is Serializable, and serializing it needs every object
 * reachable from it to be Serializable as well, including the runtime value in content.
 */
package ai.ralnerel.eachchat.android.base.bean.team;

import java.io.Serializable;

import java.util.List;

/**
 * A topic, or a reply to one (reTopicId), of a team conversation (TopicStore and TopicCommentStore rows): who posted it and when, its content (a JSON object of the topic type), its flags for the user (liked, read, subscribed, deleted), counters and the members who subscribed to, pinned, liked or read it.
 */
public class TopicBean implements Serializable {

    private String topicId;

    /**
     * Stored as given; nothing here checks it against topicId or against the entries of reTopics.
     */
    private String reTopicId;

    private int teamId;

    private int conversationId;

    private String fromId;

    private long timestamp;

    private long updateTimestamp;

    /**
     * Declared as Object, so readers must cast or convert it before use, and its runtime type
     * decides whether serialization works.
     */
    private Object content;

    private boolean upFlag;

    private boolean readerFlag;

    private boolean subFlag;

    private boolean delFlag;

    /**
     * replyCount and commentCount are separate counters, and neither is derived from reTopics.
     */
    private int replyCount;

    private int upCount;

    private int commentCount;

    /**
     * CommentBean is also Serializable, so it is written along with the topic.
     */
    private CommentBean comment;

    /**
     * A self-referencing list: each reply may carry its own reTopics, so walking the tree is
     * recursive. This list and the id lists below are null until set.
     */
    private List<TopicBean> reTopics;
    private List<String> subUserIds;

    private List<String> topUserIds;

    private List<String> upUserIds;

    /**
     * conversationUserIds and conversationUserCount match the same-named fields of TopicCountBean,
     * which carries updated values. The count is stored apart from the list size.
     */
    private List<String> conversationUserIds;

    private int conversationUserCount;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getReTopicId() {
        return reTopicId;
    }

    public void setReTopicId(String reTopicId) {
        this.reTopicId = reTopicId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    /**
     * Returns the stored reference unchanged; no conversion happens here.
     */
    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public boolean isUpFlag() {
        return upFlag;
    }

    public void setUpFlag(boolean upFlag) {
        this.upFlag = upFlag;
    }

    public boolean isReaderFlag() {
        return readerFlag;
    }

    public void setReaderFlag(boolean readerFlag) {
        this.readerFlag = readerFlag;
    }

    public boolean isSubFlag() {
        return subFlag;
    }

    public void setSubFlag(boolean subFlag) {
        this.subFlag = subFlag;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getUpCount() {
        return upCount;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public List<String> getSubUserIds() {
        return subUserIds;
    }

    public void setSubUserIds(List<String> subUserIds) {
        this.subUserIds = subUserIds;
    }

    public List<String> getTopUserIds() {
        return topUserIds;
    }

    public void setTopUserIds(List<String> topUserIds) {
        this.topUserIds = topUserIds;
    }

    public List<String> getUpUserIds() {
        return upUserIds;
    }

    public void setUpUserIds(List<String> upUserIds) {
        this.upUserIds = upUserIds;
    }

    public List<String> getConversationUserIds() {
        return conversationUserIds;
    }

    public void setConversationUserIds(List<String> conversationUserIds) {
        this.conversationUserIds = conversationUserIds;
    }

    public int getConversationUserCount() {
        return conversationUserCount;
    }

    public void setConversationUserCount(int conversationUserCount) {
        this.conversationUserCount = conversationUserCount;
    }

    public List<TopicBean> getReTopics() {
        return reTopics;
    }

    public void setReTopics(List<TopicBean> reTopics) {
        this.reTopics = reTopics;
    }

    /**
     * Has a getter but no setter, so nothing in this class assigns it. It is separate from
     * comment, which holds a CommentBean.
     */
    private String commentId;

    public String getCommentId() {
        return commentId;
    }
}
