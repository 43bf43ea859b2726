package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.UpdateTime;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import c.C.a.f_2;
import c.z.G;
import c.z.ea;
import c.z.ma;
import c.z.b.c_2;

import java.util.Collections;
import java.util.List;

/**
 * Stores one timestamp per id in update_time. The sync and read times are delegated to
 * TimeStore.DefaultImpls with this DAO.
 */
public final class UpdateTimeDao implements TimeStore {
    public final RoomDatabase database;

    public final G<UpdateTime> insertAdapter;

    public final ma deleteAllStatement;

    public UpdateTimeDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new UpdateTimeInsertAdapter(this, database);
        this.deleteAllStatement = new UpdateTimeDeleteAllQuery(this, database);
    }

    @Override
    public void save(UpdateTime contactUpdate) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.a(contactUpdate);
            this.database.q();
        } finally {
            this.database.e();
        }
    }

    @Override
    public void clear() {
        this.database.b();
        f_2 _stmt = this.deleteAllStatement.a();
        this.database.c();
        try {
            _stmt.i();
            this.database.q();
        } finally {
            this.database.e();
            this.deleteAllStatement.a(_stmt);
        }
    }

    @Override
    public long getTime(int id) {
        final String _sql = "SELECT time FROM update_time WHERE id=?";
        // A single bind argument, the id at index 1.
        final ea _statement = ea.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, id);
        this.database.b();
        Cursor _cursor = c_2.a(this.database, _statement, false, null);
        try {
            final long _result;
            // An id with no row reads as 0, so callers cannot tell an unset time from a stored 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.c();
        }
    }

    /**
     * These pass this DAO to the TimeStore defaults, so their behaviour is defined there.
     */
    @Override
    public void setTime(int id, long time) {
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

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
