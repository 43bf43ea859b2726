/*
 * Serializable channel record holding name, description, type codes, state flags, sort and
 * timestamp values, owner, and member and manager ID lists. Every field is public and also has a
 * getter and setter, so both routes read and write the same state. Identity rests on channelId
 * alone: equals and hashCode ignore every other field. Two snapshots of one channel with different
 * names or flags therefore count as the same element in sets, maps and list lookups.
 */
package ai.ralnerel.eachchat.android.base.bean.channel;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ChannelBean implements Serializable {

    public String channelId;
    public String channelName;
    public String description;
    public int channelType;
    public int type;
    public boolean delFlag;
    public boolean subFlag;
    public boolean managerFlag;
    public boolean hideFlag;
    public boolean topFlag;
    public boolean notificationFlag;
    public int sort;
    public long timestamp;
    public long updateTimestamp;
    public String owner;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through this
     * bean; the field stays null unless assigned.
     */
    public List<String> userIds;
    public List<String> managerUserIds;

    public String avatarOUrl;
    public String avatarTUrl;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public boolean isSubFlag() {
        return subFlag;
    }

    public void setSubFlag(boolean subFlag) {
        this.subFlag = subFlag;
    }

    public String getAvatarOUrl() {
        return avatarOUrl;
    }

    public void setAvatarOUrl(String avatarOUrl) {
        this.avatarOUrl = avatarOUrl;
    }

    public String getAvatarTUrl() {
        return avatarTUrl;
    }

    public void setAvatarTUrl(String avatarTUrl) {
        this.avatarTUrl = avatarTUrl;
    }

    public List<String> getManagerUserIds() {
        return managerUserIds;
    }

    public void setManagerUserIds(List<String> managerUserIds) {
        this.managerUserIds = managerUserIds;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(boolean managerFlag) {
        this.managerFlag = managerFlag;
    }

    public boolean isHideFlag() {
        return hideFlag;
    }

    public void setHideFlag(boolean hideFlag) {
        this.hideFlag = hideFlag;
    }

    public boolean isTopFlag() {
        return topFlag;
    }

    public void setTopFlag(boolean topFlag) {
        this.topFlag = topFlag;
    }

    public boolean isNotificationFlag() {
        return notificationFlag;
    }

    public void setNotificationFlag(boolean notificationFlag) {
        this.notificationFlag = notificationFlag;
    }

    /**
     * Compares channelId with TextUtils.equals, which treats two null IDs as equal, so two beans
     * that both lack an ID match each other. A bean with ID "c1" matches any other bean with "c1",
     * whatever its flags or member lists.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Subclass instances pass this check, so a ChannelBean and a subclass instance with the
        // same ID are equal.
        if (!(obj instanceof ChannelBean)) {
            return false;
        }
        ChannelBean channel = (ChannelBean) obj;
        return TextUtils.equals(channelId, channel.getChannelId());
    }

    @Override
    public int hashCode() {
        // Hashes only channelId, with 0 for a null ID, so equal beans, including a pair with null
        // IDs, always get the same hash as equals requires.
        return channelId == null ? 0 : channelId.hashCode();
    }
}
