/*
 * Serializable membership record tying a member id to a team conversation, with per-member int
 * flags for top, remind, display and del plus an owner flag. It fills in AbsMember, reports type
 * code 2, and judges equality by member id alone.
 */
package ai.ralnerel.eachchat.android.base.bean.team;

import android.text.TextUtils;

import java.io.Serializable;

public class ConversationMemberBean extends AbsMember implements Serializable {
    public int conversationId;
    public int teamId;
    public String memberId;
    public int memberType;
    public int top;
    public int remind;
    public int display;
    public int del;
    public boolean isTeamOwner;

    public int getConversationId() {
        return conversationId;
    }

    public void seConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public int getMemberType() {
        return memberType;
    }

    @Override
    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    @Override
    public int getType() {
        // Fixed code 2 for every instance, regardless of memberType.
        return 2;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public boolean isTeamOwner() {
        return isTeamOwner;
    }

    public void setTeamOwner(boolean teamOwner) {
        isTeamOwner = teamOwner;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null){
            return false;
        }
        if (!(obj instanceof ConversationMemberBean)){
            return false;
        }
        ConversationMemberBean o = (ConversationMemberBean) obj;
        // Only memberId counts, so the same member listed under two conversations or teams
        // compares equal; TextUtils.equals also treats two null ids as equal.
        return TextUtils.equals(this.getMemberId(),o.getMemberId());
    }
}
