/*
 * Implements RoomDao over the contacts_rooms table. Insert, delete by roomId and clear each run in
 * a transaction on the caller's thread. The two observe methods hand a bound query to a Callable,
 * which the invalidation tracker reruns on each change to that table. getRoomIds runs the same
 * query as observeRoomIds once, synchronously. Delete and clear borrow a pooled statement from
 * their SharedSQLiteStatement and return it after each use; one-off queries are released here, and
 * observed ones by their Callable.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.ContactsRoom;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ContactsRoomDao_Impl implements RoomDao {
  /**
   * The static getDatabase exposes this to the Callables in this package.
   */
  public final RoomDatabase database;
  public final EntityInsertionAdapter<ContactsRoom> insertionAdapter;
  public final SharedSQLiteStatement deleteAdapter;
  public final SharedSQLiteStatement clearAdapter;

  public ContactsRoomDao_Impl(RoomDatabase database) {
    this.database = database;
    // The SQL for inserting, deleting and clearing lives in these three adapter classes; they
    // receive this dao and the database.
    this.insertionAdapter = new ContactsRoomInsertAdapter(this,database);
    this.deleteAdapter = new RoomDeleteByIdQuery(this, database);
    this.clearAdapter = new RoomClearQuery(this,database);
  }

  @Override
  public void insert(final ContactsRoom... messages) {
    // This is Room's guard against running this blocking call inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // One transaction covers every entity passed in: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    database.beginTransaction();
    try {
      insertionAdapter.insert(messages);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(String roomId) {
    database.assertNotSuspendingTransaction();
    // The shared compiled statement is borrowed here; release in the finally block returns it even
    // when the delete throws, so later calls can reuse it.
    final SupportSQLiteStatement stmt = deleteAdapter.acquire();
    int _argIndex = 1;
    // A null roomId is bound as SQL NULL; whether that matches any row depends on the SQL in
    // RoomDeleteByIdQuery.
    if (roomId == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, roomId);
    }
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAdapter.release(stmt);
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // This works like delete but binds no arguments.
    final SupportSQLiteStatement stmt = clearAdapter.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearAdapter.release(stmt);
    }
  }

  @Override
  public LiveData<List<String>> observeRoomIds() {
    // Rows are ordered by updateTimestamp, ascending. The query is not released here because
    // RoomIdListCallable owns it for as long as the LiveData lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT roomId FROM contacts_rooms ORDER BY updateTimestamp", 0);
    // Only changes to contacts_rooms trigger a rerun; false means the callable is not wrapped in a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"contacts_rooms"}, false, new RoomIdListCallable(this, _statement));
  }

  @Override
  public List<String> getRoomIds() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT roomId FROM contacts_rooms ORDER BY updateTimestamp", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The count presizes the list. A NULL roomId is added as a null entry rather than skipped.
      final List<String> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released here because nothing reuses it after this call.
      _statement.release();
    }
  }

  @Override
  public LiveData<ContactsRoom> observeRoom(String roomId) {
    // roomId is bound once and reused on every rerun, so the observed room cannot change later.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts_rooms WHERE roomId = ?", 1);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"contacts_rooms"}, false, new ContactsRoomCallable(this, _statement));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

    public static RoomDatabase getDatabase(ContactsRoomDao_Impl dao) {
        return dao.database;
    }
}
