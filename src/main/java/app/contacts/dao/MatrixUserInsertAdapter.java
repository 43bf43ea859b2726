/*
 * Writes ContactsMatrixUser entities into contacts_matrix_user: Room prepares the SQL from
 * createQuery and calls bind for each entity before running the statement.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser;

import androidx.room.RoomDatabase;

public class MatrixUserInsertAdapter extends androidx.room.EntityInsertionAdapter<ContactsMatrixUser> {
    public final MatrixUserDaoImpl dao;

    public MatrixUserInsertAdapter(MatrixUserDaoImpl matrixUserDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = matrixUserDaoImpl;
    }

    @Override
    public String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a unique key, so writing the same user
        // twice leaves the later values.
        return "INSERT OR REPLACE INTO `contacts_matrix_user` (`matrixId`,`avatar`,`displayName`,`lastUpdate`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ContactsMatrixUser contactsMatrixUser) {
        if (contactsMatrixUser.getMatrixId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, contactsMatrixUser.getMatrixId());
        }
        if (contactsMatrixUser.getAvatar() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, contactsMatrixUser.getAvatar());
        }
        if (contactsMatrixUser.getDisplayName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, contactsMatrixUser.getDisplayName());
        }
        // lastUpdate is a primitive long, so it is bound directly with no NULL case, while the
        // three text fields bind NULL when absent.
        stmt.bindLong(4, contactsMatrixUser.getLastUpdate());
    }
}
