package app.contacts.dao;

import androidx.room.RoomDatabase;

import c.z.ma;

/**
 * Deletes every row with the given roomId, not just one; a NULL roomId matches no rows.
 */
public class RoomDeleteByIdQuery extends ma {
    public final ContactsRoomDao_Impl dao;

    public RoomDeleteByIdQuery(ContactsRoomDao_Impl contactsRoomDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = contactsRoomDao_Impl;
    }

    @Override
    public String d() {
        return "DELETE FROM contacts_rooms where roomId = ?";
    }
}
