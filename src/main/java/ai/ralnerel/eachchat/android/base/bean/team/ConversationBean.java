/*
 * Serializable record of one conversation inside a team, filled from JSON by Gson, with the member
 * list read from a differently named key. Getters and setters wrap the public fields. Equality and
 * hashing use only team id plus conversation id, so instances behave consistently in hashed sets
 * and maps. A static factory builds a placeholder team chat entry with id -1 and a localized name.
 */
package ai.ralnerel.eachchat.android.base.bean.team;

import app.resources.AppGlobals;
import app.resources.AppStrings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConversationBean implements Serializable {

   public int id;
   public int teamId;
   public String description;
   public String conversationName;
   public int conversationType;
   public int autoDisplay;
   public int coordinate;
   public int del;
   public String createBy;
   public String created;
   public int top;
   public int remind;
   /**
    * Exposed through isNotShow() and setNotShow(), while Gson still maps it by the field name
    * isNotShow.
    */
   public boolean isNotShow;
   public long updateTimestamp;
   /**
    * Gson fills this list from the JSON key conversationMemberAbbrs, not from the field name.
    */
   @SerializedName("conversationMemberAbbrs")
   public List<ConversationMemberBean> conversationMemberBeans;
   public List<PrivilegePermission> privilegeConversations;
   public String teamName;
   public String avatarTUrl;
   public long currentTopicTime;

   public String getConversationName() {
      return conversationName;
   }

   public void setConversationName(String conversationName) {
      this.conversationName = conversationName;
   }

   public int getTeamId() {
      return teamId;
   }

   public void setTeamId(int teamId) {
      this.teamId = teamId;
   }

   public int getId() {
      return id;
   }

   public void setId(int id) {
      this.id = id;
   }

   public String getDescription() {
      return description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public int getConversationType() {
      return conversationType;
   }

   public void setConversationType(int conversationType) {
      this.conversationType = conversationType;
   }

   public int getAutoDisplay() {
      return autoDisplay;
   }

   public void setAutoDisplay(int autoDisplay) {
      this.autoDisplay = autoDisplay;
   }

   public int getCoordinate() {
      return coordinate;
   }

   public void setCoordinate(int coordinate) {
      this.coordinate = coordinate;
   }

   public int getDel() {
      return del;
   }

   public void setDel(int del) {
      this.del = del;
   }

   public String getCreateBy() {
      return createBy;
   }

   public void setCreateBy(String createBy) {
      this.createBy = createBy;
   }

   public String getCreated() {
      return created;
   }

   public void setCreated(String created) {
      this.created = created;
   }

   public List<PrivilegePermission> getPrivilegeConversations() {
      return privilegeConversations;
   }

   public void setPrivilegeConversations(List<PrivilegePermission> privilegePermissions) {
      this.privilegeConversations = privilegePermissions;
   }

   public List<ConversationMemberBean> getConversationMemberBeans() {
      return conversationMemberBeans;
   }

   public void setConversationMemberBeans(List<ConversationMemberBean> conversationMemberBeans) {
      this.conversationMemberBeans = conversationMemberBeans;
   }

   public int getTop() {
      return top;
   }

   public void setTop(int top) {
      this.top = top;
   }

   public int getRemind() {
      return remind;
   }

   public void setRemind(int remind) {
      this.remind = remind;
   }

   public boolean isNotShow() {
      return isNotShow;
   }

   public void setNotShow(boolean notShow) {
      isNotShow = notShow;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == null){
         return false;
      }
      if (!(obj instanceof ConversationBean)){
         return false;
      }
      ConversationBean o = (ConversationBean) obj;
      // Only team id and conversation id count; name, members, flags and timestamps are ignored,
      // so a refreshed copy of the same conversation compares equal.
      return this.getTeamId() == o.getTeamId() && this.getId() == o.getId();
   }

   @Override
   public int hashCode() {
      // Mixes the same two keys that equals uses: teamId 3 and id 7 give 31*3+7 = 100. Different
      // pairs can collide (teamId 0 with id 100 also gives 100), but equal beans always hash
      // alike.
      return 31 * getTeamId() + getId();
   }

   public String getTeamName() {
      return teamName;
   }

   public void setTeamName(String teamName) {
      this.teamName = teamName;
   }

   public String getAvatarTUrl() {
      return avatarTUrl;
   }

   public void setAvatarTUrl(String avatarTUrl) {
      this.avatarTUrl = avatarTUrl;
   }

   public long getUpdateTimestamp() {
      return updateTimestamp;
   }

   public void setUpdateTimestamp(long updateTimestamp) {
      this.updateTimestamp = updateTimestamp;
   }

   public long getCurrentTopicTime() {
      return currentTopicTime;
   }

   public void setCurrentTopicTime(long currentTopicTime) {
      this.currentTopicTime = currentTopicTime;
   }

   public static ConversationBean getTeamChatItem(int teamId){
      ConversationBean teamDefaultChat = new ConversationBean();
      teamDefaultChat.setTeamId(teamId);
      // Requires AppGlobals to already hold the application context, and the name follows the
      // device's current locale.
      teamDefaultChat.setConversationName(AppGlobals.getAppContext().getString(AppStrings.team_chat));
      // -1 marks the synthetic entry; every other field keeps its Java default (0, null or false).
      teamDefaultChat.setId(-1);

      return teamDefaultChat;
   }
}
