/*
 * Answers schema questions by querying SQLite's own catalog table, sqlite_master.
 */
package app.server.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Questions about the schema of a database. */
public final class TableSchemaUtils {

    private TableSchemaUtils() {
    }

    public static boolean tableExists(SQLiteDatabase db, TableDefinition table) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table.tableName})) {
            // Returns true when at least one row matched; try-with-resources closes the cursor on
            // return.
            return cursor.moveToFirst();
        }
    }
}
