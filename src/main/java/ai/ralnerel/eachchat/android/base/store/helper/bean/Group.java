/*
 * Holds one chat conversation as a Serializable bean; gson reads the "statusIntValue" JSON key
 * into status. The bit flags in status are read by isCollected, isEnable, isTop and isDisturb, and
 * setEnable toggles one of them. Two groups are equal when their groupId values match, and
 * hashCode also uses only groupId, so the bean can be used in hash-based collections keyed on that
 * id.
 */
package ai.ralnerel.eachchat.android.base.store.helper.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Group implements Serializable {
    /**
     * 判断是否启用端对端加密
     */
    public boolean isEncryption() {
        return isEncryption;
    }

    public void setEncryption(boolean encryption) {
        isEncryption = encryption;
    }

    /**
     * 群id
     */
    public String groupId;
    /**
     * 群头像
     */
    public String groupAvatar;
    /**
     * 群昵称
     */
    public String groupName;
    /**
     * 群人员
     */
    public List<String> userIds;
    /**
     * 群类型，101 为多人群聊
     */
    public int groupType;
    /**
     * 群管理员列表
     */
    public List<String> managerIds;
    /**
     * 会话状态，按位存储：8 收藏的 4 禁用的 2 置顶的 1 免打扰的
     */
    @SerializedName("statusIntValue")
    public int status;
    /**
     * 最后发的消息
     */
    public String lastMsgContent;
    /**
     * 最后发消息的时间
     */
    public String lastMsgTime;
    /**
     * 对端用户的userId
     */
    public String targetUserId;
    /**
     * 群主
     */
    public String owner;
    /**
     * 未读消息数量
     */
    public int unReadCount;
    /**
     * 消息状态同步相关参数
     */
    public long readStatusMaxSeqId;
    /**
     * 群公告
     */
    public String groupNotice;
    /**
     * 群公告发布时间
     */
    public long noticeTime;
    /**
     * 发布群公告的用户id
     */
    public String noticeUserId;
    /**
     * 草稿箱
     */
    public String draft;
    /**
     * 是否有人@我
     */
    public boolean mentionFlag;
    /**
     * 是否端对端加密
     */
    public boolean isEncryption;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public List<String> getManagerIds() {
        return managerIds;
    }

    public void setManagerIds(List<String> managerIds) {
        this.managerIds = managerIds;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLastMsgContent() {
        return lastMsgContent;
    }

    public void setLastMsgContent(String lastMsgContent) {
        this.lastMsgContent = lastMsgContent;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getNoticeUserId() {
        return noticeUserId;
    }

    public void setNoticeUserId(String noticeUserId) {
        this.noticeUserId = noticeUserId;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public boolean isCollected() {
        // Shifts the bit worth 8 down to position 0 and masks it, e.g. status 9 (8|1) gives 9>>3 =
        // 1, so true.
        return ((status >> 3) & 1) == 1;
    }

    public boolean isMentionFlag() {
        return mentionFlag;
    }

    public void setMentionFlag(boolean mentionFlag) {
        this.mentionFlag = mentionFlag;
    }

    public long getReadStatusMaxSeqId() {
        return readStatusMaxSeqId;
    }

    public void setReadStatusMaxSeqId(long readStatusMaxSeqId) {
        this.readStatusMaxSeqId = readStatusMaxSeqId;
    }

    public boolean isEnable() {
        // The bit worth 4 marks a disabled conversation, so this returns true when that bit is
        // clear, e.g. status 6 gives 6>>2 = 1, so false.
        return ((status >> 2) & 1) != 1;
    }

    public void setEnable() {
        // Flips the bit worth 4: when it is clear, adding 4 sets it, and when it is set,
        // subtracting 4 clears it. Checking the bit first means the add or subtract never carries
        // into or borrows from the other flags, e.g. status 2 becomes 6 and then back to 2.
        if (isEnable()) {
            status += 4;
        }else {
            status -= 4;
        }
    }

    public boolean isTop() {
        // Reads the bit worth 2, e.g. status 3 gives 3>>1 = 1, so true.
        return ((status >> 1) & 1) == 1;
    }

    /**
     * 判断是否免打扰
     *
     * @return boolean 是否免打扰，true 是，false 否
     */
    public boolean isDisturb() {
        // Reads the lowest bit, worth 1.
        return (status & 1) == 1;
    }

    /**
     * 判断是否群聊
     *
     * @return boolean
     */
    public boolean isMultiGroup() {
        // Only type 101 counts as a multi-person group.
        return groupType == 101;
    }

    @Override
    public boolean equals(Object o) {
        // Only the ids are compared; TextUtils.equals also treats two null ids as equal.
        if (o instanceof Group) {
            Group g = (Group) o;
            return TextUtils.equals(this.groupId, g.getGroupId());
        }
        // A CharSequence matches when it holds the same characters as groupId.
        if (o instanceof CharSequence) {
            return TextUtils.equals(this.groupId, (CharSequence) o);
        }
        // Any other type falls back to identity comparison.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals so that equal groups hash alike; a null id hashes
        // to 0.
        return groupId == null ? 0 : groupId.hashCode();
    }
}
