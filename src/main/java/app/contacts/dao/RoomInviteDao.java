/*
 * Stores and reads room invite rows in the contacts_rooms_invite table through Room. The
 * constructor builds one insertion adapter and two shared delete statements on the same database.
 * Each write method first asserts it is not inside a suspending transaction, then runs in its own
 * transaction and commits only if the statement finishes without throwing. getAll maps every
 * column of every row back into a RoomInviteDisplay, newest update first. Shared statements are
 * acquired before each use and released afterwards, so one compiled statement can serve later
 * calls.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RoomInviteDao implements RoomInviteDao2 {
    public final RoomDatabase database;

    /**
     * Writes with the INSERT OR REPLACE statement built in RoomInviteInsertAdapter, so a
     * conflicting row is replaced rather than causing an error.
     */
    public final EntityInsertionAdapter<RoomInviteDisplay> insertAdapter;

    /**
     * Holds the single-placeholder delete, which deleteById binds afresh on each call.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public RoomInviteDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new RoomInviteInsertAdapter(this, database);
        this.deleteByIdStatement = new RoomInviteDeleteByIdQuery(this, database);
        this.deleteAllStatement = new RoomInviteDeleteAllQuery(this, database);
    }

    @Override
    public void insert(RoomInviteDisplay... rooms) {
        this.database.assertNotSuspendingTransaction();
        // All rows of one call share one transaction. If any row throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back the whole batch. An empty array commits having
        // written nothing.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(rooms);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteById(int id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        // SQLite parameters are 1-based, so the id goes to the only placeholder at index 1. An id
        // with no matching row deletes nothing and still commits.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The release happens in finally, after the transaction ends, so the statement returns
            // to its shared slot even when the delete throws.
            this.deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<RoomInviteDisplay> getAll() {
        // The update column is backquoted because UPDATE is an SQL keyword. Rows come back newest
        // first, e.g. update 300 before update 120.
        final String _sql = "SELECT * FROM contacts_rooms_invite ORDER BY `update` DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if any of the eleven columns is missing, so a schema mismatch fails here
            // rather than during mapping.
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
            final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
            final int _cursorIndexOfIsDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirect");
            final int _cursorIndexOfInviterId = CursorUtil.getColumnIndexOrThrow(_cursor, "inviterId");
            final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
            final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
            final int _cursorIndexOfCanonicalAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalAlias");
            final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is sized to the row count, so adding every row needs no regrowth.
            final List<RoomInviteDisplay> _result = new ArrayList<RoomInviteDisplay>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RoomInviteDisplay _item;
                _item = new RoomInviteDisplay();
                final String _tmpRoomId;
                // Each text column keeps SQL NULL as Java null by checking isNull before calling
                // getString.
                if (_cursor.isNull(_cursorIndexOfRoomId)) {
                    _tmpRoomId = null;
                } else {
                    _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                }
                _item.setRoomId(_tmpRoomId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpAvatarUrl;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                    _tmpAvatarUrl = null;
                } else {
                    _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                }
                _item.setAvatarUrl(_tmpAvatarUrl);
                final boolean _tmpIsEncrypted;
                final int _tmp;
                // Booleans are stored as integers: 0 reads as false and any other value as true,
                // so 1 and 2 both give true.
                _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
                _tmpIsEncrypted = _tmp != 0;
                _item.setEncrypted(_tmpIsEncrypted);
                final boolean _tmpIsDirect;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirect);
                _tmpIsDirect = _tmp_1 != 0;
                _item.setDirect(_tmpIsDirect);
                final String _tmpInviterId;
                if (_cursor.isNull(_cursorIndexOfInviterId)) {
                    _tmpInviterId = null;
                } else {
                    _tmpInviterId = _cursor.getString(_cursorIndexOfInviterId);
                }
                _item.setInviterId(_tmpInviterId);
                final boolean _tmpAccepted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAccepted);
                _tmpAccepted = _tmp_2 != 0;
                _item.setAccepted(_tmpAccepted);
                final long _tmpUpdate;
                // The update and id columns are read as primitives with no null check.
                _tmpUpdate = _cursor.getLong(_cursorIndexOfUpdate);
                _item.setUpdate(_tmpUpdate);
                final String _tmpCanonicalAlias;
                if (_cursor.isNull(_cursorIndexOfCanonicalAlias)) {
                    _tmpCanonicalAlias = null;
                } else {
                    _tmpCanonicalAlias = _cursor.getString(_cursorIndexOfCanonicalAlias);
                }
                _item.setCanonicalAlias(_tmpCanonicalAlias);
                final String _tmpTopic;
                if (_cursor.isNull(_cursorIndexOfTopic)) {
                    _tmpTopic = null;
                } else {
                    _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
                }
                _item.setTopic(_tmpTopic);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping throws. After release
            // the RoomSQLiteQuery goes back to Room's pool and must not be used again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The list is empty because every column maps to a primitive or String, so no type converter
     * is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
