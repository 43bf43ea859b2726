/*
 * Keeps a local copy of conversation file records in the ConversationFileStore table and reads
 * them back in pages. bulkInsert turns each record into a column map and writes it inside one
 * transaction, matching existing rows by team, conversation and file id. getConversationFiles
 * rebuilds records from rows of one folder of one conversation that are not flagged as deleted,
 * newest update first. It can page forwards or backwards from a timestamp. Both paths use the
 * shared database from StoreManager, and the column names are repeated by hand in the writer and
 * the reader.
 */
package ai.ralnerel.eachchat.android.base.store.helper.team;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationFileBean;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.store.StoreManager;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

@SuppressWarnings("ALL")
public class ConversationFileStoreHelper {

    private static final String TAG = "ConversationFileStoreHelper";

    /**
     * Builds the one column map that bulkInsert uses for both its update and its fallback insert,
     * so a column added here reaches both paths. Each key must match a ConversationFileStore
     * column name.
     */
    private static ContentValues getContentValues(ConversationFileBean conversationFileBean) {
        ContentValues values = new ContentValues();
        values.put("id", conversationFileBean.getId());
        values.put("name", conversationFileBean.getName());
        values.put("createdBy", conversationFileBean.getCreatedBy());
        values.put("lastModifiedBy", conversationFileBean.getLastModifiedBy());
        values.put("sourceConversationId", conversationFileBean.getSourceConversationId());
        values.put("del", conversationFileBean.getDel());
        values.put("conversationId", conversationFileBean.getConversationId());
        values.put("teamId", conversationFileBean.getTeamId());
        values.put("memberId", conversationFileBean.getMemberId());
        values.put("type", conversationFileBean.getType());
        values.put("size", conversationFileBean.getSize());
        values.put("operator", conversationFileBean.getOperator());
        values.put("fileId", conversationFileBean.getFileId());
        values.put("updateTimestamp", conversationFileBean.getUpdateTimestamp());
        values.put("top", conversationFileBean.getTop());
        values.put("folderId", conversationFileBean.getFolderId());
        return values;
    }

    /**
     * Reads each column by name; if a column is missing, getColumnIndex gives -1 and the getter
     * throws, which getConversationFiles catches. Integer ids are read with getInt, so values
     * beyond int range would be truncated on the way back.
     */
    private static ConversationFileBean cursor2Bean(Cursor cursor) {
        ConversationFileBean conversationFileBean = new ConversationFileBean();
        conversationFileBean.setId(cursor.getLong(cursor.getColumnIndex("id")));
        conversationFileBean.setName(cursor.getString(cursor.getColumnIndex("name")));
        conversationFileBean.setCreatedBy(cursor.getString(cursor.getColumnIndex("createdBy")));
        conversationFileBean.setLastModifiedBy(cursor.getString(cursor.getColumnIndex("lastModifiedBy")));
        conversationFileBean.setSourceConversationId(cursor.getInt(cursor.getColumnIndex("sourceConversationId")));
        conversationFileBean.setDel(cursor.getInt(cursor.getColumnIndex("del")));
        conversationFileBean.setConversationId(cursor.getInt(cursor.getColumnIndex("conversationId")));
        conversationFileBean.setTeamId(cursor.getInt(cursor.getColumnIndex("teamId")));
        conversationFileBean.setMemberId(cursor.getString(cursor.getColumnIndex("memberId")));
        conversationFileBean.setType(cursor.getString(cursor.getColumnIndex("type")));
        conversationFileBean.setSize(cursor.getLong(cursor.getColumnIndex("size")));
        conversationFileBean.setOperator(cursor.getString(cursor.getColumnIndex("operator")));
        conversationFileBean.setFileId(cursor.getLong(cursor.getColumnIndex("fileId")));
        conversationFileBean.setUpdateTimestamp(cursor.getLong(cursor.getColumnIndex("updateTimestamp")));
        conversationFileBean.setTop(cursor.getInt(cursor.getColumnIndex("top")));
        conversationFileBean.setFolderId(cursor.getInt(cursor.getColumnIndex("folderId")));

        return conversationFileBean;
    }

    public static void bulkInsert(List<ConversationFileBean> conversationFileBeens) {
        // A null or empty list returns before any transaction is opened, so nothing is written.
        if (null == conversationFileBeens || conversationFileBeens.size() == 0) {
            return;
        }
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try {
            for (ConversationFileBean conversationFile : conversationFileBeens) {
                // Null entries are skipped one by one; they do not stop the rest of the batch.
                if (null == conversationFile) {
                    continue;
                }
                ContentValues values = getContentValues(conversationFile);
                // Update the existing row first; insert only when nothing matched
                int updateCount = db.update("ConversationFileStore"
                        , values
                        , "teamId = ? and "
                                + "conversationId = ? and "
                                + "fileId = ?"
                        , new String[]{String.valueOf(conversationFile.getTeamId()), String.valueOf(conversationFile.getConversationId()), String.valueOf(conversationFile.getFileId())});
                // When no row has this team, conversation and file id, the row is inserted;
                // CONFLICT_REPLACE then overwrites any row that clashes on a unique or primary key
                // declared by the table.
                if (updateCount <= 0) {
                    db.insertWithOnConflict("ConversationFileStore", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            // Only reached when every record was written; any exception jumps past this line, so
            // endTransaction rolls back the whole batch and the failure is only logged.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    public static List<ConversationFileBean> getConversationFiles(boolean newer, int folderId, int teamId, int conversationId, long updateTimestamp, int limit) {
        List<ConversationFileBean> beans = new ArrayList<>();
        Cursor cursor = null;
        try {
            String selection;
            String[] selectionArgs;
            // A timestamp of zero or less means no paging anchor, so every live file in the folder
            // is eligible. For example, timestamp 1000 with newer false selects rows updated
            // before 1000, which is the next older page.
            if (updateTimestamp > 0) {
                // newer: files after the timestamp, otherwise files before it
                selection = !newer ? "folderId = ? and teamId = ? and conversationId = ? and "
                        + "del = ? "
                        + "and updateTimestamp < ?"
                        : "folderId = ? and teamId = ? and conversationId = ? and "
                        + "del = ? "
                        + "and updateTimestamp > ?";
                // The fourth argument "0" binds del, so rows flagged as deleted never appear.
                selectionArgs = new String[]{String.valueOf(folderId), String.valueOf(teamId), String.valueOf(conversationId), "0", String.valueOf(updateTimestamp)};
            } else {
                selection = "folderId = ? and teamId = ? and conversationId = ? and "
                        + "del = ?";
                selectionArgs = new String[]{String.valueOf(folderId), String.valueOf(teamId), String.valueOf(conversationId), "0"};
            }
            // Ordering is always newest first and the limit is applied after it. With newer true,
            // the limit therefore keeps the newest rows above the timestamp, not the ones closest
            // to it. Under SQLite, a limit of 0 returns no rows.
            cursor = StoreManager
                    .getInstance()
                    .getDb()
                    .query("ConversationFileStore",
                            null,
                            selection,
                            selectionArgs,
                            null,
                            null,
                            "updateTimestamp desc",
                            String.valueOf(limit));
            // On an empty result, moveToFirst fails and isAfterLast is already true, so the loop
            // does not run and an empty list is returned.
            cursor.moveToFirst();
            for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                ConversationFileBean bean = cursor2Bean(cursor);
                if (bean != null) {
                    beans.add(bean);
                }
            }
        } catch (Exception e) {
            // An exception part way through returns the beans gathered so far, never null.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return beans;
    }
}
