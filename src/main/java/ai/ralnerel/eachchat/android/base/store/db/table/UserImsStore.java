/*
 * Defines the user instant-messaging table with hand-written SQL: an auto-increment _id, a
 * required user_id, and a value and type per row.
 */
package ai.ralnerel.eachchat.android.base.store.db.table;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class UserImsStore extends Store {

    public static final String TABLE_NAME = "UserImsStore";
    public static final UserImsStore STORE = new UserImsStore();


    @Override
    public String getCreateSQL() {
        // user_id is not unique, so one user can have several rows.
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "user_id VARCHAR NOT NULL,"
                + "ims_value VARCHAR,"
                + "ims_type VARCHAR)";
    }
}
