/*
 * Carries a single string ID, set once at construction and read through getId.
 */
package ai.ralnerel.eachchat.android.search.adapter;

public class SearchDelEvent {
    private String id;
    public SearchDelEvent(String id){
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
