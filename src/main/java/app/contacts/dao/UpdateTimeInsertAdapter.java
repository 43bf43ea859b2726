/*
 * Binds an UpdateTime into the insert-or-replace that UpdateTimeDao.save runs, so a row that
 * conflicts on a unique key is replaced.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.UpdateTime;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public class UpdateTimeInsertAdapter extends EntityInsertionAdapter<UpdateTime> {
    public final UpdateTimeDao dao;

    public UpdateTimeInsertAdapter(UpdateTimeDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `update_time` (`id`,`time`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, UpdateTime value) {
        // The id goes to placeholder 1 and the time to placeholder 2, matching the column order in
        // createQuery.
        stmt.bindLong(1, value.getId());

        stmt.bindLong(2, value.getTime());
    }
}
