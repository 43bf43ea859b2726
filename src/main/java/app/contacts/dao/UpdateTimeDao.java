/*
 * Keeps one timestamp per numeric id in the update_time table. save upserts a single row in a
 * transaction, clear deletes every row, and getTime reads the time for one id, falling back to 0.
 * The setTime, sync time and read time methods pass this DAO to the TimeStore.DefaultImpls
 * helpers, so what they do is defined there.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.UpdateTime;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class UpdateTimeDao implements TimeStore {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<UpdateTime> insertAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public UpdateTimeDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new UpdateTimeInsertAdapter(this, database);
        this.deleteAllStatement = new UpdateTimeDeleteAllQuery(this, database);
    }

    @Override
    public void save(UpdateTime contactUpdate) {
        this.database.assertNotSuspendingTransaction();
        // A failed insert skips setTransactionSuccessful, so endTransaction rolls back and nothing
        // is saved.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(contactUpdate);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public long getTime(int id) {
        // The query takes exactly one bound argument, the id at index 1.
        final String _sql = "SELECT time FROM update_time WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final long _result;
            // A missing row returns 0. For example, getTime(5) with no row for 5 gives 0, which
            // cannot be told apart from a stored time of 0. Column 0 is time, the only column
            // selected.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closing and releasing in finally returns the pooled query even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setTime(int id, long time) {
        // This delegates to the interface's default logic, passing this DAO as the receiver.
        TimeStore.DefaultImpls.setTime(this, id, time);
    }

    @Override
    public long getSyncTime() {
        return TimeStore.DefaultImpls.getSyncTime(this);
    }

    @Override
    public long getReadTime() {
        return TimeStore.DefaultImpls.getReadTime(this);
    }

    @Override
    public void setSyncTime(long time) {
        TimeStore.DefaultImpls.setSyncTime(this, time);
    }

    @Override
    public void setReadTime(long time) {
        TimeStore.DefaultImpls.setReadTime(this, time);
    }

    /**
     * No type converters are needed because both columns are primitives.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
