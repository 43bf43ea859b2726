/*
 * Request body for TeamService.setMember, sent as PATCH. It pairs a path string with a list of
 * per-team entries; the list is kept by reference, not copied.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.io.Serializable;
import java.util.List;

public class SetMemberInput implements Serializable {
    private String path;
    private List<SetTeamMemberInput> teams;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<SetTeamMemberInput> getTeams() {
        return teams;
    }

    public void setTeams(List<SetTeamMemberInput> teams) {
        this.teams = teams;
    }
}
