package app.contacts.dao;

import androidx.room.RoomDatabase;

import c.z.ma;

/**
 * Deletes every row in contacts_matrix_user; there is no WHERE clause and nothing to bind.
 */
public class MatrixUserClearQuery extends ma {
    public final MatrixUserDaoImpl dao;

    public MatrixUserClearQuery(MatrixUserDaoImpl matrixUserDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = matrixUserDaoImpl;
    }

    @Override
    public String d() {
        return "DELETE FROM contacts_matrix_user";
    }
}
