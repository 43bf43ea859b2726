/*
 * Holds a team id, a type string and the list of members to add to the team. Each is set by its
 * setter; there are no getters.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.util.List;

public class AddMemberInput {
    private int teamId;
    private List<TeamMembers> teamMembers;
    private String type;

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamMembers(List<TeamMembers> teamMembers) {
        this.teamMembers = teamMembers;
    }

    public void setType(String type) {
        this.type = type;
    }
}
