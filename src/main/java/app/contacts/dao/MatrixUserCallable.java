/*
 * Looks up one row of contacts_matrix_user with a prepared, bound query and builds a
 * ContactsMatrixUser from it, returning null when the query finds nothing.
 * MatrixUserDaoImpl.observeContact hands an instance to a LiveData, which may run call again after
 * the table changes, so call leaves the query open and only finalize releases it.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public class MatrixUserCallable implements Callable<ContactsMatrixUser> {
    public final RoomSQLiteQuery statement;
    public final MatrixUserDaoImpl dao;

    public MatrixUserCallable(MatrixUserDaoImpl matrixUserDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = matrixUserDaoImpl;
        this.statement = roomSqlQuery;
    }

    @Override
    public void finalize() {
        // Sole release of the query, back to Room's pool, once this object is garbage collected.
        this.statement.release();
    }

    @Override
    public ContactsMatrixUser call() throws Exception {
        String matrixId;
        String avatar;
        String displayName;
        ContactsMatrixUser contactsMatrixUser;
        Cursor cursor = androidx.room.util.DBUtil.query(MatrixUserDaoImpl.getDatabase(this.dao), this.statement, false, null);
        try {
            // Indices are resolved by name first, so a missing column throws before any value is
            // read.
            int indexOfMatrixId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "matrixId");
            int indexOfAvatar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int indexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int indexOfLastUpdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdate");
            // Only the first row counts; the three text fields keep SQL NULL as null, while
            // lastUpdate is read straight as a primitive long.
            if (cursor.moveToFirst()) {
                if (cursor.isNull(indexOfMatrixId)) {
                    matrixId = null;
                } else {
                    matrixId = cursor.getString(indexOfMatrixId);
                }
                if (cursor.isNull(indexOfAvatar)) {
                    avatar = null;
                } else {
                    avatar = cursor.getString(indexOfAvatar);
                }
                if (cursor.isNull(indexOfDisplayName)) {
                    displayName = null;
                } else {
                    displayName = cursor.getString(indexOfDisplayName);
                }
                contactsMatrixUser = new ContactsMatrixUser(matrixId, avatar, displayName, cursor.getLong(indexOfLastUpdate));
            } else {
                contactsMatrixUser = null;
            }
            return contactsMatrixUser;
        } finally {
            // The cursor is closed even on failure, but the query stays held for later calls.
            cursor.close();
        }
    }
}
