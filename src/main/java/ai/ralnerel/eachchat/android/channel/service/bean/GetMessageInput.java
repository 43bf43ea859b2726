/*
 * Holds a channel id, a per-page count, an update time and a sort order, set only through setters;
 * the channel id defaults to null and the numbers to 0.
 */
package ai.ralnerel.eachchat.android.channel.service.bean;

public class GetMessageInput {
    private String channelId;
    private int perPage;
    private long updateTime;
    private int sortOrder;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
