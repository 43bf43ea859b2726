/*
 * Supplies a reusable statement that sets lastSeenTs on the contactsV2 rows with a given matrixId
 * whose del is not 1. Callers bind index 1 to the timestamp and index 2 to the matrixId.
 */
package app.contacts.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ContactLastSeenUpdateQuery extends SharedSQLiteStatement {
  public final ContactsDao_Impl dao;

  public ContactLastSeenUpdateQuery(ContactsDao_Impl dao, RoomDatabase db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE contactsV2 SET lastSeenTs = ? WHERE matrixId = ? AND del != 1";
    return _query;
  }
}
