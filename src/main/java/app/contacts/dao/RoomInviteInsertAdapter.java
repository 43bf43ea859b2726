/*
 * Binds the fields of a RoomInviteDisplay into an insert-or-replace on contacts_rooms_invite.
 * EntityInsertionAdapter runs it once for each entity passed to RoomInviteDao.insert. The column
 * list in createQuery and the indexes used in bind must stay in the same order, eleven columns at
 * indexes 1 to 11, or values land in the wrong columns.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public class RoomInviteInsertAdapter extends EntityInsertionAdapter<RoomInviteDisplay> {
    public final RoomInviteDao dao;

    public RoomInviteInsertAdapter(RoomInviteDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // A row that conflicts on a unique key is replaced. nullif(?, 0) sends NULL in place of an
        // id of 0: id 0 inserts NULL, while id 7 inserts 7.
        return "INSERT OR REPLACE INTO `contacts_rooms_invite` (`roomId`,`title`,`avatarUrl`,`isEncrypted`,`isDirect`,`inviterId`,`accepted`,`update`,`canonicalAlias`,`topic`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, RoomInviteDisplay value) {
        // A null string is bound as SQL NULL explicitly, never passed to bindString, and getAll
        // reads it back as null.
        if (value.getRoomId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getRoomId());
        }
        if (value.getTitle() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getTitle());
        }
        if (value.getAvatarUrl() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getAvatarUrl());
        }
        // Booleans are bound as 1 or 0, which matches the nonzero check in getAll.
        stmt.bindLong(4, value.isEncrypted() ? 1 : 0);
        stmt.bindLong(5, value.isDirect() ? 1 : 0);
        if (value.getInviterId() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getInviterId());
        }
        stmt.bindLong(7, value.getAccepted() ? 1 : 0);
        stmt.bindLong(8, value.getUpdate());
        if (value.getCanonicalAlias() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getCanonicalAlias());
        }
        if (value.getTopic() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getTopic());
        }
        // The id is bound as it is, and the nullif in the query turns 0 into NULL.
        stmt.bindLong(11, value.getId());
    }
}
