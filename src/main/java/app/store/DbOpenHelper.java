package app.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Opens a database file in the given folder (one folder per user) with the password that
 * StoreManager read or made for that user.
 */
public abstract class DbOpenHelper extends SQLiteOpenHelper {

    public DbOpenHelper(Context context, String dirPath, String name, CursorFactory factory, int version) {
        super(context, new File(dirPath, name).getPath(), factory, version);
    }

    public SQLiteDatabase getWritableDatabase() {
        return getWritableDatabase(StoreManager.password);
    }

    public SQLiteDatabase getReadableDatabase() {
        return getReadableDatabase(StoreManager.password);
    }
}
