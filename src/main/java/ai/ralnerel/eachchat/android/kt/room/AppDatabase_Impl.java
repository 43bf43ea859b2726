/*
 * Supplies the database behind the contact store. createOpenHelper opens the file through
 * RoomOpenHelper with ContactsDatabaseDelegate, which creates and checks the tables. The
 * invalidation tracker watches the same six tables. Each DAO getter builds its DAO on the first
 * call and returns that same instance after. clearAllTables empties the tables in one transaction,
 * then shrinks the file. getCallbacks and onOpened give the delegate the builder's callbacks and a
 * way to hand over the open database.
 */
package ai.ralnerel.eachchat.android.kt.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.contacts.dao.ContactMatrixUserDao;
import app.contacts.dao.ContactsDao;
import app.contacts.dao.ContactsDao_Impl;
import app.contacts.dao.ContactsDatabaseDelegate;
import app.contacts.dao.ContactsRoomDao_Impl;
import app.contacts.dao.MatrixUserDaoImpl;
import app.contacts.dao.RoomDao;
import app.contacts.dao.RoomInviteDao;
import app.contacts.dao.RoomInviteDao2;
import app.contacts.dao.TimeStore;
import app.contacts.dao.UpdateTimeDao;

import java.util.List;

/**
 * Room's implementation of AppDatabase (database each_chat_db, schema version 2): the tables of
 * ContactsDatabaseDelegate and one DAO of each kind, made on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile ContactsDao contactsDao;
    private volatile RoomDao roomDao;
    private volatile ContactMatrixUserDao matrixUserDao;
    private volatile TimeStore timeStore;
    private volatile RoomInviteDao2 roomInviteDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // When the file opens, RoomOpenHelper compares this identity hash with the one stored in
        // it. A table change that leaves the hash as it is fails that check on an existing file.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new ContactsDatabaseDelegate(this, 2),
                "b56e5d163c63052390384c5a4e180ebc");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers can watch only the tables named here, and the names must match the table names
        // exactly.
        return new InvalidationTracker(this, "contacts", "contacts_rooms", "update_time", "contacts_matrix_user",
                "contacts_rooms_invite", "contactsV2");
    }

    @Override
    public void clearAllTables() {
        // This throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes commit together; if one throws, endTransaction rolls back the ones
            // before it.
            super.beginTransaction();
            db.execSQL("DELETE FROM `contacts`");
            db.execSQL("DELETE FROM `contacts_rooms`");
            db.execSQL("DELETE FROM `update_time`");
            db.execSQL("DELETE FROM `contacts_matrix_user`");
            db.execSQL("DELETE FROM `contacts_rooms_invite`");
            db.execSQL("DELETE FROM `contactsV2`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs after the transaction ends, whether it succeeded or not. The checkpoint
            // writes the write-ahead log into the main file. VACUUM, which SQLite refuses inside a
            // transaction, runs only when no outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** The callbacks given to the builder, for the schema delegate. */
    public static List<? extends RoomDatabase.Callback> getCallbacks(AppDatabase_Impl database) {
        return database.mCallbacks;
    }

    /** What Room does when the database opens: keep it and start the invalidation tracker. */
    public static void onOpened(AppDatabase_Impl database, SupportSQLiteDatabase db) {
        // The open database is kept for later queries, and the tracker starts watching for changes
        // on this connection.
        database.mDatabase = db;
        database.internalInitInvalidationTracker(db);
    }

    @Override
    public ContactsDao getContactDao() {
        // Double-checked locking: the volatile field makes a DAO built under the lock visible to
        // other threads. The second null check inside the lock keeps two racing threads from each
        // building one. The getters below follow the same pattern.
        if (contactsDao == null) {
            synchronized (this) {
                if (contactsDao == null) contactsDao = new ContactsDao_Impl(this);
            }
        }
        return contactsDao;
    }

    @Override
    public RoomDao getTelephoneDao() {
        if (roomDao == null) {
            synchronized (this) {
                if (roomDao == null) roomDao = new ContactsRoomDao_Impl(this);
            }
        }
        return roomDao;
    }

    @Override
    public ContactMatrixUserDao getUrlDao() {
        if (matrixUserDao == null) {
            synchronized (this) {
                if (matrixUserDao == null) matrixUserDao = new MatrixUserDaoImpl(this);
            }
        }
        return matrixUserDao;
    }

    @Override
    public TimeStore getRoomDao() {
        // The returned store is an UpdateTimeDao, made once.
        if (timeStore == null) {
            synchronized (this) {
                if (timeStore == null) timeStore = new UpdateTimeDao(this);
            }
        }
        return timeStore;
    }

    @Override
    public RoomInviteDao2 getUpdateTimeDao() {
        // The returned DAO is a RoomInviteDao, made once.
        if (roomInviteDao == null) {
            synchronized (this) {
                if (roomInviteDao == null) roomInviteDao = new RoomInviteDao(this);
            }
        }
        return roomInviteDao;
    }
}
