/*
 * Holds a team id, a type string and the list of members to remove from the team, set through
 * setters with no getters.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.util.List;

public class DelMemberInput {
    private int teamId;
    private String type;
    private List<TeamMembers> teamMembers;

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTeamMembers(List<TeamMembers> teamMembers) {
        this.teamMembers = teamMembers;
    }
}
