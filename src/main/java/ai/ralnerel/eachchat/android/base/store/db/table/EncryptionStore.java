/*
 * Defines the encryption table with hand-written SQL: an auto-increment _id, a required unique id
 * and five text columns.
 */
package ai.ralnerel.eachchat.android.base.store.db.table;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class EncryptionStore extends Store {

    public static final String TABLE_NAME = "EncryptionStore";
    public static final EncryptionStore STORE = new EncryptionStore();

    @Override
    public String getCreateSQL() {
        // IF NOT EXISTS lets this run on a database that already has the table without error.
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "id VARCHAR NOT NULL UNIQUE," +
                "padding VARCHAR," +
                "arithmetic VARCHAR," +
                "vector VARCHAR," +
                "model VARCHAR," +
                "key VARCHAR)";
    }
}
