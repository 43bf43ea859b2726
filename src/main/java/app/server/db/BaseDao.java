/*
 * Generic SQLite table access: subclasses name the table and convert rows to and from entities,
 * and every delete, replace, update and query here runs on one writable connection opened at
 * construction. Each operation takes the static lock shared by all subclasses, works inside a
 * transaction, and ends the transaction before unlocking. Failures print a stack trace; writes
 * then roll back and return false, and reads return the rows mapped before the error.
 */
package app.server.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseDao<T> {

    // 锁对象
    public static final Lock lock = new ReentrantLock();
    public SQLiteDatabase database;
    public SQLiteOpenHelper helper;
    /**
     * This field is static, so every DAO constructor overwrites it with its own simple class name;
     * the operations below use getTableName() instead.
     */
    public static String tableName;


    /**
     * The connection is opened once here and reused by every operation below.
     */
    public BaseDao(SQLiteOpenHelper sqLiteOpenHelper) {
        tableName = getClass().getSimpleName();
        this.helper = sqLiteOpenHelper;
        database = getWritableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * 关闭连接
     */
    public final void closeQuietly(SQLiteDatabase database, Cursor cursor) {
        // Either argument may be null; query passes a null database so the shared connection stays
        // open for later calls.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    public abstract String getTableName();

    public abstract T fromCursor(Cursor cursor);

    public abstract ContentValues toContentValues(T entity);

    /**
     * 执行delete语句
     *
     * @param whereClause 语句
     * @param whereArgs   参数
     * @return 是否执行成功
     */
    public boolean delete(String whereClause, String[] whereArgs) {
        long currentTime = System.currentTimeMillis();
        // If an exception occurs, setTransactionSuccessful is skipped, so endTransaction in the
        // finally rolls the delete back before false is returned, and the lock is still released.
        lock.lock();
        try {
            database.beginTransaction();
            database.delete(getTableName(), whereClause, whereArgs);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            database.endTransaction();
            lock.unlock();
        }
        return true;
    }

    /**
     * 插入一条记录，如果记录已存在，则replace
     *
     * @param entity 实体对象
     * @return 是否添加成功
     */
    public boolean insert(T entity) {
        // A null entity returns false without touching the lock or the database.
        if (entity == null) // 如果为null的话，直接返回false
            return false;
        lock.lock();
        try {
            database.beginTransaction();
            // replace inserts the row or, when its primary key or a unique column already exists,
            // swaps the old row for the new one.
            database.replace(getTableName(), null, toContentValues(entity));
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            database.endTransaction();
            lock.unlock();
        }
        return true;
    }

    /**
     * 插入一组数据，如果id或者唯一键已经存在，则replace
     *
     * @param list 插入的数据
     * @return 是否插入成功
     */
    public boolean insertAll(List<T> list) {
        // An empty list still commits an empty transaction and returns true.
        if (list == null)
            return false;
        lock.lock();
        try {
            database.beginTransaction();
            // All rows share one transaction, so an exception thrown inside the loop, such as from
            // toContentValues, rolls back every row already written.
            for (T item : list) {
                database.replace(getTableName(), null, toContentValues(item));
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            database.endTransaction();
            lock.unlock();
        }
        return true;
    }

    /**
     * 更新一条记录
     *
     * @param values      待更新的实体
     * @param whereClause 查询条件
     * @param whereArgs   查询条件参数
     * @return 是否更新成功
     */
    public boolean update(ContentValues values, String whereClause, String[] whereArgs) {
        long currentTime = System.currentTimeMillis();
        lock.lock();
        try {
            database.beginTransaction();
            // The affected row count is discarded, so a clause matching no rows still returns
            // true.
            database.update(getTableName(), values, whereClause, whereArgs);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            database.endTransaction();
            lock.unlock();
        }
        return true;
    }

    /**
     * 查询第一条数据
     *
     * @param whereClause 查询条件
     * @param whereArgs   查询参数
     * @return 第一条记录，没有则为null
     */
    public T queryFirst(String whereClause, String[] whereArgs) {
        List<T> list = query(null, whereClause, whereArgs, null, null, null, "");
        // Returns null for an empty result, which is also what a failed query yields.
        return list.size() > 0 ? list.get(0) : null;
    }

    /**
     * 查询方法
     *
     * @param columns       返回哪些列
     * @param selection     查询条件
     * @param selectionArgs 查询参数
     * @param groupBy       分组
     * @param having        分组条件
     * @param orderBy       排序
     * @param limit         分页查询限制
     * @return 实体列表
     */
    public List<T> query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        lock.lock();
        List<T> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Reads also hold the shared lock and run inside a transaction, so they wait for any
            // write made through this lock.
            database.beginTransaction();
            cursor = database.query(getTableName(), columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            while (!cursor.isClosed() && cursor.moveToNext()) {
                result.add(fromCursor(cursor));
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(null, cursor);
            database.endTransaction();
            lock.unlock();
        }
        return result;
    }
}
