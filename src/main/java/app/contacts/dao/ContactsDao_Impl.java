/*
 * Builds every query through shared helpers. query binds the arguments to a RoomSQLiteQuery, and
 * list and one run it on the calling thread through the list or single-row callable. live wraps it
 * in LiveData that reruns whenever contactsV2 changes, and write runs a reusable statement inside
 * a transaction. The insert and update adapters and the two shared statements are made once and
 * reused. Blocking calls first check that no suspending transaction is open on the calling thread.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Room's implementation of ContactsDao over the contactsV2 table. Rows marked del = 1 (deleted
 * contacts) are left out of every read but getAll. The cursor mapping is that of the callables.
 */
public final class ContactsDao_Impl implements ContactsDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ContactsDisplayBeanV2> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<ContactsDisplayBeanV2> updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement lastSeenStatement;

    /**
     * Each adapter and shared statement is created once here and reused for every later call.
     */
    public ContactsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ContactInsertAdapter(this, database);
        this.updateAdapter = new ContactUpdateAdapter(this, database);
        this.deleteAllStatement = new ContactDeleteAllQuery(this, database);
        this.lastSeenStatement = new ContactLastSeenUpdateQuery(this, database);
    }

    /** The callables reach the database through this. */
    public static RoomDatabase getDatabase(ContactsDao_Impl dao) {
        return dao.database;
    }

    /**
     * Binds each argument at position i + 1, since SQL parameters count from 1. An argument must
     * be null, a String or a Number, and any Number is bound as a long.
     */
    private static RoomSQLiteQuery query(String sql, Object... args) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) statement.bindNull(i + 1);
            else if (args[i] instanceof String) statement.bindString(i + 1, (String) args[i]);
            else statement.bindLong(i + 1, ((Number) args[i]).longValue());
        }
        return statement;
    }

    /**
     * Runs the query synchronously on the caller's thread and rethrows any checked exception from
     * the callable as a RuntimeException.
     */
    private List<ContactsDisplayBeanV2> list(String sql, Object... args) {
        database.assertNotSuspendingTransaction();
        try {
            return new ContactsQueryCallable(this, query(sql, args)).call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private ContactsDisplayBeanV2 one(String sql, Object... args) {
        database.assertNotSuspendingTransaction();
        try {
            return new ContactQueryCallable(this, query(sql, args)).call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private LiveData<ContactsDisplayBeanV2> live(String column, String value) {
        // Only the value is bound, while column goes into the SQL text, so callers pass a fixed
        // column name (matrixId or id here).
        RoomSQLiteQuery statement = query("SELECT * FROM contactsV2 WHERE " + column + " = ? AND del != 1 LIMIT 1", value);
        // The LiveData reruns the query each time the invalidation tracker reports a change to
        // contactsV2, and the false means it does not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"contactsV2"}, false,
                new ContactDisplayCallable(this, statement));
    }

    /**
     * Arguments must be Strings or Numbers and are bound from position 1 in the order given.
     */
    private int write(SharedSQLiteStatement shared, Object... args) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = shared.acquire();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) stmt.bindString(i + 1, (String) args[i]);
            else stmt.bindLong(i + 1, ((Number) args[i]).longValue());
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the write back. The finally block also releases the statement so it can be
        // acquired again. The method returns the number of rows changed.
        database.beginTransaction();
        try {
            int count = stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
            shared.release(stmt);
        }
    }

    @Override
    public List<ContactsDisplayBeanV2> getAll() {
        return list("SELECT * FROM contactsV2");
    }

    @Override
    public void clear() {
        write(deleteAllStatement);
    }

    @Override
    public int update(ContactsDisplayBeanV2 contact) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns how many rows the update changed, and that count is passed back to
            // the caller.
            int count = updateAdapter.handle(contact);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ContactsDisplayBeanV2 findByMatrixId(String matrixId) {
        return one("SELECT * FROM contactsV2 WHERE matrixId = ? AND del != 1 LIMIT 1", matrixId);
    }

    @Override
    public ContactsDisplayBeanV2 getByMatrixId(String matrixId) {
        return findByMatrixId(matrixId);
    }

    @Override
    public LiveData<ContactsDisplayBeanV2> observeByMatrixId(String matrixId) {
        return live("matrixId", matrixId);
    }

    @Override
    public int count() {
        database.assertNotSuspendingTransaction();
        try (android.database.Cursor cursor = database.query("SELECT COUNT(*) FROM contactsV2 WHERE del != 1", null)) {
            // An empty cursor gives 0 rather than an error.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    @Override
    public List<ContactsDisplayBeanV2> getPage(int page, int pageSize) {
        // Pages count from 1: with pageSize 20, page 1 reads from offset 0 and page 3 from offset
        // 40, both in nickName order.
        return list("SELECT * FROM contactsV2 WHERE del != 1 ORDER BY nickName ASC LIMIT ? OFFSET ?",
                pageSize, (page - 1) * pageSize);
    }

    @Override
    public List<ContactsDisplayBeanV2> getAllContacts() {
        return list("SELECT * FROM contactsV2 WHERE del != 1 ORDER BY nickName ASC");
    }

    @Override
    public List<ContactsDisplayBeanV2> searchByKeyword(String keyword) {
        // This is a substring match: the keyword an finds Dan and Anna, since SQLite LIKE ignores
        // ASCII case. A % or _ in the keyword acts as a wildcard, and a null keyword makes the
        // pattern null, so no row matches.
        return list("SELECT * FROM contactsV2 WHERE del != 1 AND nickName LIKE '%' || ? || '%'", keyword);
    }

    @Override
    public LiveData<ContactsDisplayBeanV2> observeContact(String contactId) {
        return live("id", contactId);
    }

    @Override
    public ContactsDisplayBeanV2 getById(String contactId) {
        return one("SELECT * FROM contactsV2 WHERE id = ? AND del != 1 LIMIT 1", contactId);
    }

    @Override
    public void insert(ContactsDisplayBeanV2... contacts) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All the contacts go in one transaction, so a failure part way leaves none of them
            // stored.
            insertAdapter.insert(contacts);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateLastSeen(String matrixId, long lastSeenTs) {
        // Binds lastSeenTs first and matrixId second, so the shared statement's placeholders must
        // take them in that order.
        return write(lastSeenStatement, lastSeenTs, matrixId);
    }

    @Override
    public LiveData<List<ContactsDisplayBeanV2>> observeAll() {
        // Stays live in the same way as live(), but returns the whole nickName-ordered list of
        // non-deleted contacts.
        return database.getInvalidationTracker().createLiveData(new String[]{"contactsV2"}, false,
                new ContactsQueryCallable(this, query("SELECT * FROM contactsV2 WHERE del != 1 ORDER BY nickName ASC")));
    }
}
