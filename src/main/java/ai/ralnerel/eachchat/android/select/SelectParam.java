/*
 * Carries the settings of one selection screen, passed between components as a Parcelable. It
 * holds the select type that SelectHomeActivity branches on, plus group and channel identifiers,
 * preselected users, count limits and mode flags. All seventeen fields are written and read in one
 * fixed order.
 */
package ai.ralnerel.eachchat.android.select;

import app.select.SelectParamCreator;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SelectParam implements Parcelable {

  public String groupId;
  public String             groupName;
  /**
   * Compared against the SelectStart constants; SelectHomeActivity picks its first fragment and
   * its counting rule from it.
   */
  public int selectType;
  public List<String>       userIds; // 选中的userIds
  /**
   * 是群聊默认单选还是多选
   */
  public boolean            isSingleChoose;
  public boolean            forward;// 转发单选、多选
  public String             title;
  /**
   * Seeds the activity's initial selection, with each user wrapped as a DepartmentUserBean.
   */
  public List<User>  chosenUsers;
  public boolean            canChooseMe;// 是否可选自己
  public int                maxCount;
  public int                minCount;
  public String             extraText;
  /**
   * Only consulted together with the add-channel-manager type, where false sends the screen to the
   * home fragment.
   */
  public boolean            enabled;
  public int                teamId;
  public int                conversationId;
  public String             channelId;
  public boolean            onlyInChannel;

  /**
   * All other fields keep Java defaults: null lists and strings, false flags, and zero counts and
   * ids.
   */
  public SelectParam(final int selectType) {
    this.selectType = selectType;
  }

  public SelectParam(final int selectType, final boolean isSingleChoose) {
    this.selectType = selectType;
    this.isSingleChoose = isSingleChoose;
  }

  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public int getSelectType() {
    return selectType;
  }

  public List<String> getUserIds() {
    return userIds;
  }

  public void setUserIds(List<String> userIds) {
    this.userIds = userIds;
  }

  public boolean isSingleChoose() {
    return isSingleChoose;
  }

  public boolean isForward() {
    return forward;
  }

  public void setForward(boolean forward) {
    this.forward = forward;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public List<User> getChosenUsers() {
    return chosenUsers;
  }

  public void setChosenUsers(List<User> hasChooseUsers) {
    this.chosenUsers = hasChooseUsers;
  }

  public boolean isCanChooseMe() {
    return canChooseMe;
  }

  public void setCanChooseMe(boolean canChooseMe) {
    this.canChooseMe = canChooseMe;
  }

  public int getMaxCount() {
    return maxCount;
  }

  public String getExtraText() {
    return extraText;
  }

  public boolean isEnabled() {
    return enabled;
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

  public String getChannelId() {
    return channelId;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public boolean isOnlyInChannel() {
    return onlyInChannel;
  }

  public void setOnlyInChannel(boolean onlyInChannel) {
    this.onlyInChannel = onlyInChannel;
  }

  /**
   * Reads must follow writeToParcel field for field, since a parcel carries no names; adding a
   * field to one method without the other shifts every later value.
   */
  public SelectParam(Parcel in) {
    groupId = in.readString();
    groupName = in.readString();
    selectType = in.readInt();
    // Booleans travel as one byte, 1 for true and 0 for false.
    isSingleChoose = in.readByte() != 0;

    // A null list written with writeStringList comes back as null, not as an empty list.
    userIds = in.createStringArrayList();
    forward = in.readByte() != 0;
    title = in.readString();
    // Users are rebuilt through User.CREATOR, matching writeTypedList on the write side.
    chosenUsers = in.createTypedArrayList(User.CREATOR);
    canChooseMe = in.readByte() != 0;
    maxCount = in.readInt();
    minCount = in.readInt();
    extraText = in.readString();
    enabled = in.readByte() != 0;
    teamId = in.readInt();
    conversationId = in.readInt();
    channelId = in.readString();
    onlyInChannel = in.readByte() != 0;
  }

  /**
   * Parcelable requires this static CREATOR field to rebuild instances from a parcel.
   */
  public static final Creator<SelectParam> CREATOR = new SelectParamCreator();


  @Override public int describeContents() {
    // Zero, because the parcel holds no file descriptors.
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(groupId);
    dest.writeString(groupName);
    dest.writeInt(selectType);
    dest.writeByte((byte) (isSingleChoose ? 1 : 0));
    dest.writeStringList(userIds);
    dest.writeByte((byte) (forward ? 1 : 0));
    dest.writeString(title);
    dest.writeTypedList(chosenUsers);
    dest.writeByte((byte) (canChooseMe ? 1 : 0));
    dest.writeInt(maxCount);
    dest.writeInt(minCount);
    dest.writeString(extraText);
    dest.writeByte((byte) (enabled ? 1 : 0));
    dest.writeInt(teamId);
    dest.writeInt(conversationId);
    dest.writeString(channelId);
    dest.writeByte((byte) (onlyInChannel ? 1 : 0));
  }
}
