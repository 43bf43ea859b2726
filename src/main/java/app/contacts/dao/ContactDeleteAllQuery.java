/*
 * Supplies a reusable statement with no parameters that deletes every contactsV2 row, so callers
 * acquire, execute and release it without binding anything.
 */
package app.contacts.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ContactDeleteAllQuery extends SharedSQLiteStatement {
  public final ContactsDao_Impl dao;

  public ContactDeleteAllQuery(ContactsDao_Impl dao, RoomDatabase db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM contactsV2";
    return _query;
  }
}
