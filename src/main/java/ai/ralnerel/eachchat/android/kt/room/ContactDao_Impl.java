/*
 * Stores and reads contacts in a single nine-column `contacts` table through a Room database.
 * Writes use insert, delete and update adapters and a shared delete-all statement, all built once
 * in the constructor; each write runs in its own transaction that is marked successful only after
 * the statement finishes, so an exception rolls it back. Reads bind arguments into a pooled query,
 * copy every column of each cursor row into a new ContactsDisplayBean, then close the cursor and
 * return the query to the pool. One read returns LiveData that reruns its query whenever the
 * contacts table changes.
 */
package ai.ralnerel.eachchat.android.kt.room;

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContactDao_Impl implements ContactDao {
  /**
   * Database that every adapter, statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: a row that conflicts on a key or unique constraint replaces the stored row
   * instead of making the insert fail.
   */
  private final EntityInsertionAdapter<ContactsDisplayBean> __insertionAdapterOfContactsDisplayBean;

  /**
   * Deletes one row chosen only by the bean's contactId; the bean's other fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter<ContactsDisplayBean> __deletionAdapterOfContactsDisplayBean;

  /**
   * Rewrites all nine columns of the row whose contactId matches the bean's own contactId.
   */
  private final EntityDeletionOrUpdateAdapter<ContactsDisplayBean> __updateAdapterOfContactsDisplayBean;

  /**
   * Delete-all statement compiled once and reused; callers must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteContacts;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactsDisplayBean = new EntityInsertionAdapter<ContactsDisplayBean>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the parameter indices 1 to 9 used in bind below, so reordering
        // columns means renumbering every bind call.
        return "INSERT OR REPLACE INTO `contacts` (`remarkName`,`matrixId`,`email`,`mobile`,`telephone`,`company`,`userTitle`,`contactId`,`valid`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsDisplayBean value) {
        // Each nullable string is checked first: a null field is stored as SQL NULL through
        // bindNull, and bindString is only given non-null text.
        if (value.getRemarkName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemarkName());
        }
        if (value.getMatrixId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMatrixId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobile());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTelephone());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany());
        }
        if (value.getUserTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserTitle());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContactId());
        }
        // valid has no null branch because getValid is bound as a number; an int result is widened
        // to long.
        stmt.bindLong(9, value.getValid());
      }
    };
    this.__deletionAdapterOfContactsDisplayBean = new EntityDeletionOrUpdateAdapter<ContactsDisplayBean>(__db) {
      @Override
      public String createQuery() {
        // A null contactId binds NULL, and `contactId = NULL` is never true in SQL, so such a bean
        // deletes nothing.
        return "DELETE FROM `contacts` WHERE `contactId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsDisplayBean value) {
        if (value.getContactId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContactId());
        }
      }
    };
    this.__updateAdapterOfContactsDisplayBean = new EntityDeletionOrUpdateAdapter<ContactsDisplayBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement and throw rather than replace
        // rows. Parameters 8 and 10 both come from getContactId, so the row is found by its
        // current contactId and that column is written back unchanged.
        return "UPDATE OR ABORT `contacts` SET `remarkName` = ?,`matrixId` = ?,`email` = ?,`mobile` = ?,`telephone` = ?,`company` = ?,`userTitle` = ?,`contactId` = ?,`valid` = ? WHERE `contactId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsDisplayBean value) {
        if (value.getRemarkName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemarkName());
        }
        if (value.getMatrixId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMatrixId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobile());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTelephone());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany());
        }
        if (value.getUserTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserTitle());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContactId());
        }
        stmt.bindLong(9, value.getValid());
        // Tenth parameter feeds the WHERE clause; a null contactId here matches no row, so update
        // returns 0.
        if (value.getContactId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContactId());
        }
      }
    };
    this.__preparedStmtOfDeleteContacts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in contacts is removed.
        final String _query = "DELETE FROM contacts";
        return _query;
      }
    };
  }

  @Override
  public void insertContacts(final ContactsDisplayBean... contacts) {
    // Room check that rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans are inserted in the same transaction: if one throws, none of them persist. An
      // empty array inserts nothing and still commits.
      __insertionAdapterOfContactsDisplayBean.insert(contacts);
      // Must follow the work; endTransaction in the finally block commits only when this flag was
      // set and otherwise rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ContactsDisplayBean user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, but this method drops it.
      __deletionAdapterOfContactsDisplayBean.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ContactsDisplayBean User) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the count of rows changed, so the total is 1 when a row with that contactId
      // exists and 0 when none does.
      _total += __updateAdapterOfContactsDisplayBean.handle(User);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContacts() {
    __db.assertNotSuspendingTransaction();
    // Statement is taken from the shared holder before the transaction and given back in finally,
    // after endTransaction, so a failed delete does not keep it checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContacts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContacts.release(_stmt);
    }
  }

  @Override
  public List<ContactsDisplayBean> getContacts() {
    // No ORDER BY, so rows arrive in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM contacts";
    // Pooled query object with zero arguments; it must be released once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the row loop; a missing column throws here
      // instead of yielding wrong data later.
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
      final int _cursorIndexOfMatrixId = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfUserTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userTitle");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      // Presized to the cursor's row count so adding items does not regrow the list.
      final List<ContactsDisplayBean> _result = new ArrayList<ContactsDisplayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsDisplayBean _item;
        _item = new ContactsDisplayBean();
        _item.setRemarkName(_cursor.getString(_cursorIndexOfRemarkName));
        _item.setMatrixId(_cursor.getString(_cursorIndexOfMatrixId));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setMobile(_cursor.getString(_cursorIndexOfMobile));
        _item.setTelephone(_cursor.getString(_cursorIndexOfTelephone));
        _item.setCompany(_cursor.getString(_cursorIndexOfCompany));
        _item.setUserTitle(_cursor.getString(_cursorIndexOfUserTitle));
        _item.setContactId(_cursor.getString(_cursorIndexOfContactId));
        _item.setValid(_cursor.getInt(_cursorIndexOfValid));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor is closed before the query is returned to the pool, on both success and failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ContactsDisplayBean getContactByMatrixId(final String matrixId) {
    // A null matrixId binds NULL, and `matrixId = NULL` never matches, so null input returns null.
    final String _sql = "SELECT * FROM contacts WHERE matrixId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (matrixId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matrixId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
      final int _cursorIndexOfMatrixId = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfUserTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userTitle");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final ContactsDisplayBean _result;
      // Only the first row is read: if several rows share the matrixId the others are ignored, and
      // no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new ContactsDisplayBean();
        _result.setRemarkName(_cursor.getString(_cursorIndexOfRemarkName));
        _result.setMatrixId(_cursor.getString(_cursorIndexOfMatrixId));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
        _result.setTelephone(_cursor.getString(_cursorIndexOfTelephone));
        _result.setCompany(_cursor.getString(_cursorIndexOfCompany));
        _result.setUserTitle(_cursor.getString(_cursorIndexOfUserTitle));
        _result.setContactId(_cursor.getString(_cursorIndexOfContactId));
        _result.setValid(_cursor.getInt(_cursorIndexOfValid));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ContactsDisplayBean getContactByContactId(final String contactId) {
    // Same single-row lookup keyed by contactId; a null contactId matches nothing and returns
    // null.
    final String _sql = "SELECT * FROM contacts WHERE contactId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
      final int _cursorIndexOfMatrixId = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfUserTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userTitle");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final ContactsDisplayBean _result;
      // First matching row only; null when the cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = new ContactsDisplayBean();
        _result.setRemarkName(_cursor.getString(_cursorIndexOfRemarkName));
        _result.setMatrixId(_cursor.getString(_cursorIndexOfMatrixId));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
        _result.setTelephone(_cursor.getString(_cursorIndexOfTelephone));
        _result.setCompany(_cursor.getString(_cursorIndexOfCompany));
        _result.setUserTitle(_cursor.getString(_cursorIndexOfUserTitle));
        _result.setContactId(_cursor.getString(_cursorIndexOfContactId));
        _result.setValid(_cursor.getInt(_cursorIndexOfValid));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<ContactsDisplayBean> getContactByMatrixIdLive(final String matrixId) {
    final String _sql = "SELECT * FROM contacts WHERE matrixId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (matrixId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matrixId);
    }
    // Arguments are bound once here and the same query object is reused each time the callable
    // runs. Room runs it when the LiveData is observed and again after any write to the contacts
    // table, so observers get a fresh bean or null.
    return __db.getInvalidationTracker().createLiveData(new String[] {"contacts"}, false, new Callable<ContactsDisplayBean>() {
      @Override
      public ContactsDisplayBean call() throws Exception {
        // A new cursor is opened and closed on every run, while the query object stays alive
        // across runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
          final int _cursorIndexOfMatrixId = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfUserTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userTitle");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final ContactsDisplayBean _result;
          if(_cursor.moveToFirst()) {
            _result = new ContactsDisplayBean();
            _result.setRemarkName(_cursor.getString(_cursorIndexOfRemarkName));
            _result.setMatrixId(_cursor.getString(_cursorIndexOfMatrixId));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
            _result.setTelephone(_cursor.getString(_cursorIndexOfTelephone));
            _result.setCompany(_cursor.getString(_cursorIndexOfCompany));
            _result.setUserTitle(_cursor.getString(_cursorIndexOfUserTitle));
            _result.setContactId(_cursor.getString(_cursorIndexOfContactId));
            _result.setValid(_cursor.getInt(_cursorIndexOfValid));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query cannot be released after one run because later reruns still need it, so
      // it is given back only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ContactsDisplayBean> getContactsByMatrixIds(final List<String> matrixIds) {
    // Builds one placeholder per id. Example: three ids give `SELECT * FROM contacts WHERE
    // matrixId IN (?,?,?)` with arguments 1 to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM contacts WHERE matrixId IN (");
    // matrixIds must not be null, or size() throws. An empty list gives `IN ()`, which SQLite
    // accepts and which matches no rows, so the result is an empty list.
    final int _inputSize = matrixIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in list iteration order starting at index 1; a null id binds NULL, which
    // IN never matches, and duplicate ids do not duplicate rows.
    for (String _item : matrixIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
      final int _cursorIndexOfMatrixId = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfUserTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userTitle");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final List<ContactsDisplayBean> _result = new ArrayList<ContactsDisplayBean>(_cursor.getCount());
      // Each cursor row becomes its own bean; the row count depends on the stored rows that match,
      // not on the number of ids passed.
      while(_cursor.moveToNext()) {
        final ContactsDisplayBean _item_1;
        _item_1 = new ContactsDisplayBean();
        _item_1.setRemarkName(_cursor.getString(_cursorIndexOfRemarkName));
        _item_1.setMatrixId(_cursor.getString(_cursorIndexOfMatrixId));
        _item_1.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item_1.setMobile(_cursor.getString(_cursorIndexOfMobile));
        _item_1.setTelephone(_cursor.getString(_cursorIndexOfTelephone));
        _item_1.setCompany(_cursor.getString(_cursorIndexOfCompany));
        _item_1.setUserTitle(_cursor.getString(_cursorIndexOfUserTitle));
        _item_1.setContactId(_cursor.getString(_cursorIndexOfContactId));
        _item_1.setValid(_cursor.getInt(_cursorIndexOfValid));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactsDisplayBean> searchContacts(final String keyword) {
    // Substring search on matrixId or remarkName. SQLite's LIKE ignores ASCII case by default, and
    // `%` or `_` inside keyword act as wildcards. An empty keyword makes `'%%'`, which matches
    // every non-null value; a null keyword makes the pattern NULL, which matches nothing.
    final String _sql = "SELECT * FROM contacts WHERE matrixId LIKE '%'||?||'%' OR remarkName LIKE '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The query has two placeholders, so the same keyword is bound again for the remarkName test.
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
      final int _cursorIndexOfMatrixId = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfUserTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userTitle");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final List<ContactsDisplayBean> _result = new ArrayList<ContactsDisplayBean>(_cursor.getCount());
      // Rows that match on both columns appear once, since the OR is evaluated per row.
      while(_cursor.moveToNext()) {
        final ContactsDisplayBean _item;
        _item = new ContactsDisplayBean();
        _item.setRemarkName(_cursor.getString(_cursorIndexOfRemarkName));
        _item.setMatrixId(_cursor.getString(_cursorIndexOfMatrixId));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setMobile(_cursor.getString(_cursorIndexOfMobile));
        _item.setTelephone(_cursor.getString(_cursorIndexOfTelephone));
        _item.setCompany(_cursor.getString(_cursorIndexOfCompany));
        _item.setUserTitle(_cursor.getString(_cursorIndexOfUserTitle));
        _item.setContactId(_cursor.getString(_cursorIndexOfContactId));
        _item.setValid(_cursor.getInt(_cursorIndexOfValid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a String or an int, so no type converter
   * classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
