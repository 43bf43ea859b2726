/*
 * Declares the schema of a table of mail addresses, each row tying a name and address to a uid and
 * account, returned by getCreateSQL.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.email;

import ai.ralnerel.eachchat.android.base.store.db.Store;

/**
 * 邮件地址表，包含发件人和收件人
 */
public class EmailAddressStore extends Store {

    public static final EmailAddressStore STORE = new EmailAddressStore();
    public static final String TABLE_NAME = "EmailAddressStore";

    @Override
    public String getCreateSQL() {
        // No column besides _id is unique, so inserting the same uid, account and address again
        // adds a new row instead of failing.
        return "CREATE TABLE IF NOT EXISTS EmailAddressStore (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "uid VARCHAR," +
                "account VARCHAR," +
                "name VARCHAR," +
                "address VARCHAR," +
                "type INTEGER" + ")";
    }
}
