/*
 * Immutable event carrying a group's new name, an update time kept as text, and a notice id. All
 * three are set once in the constructor.
 */
package ai.ralnerel.eachchat.android.im.event;

public class UpdateGroupEvent {

    private final String name;

    private final String updateTime;

    private final long noticeId;

    public UpdateGroupEvent(String name, String updateTime, long noticeId) {
        this.name = name;
        this.updateTime = updateTime;
        this.noticeId = noticeId;
    }

    public String getName() {
        return name;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getNoticeId() {
        return noticeId;
    }
}
