/*
 * Defines the user address table with hand-written SQL: an auto-increment _id, a required user_id,
 * and one row per address with its parts and a primary flag.
 */
package ai.ralnerel.eachchat.android.base.store.db.table;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class UserAddressStore extends Store {

    public static final String TABLE_NAME = "UserAddressStore";
    public static final UserAddressStore STORE = new UserAddressStore();


    @Override
    public String getCreateSQL() {
        // user_id has no declared type, so SQLite gives it no type affinity and keeps each value
        // in the type it was inserted with.
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "user_id NOT NULL,"
                + "address_type VARCHAR,"
                + "address_street VARCHAR,"
                + "address_locality VARCHAR,"
                + "address_region VARCHAR,"
                + "address_postcode VARCHAR,"
                + "address_country VARCHAR,"
                + "address_formatted VARCHAR,"
                + "address_primary INTEGER)";
    }
}
