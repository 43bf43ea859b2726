/*
 * Defines the user phone table with hand-written SQL: an auto-increment _id, a required user_id,
 * and a value and type per row.
 */
package ai.ralnerel.eachchat.android.base.store.db.table;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class UserPhoneStore extends Store {

    public static final String TABLE_NAME = "UserPhoneStore";
    public static final UserPhoneStore STORE = new UserPhoneStore();


    @Override
    public String getCreateSQL() {
        // user_id is not unique, so one user can have several phone rows.
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "user_id VARCHAR NOT NULL,"
                + "phone_value VARCHAR,"
                + "phone_type VARCHAR)";
    }
}
