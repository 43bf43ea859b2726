/*
 * Supplies Room a reusable statement that deletes the contacts_rooms rows whose roomId equals its
 * single bound parameter; when no row matches, nothing is deleted.
 */
package app.contacts.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public class RoomDeleteByIdQuery extends SharedSQLiteStatement {
    public final ContactsRoomDao_Impl dao;

    public RoomDeleteByIdQuery(ContactsRoomDao_Impl contactsRoomDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = contactsRoomDao_Impl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM contacts_rooms where roomId = ?";
    }
}
