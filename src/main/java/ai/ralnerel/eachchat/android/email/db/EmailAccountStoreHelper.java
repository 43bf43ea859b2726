/*
 * Keeps the bound email account as one row of the EmailAccountStore table in the database from
 * StoreManager, converting between Config fields and columns. insert replaces every existing row,
 * so after a successful insert the table holds one row. getConfig reads the first row back,
 * getCount reports how many rows exist and clear empties the table. SSL flags are stored as 1 or
 * 0.
 */
package ai.ralnerel.eachchat.android.email.db;

import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.store.StoreManager;
import ai.ralnerel.eachchat.android.email.Config;

import android.content.ContentValues;
import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

public class EmailAccountStoreHelper {
    private static final String TAG = "BindEmailStoreHelper";

    public static void insert(Config config) {
        SQLiteDatabase writeableDb = StoreManager.getInstance().getDb();
        // Delete and insert share one transaction. If either throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back, so the previous account remains; the error is
        // only logged.
        writeableDb.beginTransaction();
        try {
            //邮箱只允许绑定一次，每次插入先删除原有数据
            writeableDb.delete("EmailAccountStore",
                    null,
                    null);
            writeableDb.insert("EmailAccountStore", null, getContentValues(config));
            writeableDb.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            writeableDb.endTransaction();
        }
    }

    public static void clear(){
        SQLiteDatabase writeableDb = StoreManager.getInstance().getDb();
        // A null where clause deletes all rows.
        writeableDb.delete("EmailAccountStore",
                null,
                null);
    }

    public static Config getConfig() {
        SQLiteDatabase readableDatabase = StoreManager.getInstance().getDb();
        Cursor cursor = null;
        Config config = null;
        try {
            //查询所有表的数据
            cursor = readableDatabase.query("EmailAccountStore",null,  null, null, null, null, null);
            // Only the first row is read; with no rows, or on an exception, the result is null.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                config = cursor2Data(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return config;
    }

    public static int getCount(){
        SQLiteDatabase readableDatabase = StoreManager.getInstance().getDb();
        Cursor cursor = null;
        try {
            //查询所有表的数据
            cursor = readableDatabase.query("EmailAccountStore", null, null, null, null, null, null);
            // Any exception, including a null cursor, is caught and reported as 0, which
            // checkAccount treats as no account.
            return cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }


    /**
     * Expects the cursor to be already moved to a row.
     */
    private static Config cursor2Data(Cursor cursor) {
        Config config = new Config();
        config.setAccount(cursor.getString(cursor.getColumnIndex("account")));
        config.setPassword(cursor.getString(cursor.getColumnIndex("password")));
        config.setImapHost(cursor.getString(cursor.getColumnIndex("rec_host")));
        config.setImapPort(cursor.getInt(cursor.getColumnIndex("rec_port")));
        config.setSmtpHost(cursor.getString(cursor.getColumnIndex("send_host")));
        config.setSmtpPort(cursor.getInt(cursor.getColumnIndex("send_port")));
        // Any stored value other than 1 reads back as false.
        config.setImapSSL(cursor.getInt(cursor.getColumnIndex("rec_ssl")) == 1);
        config.setSmtpSSL(cursor.getInt(cursor.getColumnIndex("send_ssl")) == 1);
        return config;
    }

    private static ContentValues getContentValues(Config config) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("account", config.getAccount());
        contentValues.put("password", config.getPassword());
        contentValues.put("rec_host", config.getImapHost());
        contentValues.put("rec_port", config.getImapPort());
        contentValues.put("send_host", config.getSmtpHost());
        contentValues.put("send_port", config.getSmtpPort());
        // The column holds 1 for true and 0 for false, matching the == 1 check in cursor2Data.
        contentValues.put("rec_ssl", config.isImapSSL() ? 1 : 0);
        contentValues.put("send_ssl", config.isSmtpSSL() ? 1 : 0);

        return contentValues;
    }
}
