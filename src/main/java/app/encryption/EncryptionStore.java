/*
 * Persists key sets in an SQLCipher table named EncryptionStore, one row per bean with the columns
 * id, arithmetic, key, model, padding and vector, holding each value as the bean holds it. The
 * database comes from StoreManager. toContentValues and fromCursor map between beans and rows,
 * saveAll writes rows, and getAll and getById read them. Failures are logged or printed and
 * swallowed, so callers get missing data instead of exceptions.
 */
package app.encryption;

import ai.ralnerel.eachchat.android.base.encryption.EncryptionBean;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import app.store.StoreManager;
import app.log.Logger;

public class EncryptionStore {
    public static String TAG = "EncryptionStoreHelper";

    public static ContentValues toContentValues(EncryptionBean bean) {
        ContentValues values = new ContentValues();

        // Column names here must match those read back in fromCursor.
        values.put("id", bean.getId());
        values.put("arithmetic", bean.getArithmetic());
        values.put("key", bean.getKey());
        values.put("model", bean.getModel());
        values.put("padding", bean.getPadding());
        values.put("vector", bean.getVector());

        return values;
    }

    public static void save(EncryptionBean bean) {
        saveAll(bean);
    }

    public static void saveAll(EncryptionBean... beans) {
        // Nothing is written when no beans are given or the database is missing or closed.
        if (beans == null || beans.length == 0) {
            return;
        }

        SQLiteDatabase db = StoreManager.getInstance().getDb();
        if (db == null) {
            return;
        }

        if (!db.isOpen()) {
            return;
        }

        // All inserts share one transaction. setTransactionSuccessful is reached only if no insert
        // throws, so on an exception endTransaction rolls the whole batch back.
        db.beginTransaction();
        try {
            for (EncryptionBean bean : beans) {
                // Null beans and beans without a key are skipped and never reach the table.
                if (bean == null || TextUtils.isEmpty(bean.getKey())) continue;

                ContentValues values = EncryptionStore.toContentValues(bean);
                // CONFLICT_REPLACE removes a row that clashes on a unique column before inserting,
                // so a repeated id is overwritten if the table declares id unique.
                db.insertWithOnConflict("EncryptionStore", "id", values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    public static List<EncryptionBean> getAll() {
        List<EncryptionBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // No ordering is requested, so rows come back in the order the database yields, and
            // EncryptionManager treats the last one as current. Any exception, including a null
            // database, stops reading and returns the rows collected so far.
            cursor = StoreManager.getInstance().getDb().query("EncryptionStore", null, null, null, null, null, null);
            cursor.moveToFirst();
            // On an empty table isAfterLast is true at once, giving an empty list.
            while (!cursor.isAfterLast()) {
                EncryptionBean bean = EncryptionStore.fromCursor(cursor);
                list.add(bean);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                cursor.close();
            }
        }

        return list;
    }

    public static EncryptionBean getById(String id) {
        EncryptionBean bean = null;
        // A null or empty id returns null without querying.
        if (TextUtils.isEmpty(id)) return bean;

        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("EncryptionStore", null, "id=?", new String[]{id}, null, null, null, null);
            // Only the first matching row is read. No match or any failure yields null.
            if ((cursor != null) && (cursor.getCount() > 0)) {
                cursor.moveToFirst();
                bean = EncryptionStore.fromCursor(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                cursor.close();
            }
        }
        return bean;
    }

    public static EncryptionBean fromCursor(Cursor cursor) {
        EncryptionBean bean = new EncryptionBean();
        // Reads the cursor's current row by column name, so the caller must position the cursor
        // first.
        bean.setId(cursor.getString(cursor.getColumnIndex("id")));
        bean.setArithmetic(cursor.getString(cursor.getColumnIndex("arithmetic")));
        bean.setKey(cursor.getString(cursor.getColumnIndex("key")));
        bean.setModel(cursor.getString(cursor.getColumnIndex("model")));
        bean.setPadding(cursor.getString(cursor.getColumnIndex("padding")));
        bean.setVector(cursor.getString(cursor.getColumnIndex("vector")));

        return bean;
    }
}
