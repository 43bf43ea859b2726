/*
 * Binds BaseDao to the uploader table with the same Progress row mapping and tag lookups as the
 * downloader DAO, but it has no delete by tag.
 */
package app.server.db;

import ai.ralnerel.eachchat.android.base.server.db.Progress;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

public class UploaderDao extends BaseDao<Progress> {
    /**
     * 表名
     */
    public static final String TABLE_NAME = "uploader";

    public UploaderDao() {
        // Builds its own TaskDbHelper on the same database file as the downloader DAO.
        super(new TaskDbHelper());
    }

    /**
     * Lazy holder: the instance and its connection are created once, on the first getInstance
     * call.
     */
    private static class UploaderDaoHolder {
        public static final UploaderDao INSTANCE = new UploaderDao();

        public static UploaderDao getInstance() {
            return INSTANCE;
        }
    }

    public static UploaderDao getInstance() {
        return UploaderDaoHolder.getInstance();
    }

    @Override
    public Progress fromCursor(Cursor cursor) {
        return Progress.parseCursorToBean(cursor);
    }

    @Override
    public ContentValues toContentValues(Progress progress) {
        return Progress.buildContentValues(progress);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    public Progress getByTag(String tag) {
        return queryFirst("tag=?", new String[]{tag});
    }

    public boolean updateByTag(ContentValues values, String tag) {
        return update(values, "tag=?", new String[]{tag});
    }

    public List<Progress> getAll() {
        // Returns every uploader row with no filter.
        return query(null, null, null, null, null, "", null);
    }

    public List<Progress> getUnfinished() {
        // Excludes only the rows whose status is 5.
        return query(null, "status not in(?)",
                new String[]{"5"}, null, null, "", null);
    }
}
