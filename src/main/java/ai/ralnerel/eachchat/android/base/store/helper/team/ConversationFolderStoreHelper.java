/*
 * Mirrors conversation folders into the ConversationFolderStore table and answers two kinds of
 * read: the children of one folder, and a timestamp-paged list of all folders in a conversation.
 * Writes go through bulkInsert, which upserts by folderId inside one transaction; insert only
 * wraps a single folder into a list for it. Reads build beans from rows through cursor2Bean and
 * skip rows whose del flag is set. The database comes from the shared StoreManager instance, and
 * the column names in getContentValues and cursor2Bean have to agree with the table.
 */
package ai.ralnerel.eachchat.android.base.store.helper.team;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationFolderBean;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.store.StoreManager;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class ConversationFolderStoreHelper {

    private static final String TAG = "ConversationFileStoreHelper";

    /**
     * Used by bulkInsert for both the update and the insert, so each key must name a
     * ConversationFolderStore column.
     */
    private static ContentValues getContentValues(ConversationFolderBean conversationFolderBean) {
        ContentValues values = new ContentValues();
        values.put("folderId", conversationFolderBean.getFolderId());
        values.put("teamId", conversationFolderBean.getTeamId());
        values.put("conversationId", conversationFolderBean.getConversationId());
        values.put("folderName", conversationFolderBean.getFolderName());
        values.put("parentId", conversationFolderBean.getParentId());
        values.put("level", conversationFolderBean.getLevel());
        values.put("top", conversationFolderBean.getTop());
        values.put("createdBy", conversationFolderBean.getCreatedBy());
        values.put("lastModifiedBy", conversationFolderBean.getLastModifiedBy());
        values.put("updateTimestamp", conversationFolderBean.getUpdateTimestamp());
        values.put("del", conversationFolderBean.getDel());

        return values;
    }

    /**
     * Each getter looks its column up by name. A missing column yields index -1 and an exception,
     * which the calling query method catches.
     */
    private static ConversationFolderBean cursor2Bean(Cursor cursor) {
        ConversationFolderBean conversationFolderBean = new ConversationFolderBean();
        conversationFolderBean.setFolderId(cursor.getInt(cursor.getColumnIndex("folderId")));
        conversationFolderBean.setTeamId(cursor.getInt(cursor.getColumnIndex("teamId")));
        conversationFolderBean.setConversationId(cursor.getInt(cursor.getColumnIndex("conversationId")));
        conversationFolderBean.setFolderName(cursor.getString(cursor.getColumnIndex("folderName")));
        conversationFolderBean.setParentId(cursor.getInt(cursor.getColumnIndex("parentId")));
        conversationFolderBean.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
        conversationFolderBean.setTop(cursor.getInt(cursor.getColumnIndex("top")));
        conversationFolderBean.setCreatedBy(cursor.getString(cursor.getColumnIndex("createdBy")));
        conversationFolderBean.setLastModifiedBy(cursor.getString(cursor.getColumnIndex("lastModifiedBy")));
        conversationFolderBean.setUpdateTimestamp(cursor.getLong(cursor.getColumnIndex("updateTimestamp")));
        conversationFolderBean.setDel(cursor.getInt(cursor.getColumnIndex("del")));

        return conversationFolderBean;
    }

    /**
     * A null folder is ignored; otherwise it is written through the same transactional upsert as a
     * batch of one.
     */
    public static void insert(ConversationFolderBean conversationFolderBean) {
        if (null == conversationFolderBean) {
            return;
        }
        List<ConversationFolderBean> list = new ArrayList<>();
        list.add(conversationFolderBean);
        bulkInsert(list);
    }

    public static void bulkInsert(List<ConversationFolderBean> conversationFolderBeens) {
        // A null or empty list writes nothing and opens no transaction.
        if (null == conversationFolderBeens || conversationFolderBeens.size() == 0) {
            return;
        }
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try {
            for (ConversationFolderBean conversationFolder : conversationFolderBeens) {
                if (null == conversationFolder) {
                    continue;
                }
                // The update matches on folderId alone, so a folder id is treated as unique across
                // teams and conversations. A second bean with the same id overwrites the first,
                // even if its team or conversation differs.
                ContentValues values = getContentValues(conversationFolder);
                // Update the existing row first; insert only when nothing matched
                int updateCount = db.update("ConversationFolderStore"
                        , values
                        , "folderId = ?"
                        , new String[]{String.valueOf(conversationFolder.getFolderId())});
                // When the update touched no row, the values are inserted; CONFLICT_REPLACE
                // replaces any row that clashes on a unique or primary key the table declares.
                if (updateCount <= 0) {
                    db.insertWithOnConflict("ConversationFolderStore", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Any exception skips setTransactionSuccessful, so endTransaction rolls back every
            // folder in the batch and the error is only logged.
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Despite taking a folderId, this returns the live direct children of that folder, matched
     * through their parentId, newest first and without a limit. Deeper descendants are not
     * included.
     */
    public static List<ConversationFolderBean> getAllFolderById(int teamId, int conversationId, int folderId) {
        List<ConversationFolderBean> beans = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The trailing "0" argument binds del, so soft-deleted folders are left out.
            String selection = "teamId = ? and conversationId = ? and parentId = ? and del = ? ";
            String[] selectionArgs = new String[]{String.valueOf(teamId), String.valueOf(conversationId), String.valueOf(folderId), "0"};
            cursor = StoreManager
                    .getInstance()
                    .getDb()
                    .query("ConversationFolderStore",
                            null,
                            selection,
                            selectionArgs,
                            null,
                            null,
                            "updateTimestamp desc");
            // An empty result leaves isAfterLast true after moveToFirst, so the method returns an
            // empty list rather than null.
            cursor.moveToFirst();
            for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                ConversationFolderBean bean = cursor2Bean(cursor);
                if (bean != null) {
                    beans.add(bean);
                }
            }
        } catch (Exception e) {
            // A failure while reading returns whatever folders were collected before it.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return beans;
    }

    /**
     * Pages through every live folder of the conversation at any depth, with no parent filter,
     * newest update first and at most limit rows.
     */
    public static List<ConversationFolderBean> getConversationFolders(int conversationId, int teamId, long updateTimestamp, int limit) {
        List<ConversationFolderBean> beans = new ArrayList<>();
        Cursor cursor = null;
        try {
            String selection;
            String[] selectionArgs;
            // A positive timestamp acts as the paging anchor and only older rows are taken. For
            // example, anchor 500 with limit 20 gives up to 20 folders updated before 500. Unlike
            // the file helper, this method cannot page towards newer rows.
            if (updateTimestamp > 0) {
                selection = "teamId = ? and conversationId = ? and "
                        + "del = ? and "
                        + "updateTimestamp < ?";
                selectionArgs = new String[]{String.valueOf(teamId), String.valueOf(conversationId), "0", String.valueOf(updateTimestamp)};
            } else {
                selection = "teamId = ? and conversationId = ? and "
                        + "del = ?";
                selectionArgs = new String[]{String.valueOf(teamId), String.valueOf(conversationId), "0"};
            }
            // The limit is passed as text to SQLite; a limit of 0 yields no rows.
            cursor = StoreManager
                    .getInstance()
                    .getDb()
                    .query("ConversationFolderStore",
                            null,
                            selection,
                            selectionArgs,
                            null,
                            null,
                            "updateTimestamp desc",
                            String.valueOf(limit));
            cursor.moveToFirst();
            for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                ConversationFolderBean bean = cursor2Bean(cursor);
                if (bean != null) {
                    beans.add(bean);
                }
            }
        } catch (Exception e) {
            // Errors are printed, and the rows read so far are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return beans;
    }
}
