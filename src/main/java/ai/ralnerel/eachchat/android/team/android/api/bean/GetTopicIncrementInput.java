/*
 * Holds a name, an update time, a sequence id and a page size. The update time and sequence id are
 * longs. Each field is set by its setter only.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

public class GetTopicIncrementInput {
    private String name;
    private long updateTime;
    private long sequenceId;
    private int perPage;

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
