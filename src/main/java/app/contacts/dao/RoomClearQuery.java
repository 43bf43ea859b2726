/*
 * Supplies Room a reusable statement that deletes every row of contacts_rooms; whoever acquires it
 * runs it and then hands it back with release.
 */
package app.contacts.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public class RoomClearQuery extends SharedSQLiteStatement {
    public final ContactsRoomDao_Impl dao;

    public RoomClearQuery(ContactsRoomDao_Impl contactsRoomDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = contactsRoomDao_Impl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM contacts_rooms";
    }
}
