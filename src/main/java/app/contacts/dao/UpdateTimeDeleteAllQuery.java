/*
 * Supplies the SQL that deletes every update_time row. UpdateTimeDao.clear acquires this shared
 * statement, runs it in a transaction and then releases it.
 */
package app.contacts.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public class UpdateTimeDeleteAllQuery extends SharedSQLiteStatement {
    public final UpdateTimeDao dao;

    public UpdateTimeDeleteAllQuery(UpdateTimeDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM update_time";
    }
}
