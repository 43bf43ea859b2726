/*
 * Supplies Room a reusable statement that deletes every row of contacts_matrix_user;
 * MatrixUserDaoImpl.clear acquires, runs and releases it inside a transaction.
 */
package app.contacts.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public class MatrixUserClearQuery extends SharedSQLiteStatement {
    public final MatrixUserDaoImpl dao;

    public MatrixUserClearQuery(MatrixUserDaoImpl matrixUserDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = matrixUserDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM contacts_matrix_user";
    }
}
