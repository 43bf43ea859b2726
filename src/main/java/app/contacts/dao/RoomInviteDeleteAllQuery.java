/*
 * Supplies the SQL that empties contacts_rooms_invite. RoomInviteDao.clear acquires this
 * statement, runs it in a transaction and then releases it.
 */
package app.contacts.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public class RoomInviteDeleteAllQuery extends SharedSQLiteStatement {
    public final RoomInviteDao dao;

    public RoomInviteDeleteAllQuery(RoomInviteDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM contacts_rooms_invite";
    }
}
