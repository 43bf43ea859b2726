package ai.ralnerel.eachchat.android.im.model;

/**
 * The obj of a page of groups fetched by update time: the time to keep once all pages are in, and
 * the greatest update time of this page, from which the next page starts.
 */
public class InitGroupTimeBean {

    private long updateTime;
    private long maxUpdateTime;

    public long getUpdateTime() {
        return updateTime;
    }

    public long getMaxUpdateTime() {
        return maxUpdateTime;
    }
}
