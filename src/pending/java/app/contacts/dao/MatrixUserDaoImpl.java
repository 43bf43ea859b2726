package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import c.z.ea;
import c.z.ma;

import java.util.Collections;
import java.util.List;

/**
 * Data access for contacts_matrix_user, built on one shared RoomDatabase and two reusable
 * statements.
 */
public final class MatrixUserDaoImpl implements ContactMatrixUserDao {
    public final RoomDatabase __db;

    public final c.z.G<ContactsMatrixUser> __insertionAdapterOfContactsMatrixUser;

    public final ma __preparedStmtOfClear;

    /**
     * Static accessor so MatrixUserCallable can reach the database held here.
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
        // All the varargs go through one adapter call between c() and e(); q() is reached only if
        // that call returns normally, while e() runs on every path.
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfContactsMatrixUser.a(contact);
            this.__db.q();
        } finally {
            this.__db.e();
        }
    }

    @Override
    public void clear() {
        this.__db.b();
        // The statement is taken before c() and handed back with a(acquire) after e() in finally,
        // so it returns to the holder even when execution throws.
        c.C.a.f_2 acquire = this.__preparedStmtOfClear.a();
        this.__db.c();
        try {
            acquire.i();
            this.__db.q();
        } finally {
            this.__db.e();
            this.__preparedStmtOfClear.a(acquire);
        }
    }

    @Override
    public LiveData<ContactsMatrixUser> getContactLive(String contactId) {
        ea acquire = ea.a("SELECT * FROM contacts_matrix_user WHERE matrixId = ?", 1);
        // A null id is bound as SQL NULL; since "matrixId = NULL" never matches, that query yields
        // no row and the result is null.
        if (contactId == null) {
            acquire.c(1);
        } else {
            acquire.a(1, contactId);
        }
        // acquire is not released here; the callable keeps it and releases it only in its own
        // finalize.
        return this.__db.g().a(new String[]{"contacts_matrix_user"}, false, new MatrixUserCallable(this, acquire));
    }

    @Override
    public ContactsMatrixUser getContact(String contactId) {
        ea acquire = ea.a("SELECT * FROM contacts_matrix_user WHERE matrixId = ?", 1);
        if (contactId == null) {
            acquire.c(1);
        } else {
            acquire.a(1, contactId);
        }
        // Unlike the live version, acquire is released in finally right after the cursor closes,
        // since nothing else keeps it.
        this.__db.b();
        ContactsMatrixUser contactsMatrixUser = null;
        Cursor cursor = c.z.b.c_2.a(this.__db, acquire, false, null);
        try {
            int indexOfMatrixId = c.z.b.b_2.c(cursor, "matrixId");
            int indexOfAvatar = c.z.b.b_2.c(cursor, "avatar");
            int indexOfDisplayName = c.z.b.b_2.c(cursor, "displayName");
            int indexOfLastUpdate = c.z.b.b_2.c(cursor, "lastUpdate");
            if (cursor.moveToFirst()) {
                contactsMatrixUser = new ContactsMatrixUser(cursor.isNull(indexOfMatrixId) ? null : cursor.getString(indexOfMatrixId), cursor.isNull(indexOfAvatar) ? null : cursor.getString(indexOfAvatar), cursor.isNull(indexOfDisplayName) ? null : cursor.getString(indexOfDisplayName), cursor.getLong(indexOfLastUpdate));
            }
            return contactsMatrixUser;
        } finally {
            cursor.close();
            acquire.c();
        }
    }

    /**
     * Delegates to the interface's default implementation rather than running its own query.
     */
    @Override
    public LiveData<ContactsMatrixUser> observeContact(String matrixId) {
        return ContactMatrixUserDao.DefaultImpls.observeContact(this, matrixId);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
