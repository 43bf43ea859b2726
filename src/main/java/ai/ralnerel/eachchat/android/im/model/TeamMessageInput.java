/*
 * Serializable request holder with direction, page size and sequence id fields like the
 * incremental paging input, plus a team id and a search keyword. All are public, with plain
 * getters and setters and no validation.
 */
package ai.ralnerel.eachchat.android.im.model;

import java.io.Serializable;

public class TeamMessageInput implements Serializable {
    /**
     * direction : 1/-1
     */
    public int sortOrder;
    public int perPage;
    public long sequenceId;
    public int teamId;
    /**
     * May stay null; the setter stores whatever it receives, so any trimming or empty-check is up
     * to the caller.
     */
    public String keyword;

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

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
