/*
 * Request body for the team, conversation, file, folder and topic searches in TeamService. It
 * holds page size, sort order, starting sequence id, a keyword and a filter list. The int fields
 * and the keyword are public as well as having accessors, while filters is private.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.io.Serializable;
import java.util.List;

public class SearchInput implements Serializable {
    public int perPage;
    public int sortOrder;
    public int sequenceId;
    /**
     * Nothing here checks the keyword, so null or empty is sent as is.
     */
    public String keyword;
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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
