/*
 * Holds a chosen member id, a team id and a value string, each set through its setter. An unset
 * team id stays 0.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

public class SetTeamMemberInput {
    private String chooseMemberId;
    private int teamId;
    private String value;

    public void setChooseMemberId(String chooseMemberId) {
        this.chooseMemberId = chooseMemberId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
