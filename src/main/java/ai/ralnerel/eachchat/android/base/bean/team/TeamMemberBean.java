package ai.ralnerel.eachchat.android.base.bean.team;

/**
 * A member of a team (TeamMemberStore row): its type (owner, manager, member), whether the team shows for it, is pinned or reminds, and del 1 once it left.
 */
public class TeamMemberBean {

    private int teamId;

    private String memberId;

    private int memberType;

    private int display;

    private int del;

    private int top;

    private int remind;
    private String name;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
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

    public void setName(String name) {
        this.name = name;
    }
}
