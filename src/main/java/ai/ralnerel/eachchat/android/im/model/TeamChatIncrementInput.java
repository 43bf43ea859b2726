/*
 * Serializable set of three paging values, each public and also wrapped by a plain getter and
 * setter. Nothing here checks that sortOrder is 1 or -1 or that perPage is positive; callers must
 * supply valid values.
 */
package ai.ralnerel.eachchat.android.im.model;

import java.io.Serializable;

/**
 * team chat 列表增量拉取消息
 */
public class TeamChatIncrementInput implements Serializable {

    /* 获取方向 1/-1 */
    public int sortOrder;
    /*  分页大小 */
    public int perPage;
    /*  顺序号*/
    public long sequenceId;

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public long getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;

    }

}
