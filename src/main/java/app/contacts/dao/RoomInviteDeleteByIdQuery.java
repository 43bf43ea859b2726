/*
 * Supplies the delete of one contacts_rooms_invite row by id. RoomInviteDao.deleteById binds the
 * id to the single placeholder before running it.
 */
package app.contacts.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public class RoomInviteDeleteByIdQuery extends SharedSQLiteStatement {
    public final RoomInviteDao dao;

    public RoomInviteDeleteByIdQuery(RoomInviteDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM contacts_rooms_invite where id = ?";
    }
}
