/*
 * Local cache of favorites in the CollectionStore table of the database from StoreManager. Writes
 * upsert rows keyed by favorite_id, either adding to the cache or first clearing one or more
 * collection types inside the same transaction. Reads return pages of one type, either newest
 * first or walking from a sequence id. getContentValues and cursor2Collection are the two mapping
 * points between CollectionBean and a row, with the message content held as Gson JSON.
 */
package ai.ralnerel.eachchat.android.collection.db;

import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.store.StoreManager;
import ai.ralnerel.eachchat.android.collection.Constant;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.matrix.android.sdk.api.session.room.model.message.MessageContent;

public class CollectionStoreHelper {

    private static final String TAG = "CollectionStoreHelper";

    public static boolean delete(String favoriteId) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        // Returns true whenever the delete call returns, including when no row had that
        // favorite_id, since the count is then 0. A thrown error propagates to the caller.
        return db.delete("CollectionStore", "favorite_id = ?", new String[]{favoriteId}) >= 0;
    }

    public static void reBulkInsert(int collectionType, List<CollectionBean> collections) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        // Clearing and refilling share one transaction. If anything throws, including a null list,
        // the error is logged and setTransactionSuccessful is skipped. endTransaction then rolls
        // back, leaving the old rows of that type in place.
        db.beginTransaction();
        try {
            db.delete("CollectionStore", "collection_type = ?", new String[]{String.valueOf(collectionType)});

            for (CollectionBean collectionBean : collections) {
                // Upsert: updateWithOnConflict returns the number of rows changed, so 0 means no
                // row has this favorite_id yet and the insert adds it. Rows of other types with
                // the same favorite_id are updated rather than duplicated.
                long id = db.updateWithOnConflict("CollectionStore", getContentValues(collectionBean), "favorite_id = ?", new String[]{collectionBean.getFavoriteId()}, SQLiteDatabase.CONFLICT_REPLACE);
                if (id <= 0) {
                    db.insertWithOnConflict("CollectionStore", "favorite_id", getContentValues(collectionBean), SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    public static void reBulkInsert(int[] collectionTypes, List<CollectionBean> collections) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try {
            // Each listed type is cleared first. An empty array clears nothing, leaving a plain
            // upsert of the list.
            for (int collectionType : collectionTypes) {
                db.delete("CollectionStore", "collection_type = ?", new String[]{String.valueOf(collectionType)});
            }

            for (CollectionBean collectionBean : collections) {
                long id = db.updateWithOnConflict("CollectionStore", getContentValues(collectionBean), "favorite_id = ?", new String[]{collectionBean.getFavoriteId()}, SQLiteDatabase.CONFLICT_REPLACE);
                if (id <= 0) {
                    db.insertWithOnConflict("CollectionStore", "favorite_id", getContentValues(collectionBean), SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Upserts without clearing anything, so cached rows that are not in the list stay.
     */
    public static void bulkInsert(List<CollectionBean> collections) {
        // There is nothing to write, so no transaction is opened.
        if (collections == null || collections.size() == 0) {
            return;
        }
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try {
            for (CollectionBean collectionBean : collections) {
                long id = db.updateWithOnConflict("CollectionStore", getContentValues(collectionBean), "favorite_id = ?", new String[]{collectionBean.getFavoriteId()}, SQLiteDatabase.CONFLICT_REPLACE);
                if (id <= 0) {
                    db.insertWithOnConflict("CollectionStore", "favorite_id", getContentValues(collectionBean), SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    public static List<CollectionBean> loadMoreCollections(int collectionType, int pageCount, long sequenceId, int direction) {
        List<CollectionBean> data = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String orderBy = "timestamp desc";
        try {
            db = StoreManager.getInstance().getDb();
            final StringBuilder selection = new StringBuilder();
            // The sequence id is appended as a number rather than bound as an argument; only the
            // type goes through the ? placeholder. For sequenceId 50 and AFTER, this reads
            // collection_type=? and  sequence_id > 50, ordered by sequence_id ascending and
            // limited to pageCount rows.
            selection.append("collection_type=? and ");
            String comparator;
            // BEFORE filters on sequence_id but orders by timestamp descending, keeping the newest
            // matching rows first.
            if (direction == Constant.DIRECTION_BEFORE) {
                comparator = " < ";
                selection.append(" sequence_id" + comparator + sequenceId);
            } else {
                comparator = " > ";
                selection.append(" sequence_id" + comparator + sequenceId);
                orderBy = "sequence_id asc";
            }

            // The limit is pageCount passed as text, so a page holds at most that many rows.
            cursor = db.query("CollectionStore",
                    null,
                    selection.toString(),
                    new String[]{String.valueOf(collectionType)},
                    null,
                    null,
                    orderBy,
                    String.valueOf(pageCount));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CollectionBean bean = cursor2Collection(cursor);
                // BEFORE rows come newest-first and keep that order. AFTER rows come in ascending
                // sequence_id order, so the page is returned oldest-first.
                if (direction == Constant.DIRECTION_BEFORE) {
                    data.add(bean);
                } else {
                    data.add(bean);
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // Any failure, including a bad row in cursor2Collection, is printed and the rows read
            // so far are returned.
            e.printStackTrace();
        } finally {
            // The cursor is closed here on every path; the database from StoreManager is left
            // open.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return data;
    }

    public static List<CollectionBean> getLastCollections(int collectionType, int pageCount) {
        List<CollectionBean> data = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = StoreManager.getInstance().getDb();
            // Reads the newest pageCount rows of one type by timestamp. An empty table gives an
            // empty list, and an error gives an empty or partial one.
            cursor = db.query("CollectionStore",
                    null,
                    "collection_type=?",
                    new String[]{String.valueOf(collectionType)},
                    null,
                    null,
                    "timestamp desc",
                    String.valueOf(pageCount));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CollectionBean bean = cursor2Collection(cursor);
                data.add(bean);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return data;
    }

    private static ContentValues getContentValues(CollectionBean collectionBean) {
        ContentValues cv = new ContentValues();
        cv.put("collection_id", collectionBean.getCollectionId());
        cv.put("collection_type", collectionBean.getCollectionType());
        cv.put("sequence_id", collectionBean.getSequenceId());
        cv.put("favorite_id", collectionBean.getFavoriteId());
        // Content is stored as Gson JSON text and read back as MessageContent in
        // cursor2Collection.
        Gson gson = new Gson();
        String json = gson.toJson(collectionBean.getContent());
        cv.put("content", json);
        cv.put("timestamp", collectionBean.getTimestamp());
        return cv;
    }

    private static CollectionBean cursor2Collection(Cursor cursor) {
        CollectionBean bean = new CollectionBean();
        bean.setCollectionType(cursor.getInt(cursor.getColumnIndex("collection_type")));
        bean.setCollectionId(cursor.getString(cursor.getColumnIndex("collection_id")));
        bean.setSequenceId(cursor.getLong(cursor.getColumnIndex("sequence_id")));
        bean.setFavoriteId(cursor.getString(cursor.getColumnIndex("favorite_id")));
        Gson gson = new Gson();
        String json = cursor.getString(cursor.getColumnIndex("content"));
        MessageContent content = gson.fromJson(json, MessageContent.class);
        bean.setContent(content);
        // The timestamp is read as a string and parsed as a long. A null or non-numeric value
        // throws NumberFormatException, which the calling read loop catches.
        bean.setTimestamp(Long.valueOf(cursor.getString(cursor.getColumnIndex("timestamp"))));
        return bean;
    }

}
