/*
 * Base for stores that keep a list of child records per user in a table keyed by a user_id column,
 * with subclasses supplying the row mapping. queryAll reads through the shared StoreManager
 * database, while save writes through a database the caller passes in, so the caller controls any
 * transaction around it.
 */
package app.contacts.store;

import app.store.StoreManager;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public abstract class BaseUserStore<T> {

  public abstract T fromCursor(Cursor cursor);

  public abstract ContentValues toContentValues(String userId, T object);

  /**
   * Returns the rows whose user_id equals userId, in database order; on any exception it prints
   * the trace and returns the rows mapped so far, so the result is never null.
   */
  public List<T> queryAll(String table, String userId) {
    Cursor c = null;
    List<T> datas = new ArrayList<>();
    try {
      SQLiteDatabase db = StoreManager.getInstance().getDb();
      c = db.query(table, null, "user_id = ?", new String[] {userId}, null, null, null);
      for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
        T data = fromCursor(c);
        datas.add(data);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c != null && !c.isClosed()) {
        c.close();
      }
    }
    return datas;
  }

  public void save(String userId, List<T> datas, SQLiteDatabase db, String table) {
    save(userId, datas, db, table, true);
  }

  /**
   * With refresh true, the user's existing rows are deleted first, so the list replaces them and
   * an empty list just clears them; an empty userId or a null list makes the call a no-op.
   * CONFLICT_IGNORE skips a row that breaks a table constraint instead of aborting the loop.
   */
  public void save(String userId, List<T> datas, SQLiteDatabase db, String table,
      boolean refresh) {
    if (TextUtils.isEmpty(userId) || datas == null) {
      return;
    }

    if (refresh) {
      db.delete(table, "user_id = ? ", new String[] {userId});
    }
    for (T data : datas) {
      db.insertWithOnConflict(table, null, toContentValues(userId, data),
          SQLiteDatabase.CONFLICT_IGNORE);
    }
  }
}
