/*
 * Immutable event carrying one group id string, set once by the constructor.
 */
package ai.ralnerel.eachchat.android.base.event;

public class NoHistoryMsgEvent {
    private String groupId;

    public NoHistoryMsgEvent(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
