/*
 * Runs the ordered roomId query that observeRoomIds hands over and returns every value, one entry
 * per row. NULL values are kept as null entries, and an empty table gives an empty list, not null.
 * Each call opens and closes its own cursor; the query outlives the calls.
 */
package app.contacts.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class RoomIdListCallable implements Callable<java.util.List<java.lang.String>> {
  public final RoomSQLiteQuery __sqLiteStatement;

  public final ContactsRoomDao_Impl dao;

  public RoomIdListCallable(ContactsRoomDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.__sqLiteStatement = statement;
  }

    @Override
    public List<String> call() throws Exception {
      final Cursor _cursor = DBUtil.query(ContactsRoomDao_Impl.getDatabase(dao), __sqLiteStatement, false, null);
      try {
        // The row count presizes the list.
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
      }
    }

    @Override
  public void finalize() {
    // Reruns need the query, so its release waits until this callable is finalized.
    __sqLiteStatement.release();
  }
}
