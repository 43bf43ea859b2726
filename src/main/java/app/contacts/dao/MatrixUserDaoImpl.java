/*
 * Reads and writes ContactsMatrixUser rows in contacts_matrix_user through Room. The constructor
 * builds one insertion adapter and one shared delete statement on the same database, and insert
 * and clear use them inside a transaction. The two lookups acquire a fresh query on each call:
 * getContact reads it and releases it at once, whereas observeContact hands it to a
 * MatrixUserCallable that LiveData re-runs whenever the table is invalidated.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class MatrixUserDaoImpl implements ContactMatrixUserDao {
    public final RoomDatabase __db;

    public final androidx.room.EntityInsertionAdapter<ContactsMatrixUser> __insertionAdapterOfContactsMatrixUser;

    public final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Static accessor used by MatrixUserCallable, which needs the database to run its query.
     */
    public static RoomDatabase getDatabase(MatrixUserDaoImpl dao) {
        return dao.__db;
    }

    public MatrixUserDaoImpl(RoomDatabase database) {

        this.__db = database;
        this.__insertionAdapterOfContactsMatrixUser = new MatrixUserInsertAdapter(this, database);
        this.__preparedStmtOfClear = new MatrixUserClearQuery(this, database);
    }

    @Override
    public void insert(ContactsMatrixUser... contact) {
        // Throws if called while a suspending transaction is running, before any transaction is
        // begun here.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All the given users are written in one transaction, so a failure part way leaves
            // none of them committed.
            this.__insertionAdapterOfContactsMatrixUser.insert(contact);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and handed back in finally after
        // the transaction ends, so it is returned even when the delete throws.
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(acquire);
        }
    }

    @Override
    public LiveData<ContactsMatrixUser> observeContact(String contactId) {
        // The query is bound here but not released, because ownership passes to
        // MatrixUserCallable, which releases it in finalize.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts_matrix_user WHERE matrixId = ?", 1);
        if (contactId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, contactId);
        }
        // The LiveData re-runs the callable whenever contacts_matrix_user changes; false means the
        // callable is not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"contacts_matrix_user"}, false, new MatrixUserCallable(this, acquire));
    }

    @Override
    public ContactsMatrixUser getContact(String contactId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts_matrix_user WHERE matrixId = ?", 1);
        if (contactId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, contactId);
        }
        this.__db.assertNotSuspendingTransaction();
        // Stays null when no row matches; only the first row is mapped.
        ContactsMatrixUser contactsMatrixUser = null;
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, acquire, false, null);
        try {
            int indexOfMatrixId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "matrixId");
            int indexOfAvatar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int indexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int indexOfLastUpdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdate");
            if (cursor.moveToFirst()) {
                contactsMatrixUser = new ContactsMatrixUser(cursor.isNull(indexOfMatrixId) ? null : cursor.getString(indexOfMatrixId), cursor.isNull(indexOfAvatar) ? null : cursor.getString(indexOfAvatar), cursor.isNull(indexOfDisplayName) ? null : cursor.getString(indexOfDisplayName), cursor.getLong(indexOfLastUpdate));
            }
            return contactsMatrixUser;
        } finally {
            cursor.close();
            // Unlike observeContact, this query is used once, so it goes back to the pool right
            // after the cursor closes.
            acquire.release();
        }
    }

    @Override
    public LiveData<ContactsMatrixUser> getContactLive(String matrixId) {
        return ContactMatrixUserDao.DefaultImpls.getContactLive(this, matrixId);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
