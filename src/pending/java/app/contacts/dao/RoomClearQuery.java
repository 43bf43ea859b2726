package app.contacts.dao;

import androidx.room.RoomDatabase;

import c.z.ma;

/**
 * Empties contacts_rooms completely; there is no WHERE clause and no argument.
 */
public class RoomClearQuery extends ma {
    public final ContactsRoomDao_Impl dao;

    public RoomClearQuery(ContactsRoomDao_Impl contactsRoomDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = contactsRoomDao_Impl;
    }

    @Override
    public String d() {
        return "DELETE FROM contacts_rooms";
    }
}
