/*
 * Wraps a single String id in a public field.
 */
package app.search.adapter;

public class ItemIdHolder {
    public String id;

    public ItemIdHolder(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
