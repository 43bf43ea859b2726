/*
 * Defines the collection table with hand-written SQL that replaces the field-based schema, using
 * an _id key in place of rid and requiring a unique favorite_id.
 */
package ai.ralnerel.eachchat.android.base.store.db.table;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class CollectionStore extends Store {

    public static final String TABLE_NAME = "CollectionStore";
    /**
     * A single shared instance of this table's store.
     */
    public static final CollectionStore STORE = new CollectionStore();

    @Override
    public String getCreateSQL() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "favorite_id VARCHAR NOT NULL UNIQUE," +
                "sequence_id BIGINT," +
                "content VARCHAR," +
                "collection_id VARCHAR," +
                "collection_type INTEGER," +
                "sender_matrix_id VARCHAR," +
                "timestamp VARCHAR)";
    }
}
