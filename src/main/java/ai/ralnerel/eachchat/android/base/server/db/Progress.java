/*
 * Converts one transfer's state to and from a SQLite row. parseCursorToBean reads each column by
 * name into a new Progress, and buildContentValues puts the same eleven columns back, so a column
 * added to one must be added to the other. DownloadTask and UploadTask move status from WAITING to
 * LOADING and then to PAUSE, ERROR or FINISH. A new Progress starts at NONE because an int field
 * starts at 0.
 */
package ai.ralnerel.eachchat.android.base.server.db;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * The state of one upload or download as kept in the transfer tables (DownloaderDao, UploaderDao):
 * tag (the key), address, target folder and file, how much is done and its status.
 */
public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /**
     * The share of the transfer that is done, from 0 to 1: 3000 of 12000 bytes gives 0.25.
     */
    public float fraction;
    public long totalSize;
    public long currentSize;
    public int status;
    public int priority;
    /**
     * Milliseconds since the epoch, stamped by the tasks' save().
     */
    public long date;

    public static Progress parseCursorToBean(Cursor cursor) {
        Progress progress = new Progress();
        // getColumnIndexOrThrow throws IllegalArgumentException for a column the cursor lacks, so
        // the query must select all eleven columns.
        progress.tag = cursor.getString(cursor.getColumnIndexOrThrow("tag"));
        progress.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        progress.folder = cursor.getString(cursor.getColumnIndexOrThrow("folder"));
        progress.filePath = cursor.getString(cursor.getColumnIndexOrThrow("filePath"));
        progress.fileName = cursor.getString(cursor.getColumnIndexOrThrow("fileName"));
        progress.fraction = cursor.getFloat(cursor.getColumnIndexOrThrow("fraction"));
        progress.totalSize = cursor.getLong(cursor.getColumnIndexOrThrow("totalSize"));
        progress.currentSize = cursor.getLong(cursor.getColumnIndexOrThrow("currentSize"));
        progress.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        progress.priority = cursor.getInt(cursor.getColumnIndexOrThrow("priority"));
        progress.date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
        return progress;
    }

    public static ContentValues buildContentValues(Progress progress) {
        ContentValues values = new ContentValues();
        values.put("tag", progress.tag);
        values.put("url", progress.url);
        values.put("folder", progress.folder);
        values.put("filePath", progress.filePath);
        values.put("fileName", progress.fileName);
        values.put("fraction", progress.fraction);
        values.put("totalSize", progress.totalSize);
        values.put("currentSize", progress.currentSize);
        values.put("status", progress.status);
        values.put("priority", progress.priority);
        values.put("date", progress.date);
        return values;
    }
}
