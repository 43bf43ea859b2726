/*
 * Declares the schema of a table of mail attachments, linking a uid and account to a file name and
 * path, returned by getCreateSQL.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.email;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class EmailAttachmentStore extends Store {

    public static final EmailAttachmentStore STORE = new EmailAttachmentStore();
    public static final String TABLE_NAME = "EmailAttachmentStore";

    @Override
    public String getCreateSQL() {
        // The integer id column is separate from the AUTOINCREMENT _id key and has no uniqueness
        // rule.
        return "CREATE TABLE IF NOT EXISTS EmailAttachmentStore (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "uid VARCHAR," +
                "account VARCHAR," +
                "id INTEGER," +
                "file_name VARCHAR," +
                "path VARCHAR" + ")";
    }
}
