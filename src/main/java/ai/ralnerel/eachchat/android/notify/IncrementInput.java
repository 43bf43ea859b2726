package ai.ralnerel.eachchat.android.notify;

/**
 * The body of an incremental fetch (POST .../increment): the update's name, and the page of at most perPage
 * items that follows updateTime and sequenceId.
 */
public class IncrementInput {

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
