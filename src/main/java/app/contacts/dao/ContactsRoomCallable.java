/*
 * Reads at most one contacts_rooms row through a query bound by ContactsRoomDao_Impl.observeRoom
 * and turns it into a ContactsRoom. The LiveData built there reruns it whenever the table changes.
 * Each call opens its own cursor on the dao's database and closes it. The bound query is kept
 * across calls and released only when this object is finalized.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.ContactsRoom;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class ContactsRoomCallable implements Callable<ContactsRoom> {
  /**
   * Every rerun reuses this bound query, so it must not be released while the LiveData may still
   * call call().
   */
  public final RoomSQLiteQuery __sqLiteStatement;

  public final ContactsRoomDao_Impl dao;

  public ContactsRoomCallable(ContactsRoomDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.__sqLiteStatement = statement;
  }

    @Override
    public ContactsRoom call() throws Exception {
      final Cursor _cursor = DBUtil.query(ContactsRoomDao_Impl.getDatabase(dao), __sqLiteStatement, false, null);
      try {
        // Column indices are looked up by name on each call, so a missing column throws here
        // before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
        final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
        final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
        final ContactsRoom _result;
        // Only the first row is used and any further rows are ignored; no matching row gives null,
        // and the LiveData emits that null.
        if(_cursor.moveToFirst()) {
          final String _tmpId;
          // Each column is checked with isNull first, so a SQL NULL reaches ContactsRoom as null
          // rather than whatever getString or getInt would return for it.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpRoomId;
          if (_cursor.isNull(_cursorIndexOfRoomId)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
          }
          final Integer _tmpDel;
          if (_cursor.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            _tmpDel = _cursor.getInt(_cursorIndexOfDel);
          }
          final String _tmpUpdateTimestamp;
          if (_cursor.isNull(_cursorIndexOfUpdateTimestamp)) {
            _tmpUpdateTimestamp = null;
          } else {
            _tmpUpdateTimestamp = _cursor.getString(_cursorIndexOfUpdateTimestamp);
          }
          _result = new ContactsRoom(_tmpId,_tmpRoomId,_tmpDel,_tmpUpdateTimestamp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
  public void finalize() {
    __sqLiteStatement.release();
  }
}
