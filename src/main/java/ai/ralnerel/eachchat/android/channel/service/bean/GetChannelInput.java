/*
 * Holds a page-size count, a sequence id, an update time and a sort order, set only through
 * setters; any value left unset stays 0.
 */
package ai.ralnerel.eachchat.android.channel.service.bean;

public class GetChannelInput {
    private int prePage;
    private long sequenceId;
    private long updateTime;
    private int sortOrder;

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
