/*
 * Immutable event carrying one team id, set once by the constructor.
 */
package ai.ralnerel.eachchat.android.base.event.conversation;

public class DeleteTeamEvent {
    private int teamId;
    public DeleteTeamEvent(int teamId) {
        this.teamId = teamId;
    }

    public int getTeamId() {
        return teamId;
    }
}
