/*
 * Plain holder for a search request's type, result count and keyword, filled in by the
 * constructor; the fields are public, and count has no getter.
 */
package app.search.adapter;

public class SearchQuery {
    public int type;
    public int count;
    public String keyword;

    public SearchQuery(int type, int count, String keyword) {
        this.type = type;
        this.count = count;
        this.keyword = keyword;
    }

    public int getType() {
        return type;
    }

    public String getKeyword() {
        return keyword;
    }
}
