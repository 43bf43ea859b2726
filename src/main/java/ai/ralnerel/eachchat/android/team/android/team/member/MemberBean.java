/*
 * Wraps either a team member or a conversation member in one type for the member screens, copying
 * id, role and team, and the conversation id for the latter, from the source bean. The type field
 * records which source was used, and equality is decided by member id alone.
 */
package ai.ralnerel.eachchat.android.team.android.team.member;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.AbsMember;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationMemberBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamMemberBean;

import android.text.TextUtils;

public class MemberBean extends AbsMember {
    /**
     * type only says which constructor built the bean; memberType is the role, and it is the only
     * copied value that can change afterwards.
     */
    private int type;
    private String memberId;
    private int memberType;
    private int teamId;
    private int conversationId;
    private User user;

    /**
     * conversationId stays 0 for beans built from a team member.
     */
    public MemberBean(TeamMemberBean bean) {
        // 1: team member
        this.type = 1;
        memberId = bean.getMemberId();
        memberType = bean.getMemberType();
        teamId = bean.getTeamId();
    }

    public MemberBean(ConversationMemberBean bean) {
        // 2: conversation member
        this.type = 2;
        memberId = bean.getMemberId();
        memberType = bean.getMemberType();
        conversationId = bean.getConversationId();
        teamId = bean.getTeamId();
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public String getMemberId() {
        return this.memberId;
    }

    @Override
    public int getMemberType() {
        return this.memberType;
    }

    @Override
    public void setMemberType(int type) {
        this.memberType = type;
    }

    @Override
    public int getTeamId() {
        return this.teamId;
    }

    public int getConversationId() {
        return this.conversationId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof MemberBean)) return false;
        MemberBean bean = (MemberBean) o;
        return TextUtils.equals(this.getMemberId(), bean.getMemberId());
    }
}
