package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser;

import android.database.Cursor;

import c.z.ea;

import java.util.concurrent.Callable;

/**
 * Loads at most one ContactsMatrixUser from the stored statement, or null when there is no row.
 */
public class MatrixUserCallable implements Callable<ContactsMatrixUser> {
    public final ea statement;
    public final MatrixUserDaoImpl dao;

    public MatrixUserCallable(MatrixUserDaoImpl matrixUserDaoImpl, ea roomSqlQuery) {
        this.dao = matrixUserDaoImpl;
        this.statement = roomSqlQuery;
    }

    /**
     * call() leaves the statement in place so it can run again; c() on it runs only when this
     * callable is collected.
     */
    @Override
    public void finalize() {
        this.statement.c();
    }

    @Override
    public ContactsMatrixUser call() throws Exception {
        String matrixId;
        String avatar;
        String displayName;
        ContactsMatrixUser contactsMatrixUser;
        Cursor cursor = c.z.b.c_2.a(MatrixUserDaoImpl.getDatabase(this.dao), this.statement, false, null);
        try {
            int indexOfMatrixId = c.z.b.b_2.c(cursor, "matrixId");
            int indexOfAvatar = c.z.b.b_2.c(cursor, "avatar");
            int indexOfDisplayName = c.z.b.b_2.c(cursor, "displayName");
            int indexOfLastUpdate = c.z.b.b_2.c(cursor, "lastUpdate");
            // Only the first row is read. matrixId, avatar and displayName keep NULL as null;
            // lastUpdate is read without a null check.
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
            // Closed on every path, including when the constructor throws.
            cursor.close();
        }
    }
}
