/*
 * Holds a team's name, description, type and the beFound int, each set by its setter. Unset ints
 * stay 0.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

public class CreateTeamInput {
    private String teamName;
    private String description;
    private int teamType;
    private int beFound;

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public void setBeFound(int beFound) {
        this.beFound = beFound;
    }
}
