/*
 * Holds a search keyword, a per-page count and a sequence id, set only through setters; any value
 * left unset stays null or 0.
 */
package ai.ralnerel.eachchat.android.channel.service.bean;

public class SearchInput {
    private String keyword;
    private int perPage;
    private long sequenceId;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }
}
