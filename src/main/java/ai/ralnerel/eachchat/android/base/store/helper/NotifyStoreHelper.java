/*
 * Stores notification entries in the NotifyStore table and reads them back a page at a time,
 * newest first. getContentValues and cursor2Bean form the two halves of one column mapping, with
 * the open-ended content field kept as a Gson JSON string. bulkInsert matches rows by notifyId, so
 * a repeated batch refreshes existing entries instead of adding duplicates. getNotify pages
 * backwards through updateTimestamp.
 */
package ai.ralnerel.eachchat.android.base.store.helper;

import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyBean;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.store.StoreManager;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class NotifyStoreHelper {
    private static final String TAG = "NotifyStoreHelper";

    /**
     * Serializes content with Gson because its type is open-ended. Every other field is written to
     * a column of the same name, which cursor2Bean reads back.
     */
    private static ContentValues getContentValues(NotifyBean notifyBean) {
        ContentValues values = new ContentValues();
        values.put("operateType", notifyBean.getOperateType());
        values.put("operator", notifyBean.getOperator());
        values.put("operatorOUrl", notifyBean.getOperatorOUrl());
        values.put("operatorTUrl", notifyBean.getOperatorTUrl());
        String contentJson = new Gson().toJson(notifyBean.getContent());
        values.put("content", contentJson);
        values.put("memberId", notifyBean.getMemberId());
        values.put("updateTimestamp", notifyBean.getUpdateTimestamp());
        values.put("notifyId", notifyBean.getNotifyId());
        return values;
    }

    private static NotifyBean cursor2Bean(Cursor cursor) {
        NotifyBean notifyBean = new NotifyBean();
        notifyBean.setOperateType(cursor.getInt(cursor.getColumnIndex("operateType")));
        notifyBean.setOperator(cursor.getString(cursor.getColumnIndex("operator")));
        notifyBean.setOperatorOUrl(cursor.getString(cursor.getColumnIndex("operatorOUrl")));
        notifyBean.setOperatorTUrl(cursor.getString(cursor.getColumnIndex("operatorTUrl")));
        String contentJson = cursor.getString(cursor.getColumnIndex("content"));
        if (!TextUtils.isEmpty(contentJson)) {
            // Parsing into Object.class gives Gson's generic form (maps, lists, strings, doubles
            // and booleans), not the class that was originally serialized. An empty or null column
            // leaves content unset.
            Object content = new Gson().fromJson(contentJson, Object.class);
            notifyBean.setContent(content);
        }
        notifyBean.setMemberId(cursor.getString(cursor.getColumnIndex("memberId")));
        notifyBean.setUpdateTimestamp(cursor.getLong(cursor.getColumnIndex("updateTimestamp")));
        notifyBean.setNotifyId(cursor.getString(cursor.getColumnIndex("notifyId")));
        return notifyBean;
    }

    /**
     * A positive timestamp returns only rows strictly older than it, and zero or less starts from
     * the newest row. For example, getNotify(0, 20) returns the 20 latest entries. Passing the
     * last entry's updateTimestamp then fetches up to 20 older ones.
     */
    public static List<NotifyBean> getNotify(long timestamp, int count) {
        List<NotifyBean> notifyBeans = new ArrayList<>();
        Cursor cursor = null;
        String selection = null;
        String[] selectionValue = null;
        if (timestamp > 0) {
            selectionValue = new String[]{String.valueOf(timestamp)};
            selection = "updateTimestamp < ?";
        }
        try {
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            // Sorting by updateTimestamp descending, with count as the LIMIT, keeps each page to
            // at most count rows, newest first.
            cursor = db.query("NotifyStore", null, selection, selectionValue, null, null,
                    "updateTimestamp desc",
                    String.valueOf(count));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                NotifyBean notifyBean = cursor2Bean(cursor);
                if (notifyBean != null) {
                    notifyBeans.add(notifyBean);
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // On an exception, the entries read so far are still returned rather than an error.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return notifyBeans;
    }

    /**
     * Runs in one transaction and skips null entries. If any write throws,
     * setTransactionSuccessful is never reached and endTransaction rolls back the whole batch.
     */
    public static void bulkInsert(List<NotifyBean> notifyBeans) {
        if (notifyBeans == null || notifyBeans.size() == 0) {
            return;
        }
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try {
            for (NotifyBean notifyBean : notifyBeans) {
                if (notifyBean == null) {
                    continue;
                }
                ContentValues values = getContentValues(notifyBean);
                // Update an existing row first, insert only when none matched
                int updated = db.update("NotifyStore", values,
                        "notifyId = ?", new String[]{notifyBean.getNotifyId()});
                // Zero updated rows means no stored row carries this notifyId yet, so the insert
                // adds it. CONFLICT_REPLACE covers a clash with any unique constraint of the
                // table.
                if (updated <= 0) {
                    db.insertWithOnConflict("NotifyStore", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }
}
