/*
 * Declares the schema for stored mail accounts: account, receive and send host and port, and an
 * SSL value for each direction, returned by getCreateSQL.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.email;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class EmailAccountStore extends Store {

    public static final EmailAccountStore STORE = new EmailAccountStore();
    public static final String TABLE_NAME = "EmailAccountStore";

    @Override
    public String getCreateSQL() {
        // _id is an SQLite AUTOINCREMENT key, so the ids of deleted rows are not handed out again;
        // ports and SSL values are plain INTEGER columns.
        return "CREATE TABLE IF NOT EXISTS EmailAccountStore (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "account VARCHAR," +
                "password VARCHAR," +
                "rec_host VARCHAR," +
                "rec_port INTEGER," +
                "send_host VARCHAR," +
                "send_port INTEGER," +
                "rec_ssl INTEGER," +
                "send_ssl INTEGER" + ")";
    }
}
