/*
 * Writes ContactsRoom entities into the contacts_rooms table for Room's insertion machinery:
 * createQuery supplies the SQL once, and bind fills its four placeholders from each entity before
 * it runs.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.ContactsRoom;

import androidx.room.RoomDatabase;

public class ContactsRoomInsertAdapter extends androidx.room.EntityInsertionAdapter<ContactsRoom> {
    public final ContactsRoomDao_Impl dao;

    public ContactsRoomInsertAdapter(ContactsRoomDao_Impl contactsRoomDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = contactsRoomDao_Impl;
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a row that clashes on a unique key is deleted and replaced instead of
        // raising a conflict error.
        return "INSERT OR REPLACE INTO `contacts_rooms` (`id`,`roomId`,`del`,`updateTimestamp`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ContactsRoom contactsRoom) {
        // Placeholder numbers are 1-based and follow the column list order, so id fills slot 1 and
        // a null field binds NULL in its slot.
        if (contactsRoom.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, contactsRoom.getId());
        }
        if (contactsRoom.getRoomId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, contactsRoom.getRoomId());
        }
        // del is bound as a number from its int value, so 1 becomes bindLong(3, 1), while
        // updateTimestamp is bound as text.
        if (contactsRoom.getDel() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindLong(3, contactsRoom.getDel().intValue());
        }
        if (contactsRoom.getUpdateTimestamp() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, contactsRoom.getUpdateTimestamp());
        }
    }
}
