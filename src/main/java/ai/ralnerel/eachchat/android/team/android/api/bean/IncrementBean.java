/*
 * Carries a name, a long update time and sequence id, and a page size. The fields are set one by
 * one through setters and have no getters.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

public class IncrementBean {
    private String name;
    private long updateTime;
    private int perPage;
    private long sequenceId;

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }
}
