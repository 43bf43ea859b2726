/*
 * Declares the schema of a mail message table holding uid, account, subject, content, an abstract,
 * sent date and read value, returned by getCreateSQL.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.email;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class EmailStore extends Store {

    public static final EmailStore STORE = new EmailStore();
    public static final String TABLE_NAME = "EmailStore";

    @Override
    public String getCreateSQL() {
        // sent_date is VARCHAR, so SQLite gives it text affinity and ORDER BY on it compares
        // strings, not times.
        return "CREATE TABLE IF NOT EXISTS EmailStore (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "uid VARCHAR," +
                "account VARCHAR," +
                "subject VARCHAR," +
                "content VARCHAR," +
                "sent_date VARCHAR," +
                "is_read INTEGER," +
                "content_abstract VARCHAR," +
                "send_ssl INTEGER" + ")";
    }
}
