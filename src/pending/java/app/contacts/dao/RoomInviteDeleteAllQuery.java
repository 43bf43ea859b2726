package app.contacts.dao;

import androidx.room.RoomDatabase;

import c.z.ma;

/**
 * Statement that removes every invite row. It takes no parameters.
 */
public class RoomInviteDeleteAllQuery extends ma {
    public final RoomInviteDao dao;

    public RoomInviteDeleteAllQuery(RoomInviteDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String d() {
        return "DELETE FROM contacts_rooms_invite";
    }
}
