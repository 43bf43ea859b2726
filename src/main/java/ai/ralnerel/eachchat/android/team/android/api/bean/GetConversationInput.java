/*
 * Holds paging fields plus a filter list for a conversation query. The four int fields are public
 * and also have accessors, so they can be written either way, while the filters list is reachable
 * only through its getter and setter.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.io.Serializable;
import java.util.List;

public class GetConversationInput implements Serializable {
    public int perPage;
    public int sortOrder;
    public int sequenceId;
    public int page;
    /**
     * Stored and returned by reference, so the caller and this object share the same list.
     */
    private List<SearchFilterInput> filters;

    public List<SearchFilterInput> getFilters() {
        return filters;
    }

    public void setFilters(List<SearchFilterInput> filters) {
        this.filters = filters;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
