/*
 * Defines the user email table with hand-written SQL: an auto-increment _id, a required user_id,
 * and one row per email with its type and primary flag.
 */
package ai.ralnerel.eachchat.android.base.store.db.table;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class UserEmailStore extends Store {

    public static final String TABLE_NAME = "UserEmailStore";
    public static final UserEmailStore STORE = new UserEmailStore();


    @Override
    public String getCreateSQL() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "user_id VARCHAR NOT NULL,"
                + "email_value VARCHAR,"
                + "email_type VARCHAR,"
                + "email_primary INTEGER)";
    }
}
