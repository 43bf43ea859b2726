/*
 * Opens one SQLite file that holds the downloader and uploader tables, which have identical column
 * lists and are keyed by tag. The constructor only describes both tables; onCreate runs their
 * CREATE statements when the file is first opened. Any version change, up or down, drops both
 * tables and recreates them empty, discarding every stored task.
 */
package app.server.db;

import app.resources.AppGlobals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TaskDbHelper extends SQLiteOpenHelper {

    /**
     * Changing this number makes the next open run onUpgrade or onDowngrade, which wipes both
     * tables.
     */
    private static final int VERSION = 1;
    private static final String NAME = "yql_upload_download_tasks.db";

    public TableDefinition downloaderTable;
    public TableDefinition uploaderTable;


    public TaskDbHelper() {
        // Uses the application context supplied by AppGlobals.
        this(AppGlobals.getAppContext());
    }

    public TaskDbHelper(Context context) {
        // The parent constructor does not open the file; the tables are created on the first
        // getWritableDatabase call, which BaseDao makes in its constructor.
        super(context, NAME, null, VERSION);
        downloaderTable = new TableDefinition(DownloaderDao.TABLE_NAME);
        // tag is the primary key and non-null, so BaseDao's replace overwrites a task saved with
        // the same tag, and the tag queries find at most one row.
        downloaderTable.addColumn(new ColumnInfo("tag", "VARCHAR", true, true));
        downloaderTable.addColumn(new ColumnInfo("url", "VARCHAR"));
        downloaderTable.addColumn(new ColumnInfo("folder", "VARCHAR"));
        downloaderTable.addColumn(new ColumnInfo("filePath", "VARCHAR"));
        downloaderTable.addColumn(new ColumnInfo("fileName", "VARCHAR"));
        downloaderTable.addColumn(new ColumnInfo("fraction", "VARCHAR"));
        downloaderTable.addColumn(new ColumnInfo("totalSize", "INTEGER"));
        downloaderTable.addColumn(new ColumnInfo("currentSize", "INTEGER"));
        downloaderTable.addColumn(new ColumnInfo("status", "INTEGER"));
        downloaderTable.addColumn(new ColumnInfo("priority", "INTEGER"));
        downloaderTable.addColumn(new ColumnInfo("date", "INTEGER"));
        downloaderTable.addColumn(new ColumnInfo("request", "BLOB"));
        downloaderTable.addColumn(new ColumnInfo("extra1", "BLOB"));
        downloaderTable.addColumn(new ColumnInfo("extra2", "BLOB"));
        downloaderTable.addColumn(new ColumnInfo("extra3", "BLOB"));

        uploaderTable = new TableDefinition(UploaderDao.TABLE_NAME);
        uploaderTable.addColumn(new ColumnInfo("tag", "VARCHAR", true, true));
        uploaderTable.addColumn(new ColumnInfo("url", "VARCHAR"));
        uploaderTable.addColumn(new ColumnInfo("folder", "VARCHAR"));
        uploaderTable.addColumn(new ColumnInfo("filePath", "VARCHAR"));
        uploaderTable.addColumn(new ColumnInfo("fileName", "VARCHAR"));
        uploaderTable.addColumn(new ColumnInfo("fraction", "VARCHAR"));
        uploaderTable.addColumn(new ColumnInfo("totalSize", "INTEGER"));
        uploaderTable.addColumn(new ColumnInfo("currentSize", "INTEGER"));
        uploaderTable.addColumn(new ColumnInfo("status", "INTEGER"));
        uploaderTable.addColumn(new ColumnInfo("priority", "INTEGER"));
        uploaderTable.addColumn(new ColumnInfo("date", "INTEGER"));
        uploaderTable.addColumn(new ColumnInfo("request", "BLOB"));
        uploaderTable.addColumn(new ColumnInfo("extra1", "BLOB"));
        uploaderTable.addColumn(new ColumnInfo("extra2", "BLOB"));
        uploaderTable.addColumn(new ColumnInfo("extra3", "BLOB"));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(downloaderTable.getCreateSql());
        db.execSQL(uploaderTable.getCreateSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each table is dropped only if it exists, and then onCreate rebuilds both.
        if (TableSchemaUtils.tableExists(db, downloaderTable)) {
            db.execSQL("DROP TABLE IF EXISTS " + DownloaderDao.TABLE_NAME);
        }
        if (TableSchemaUtils.tableExists(db, uploaderTable)) {
            db.execSQL("DROP TABLE IF EXISTS " + UploaderDao.TABLE_NAME);
        }
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Without this override, SQLiteOpenHelper throws on a downgrade; here a downgrade is
        // handled like an upgrade and recreates empty tables.
        onUpgrade(db, oldVersion, newVersion);
    }
}
