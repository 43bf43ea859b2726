/*
 * Caches collection beans in the CollectionStore table of the SQLCipher database obtained from
 * StoreManager. saveCollections replaces the cached rows of the given types in one transaction,
 * and getCollections reads them back newest first. toContentValues and readCollectionBean convert
 * between beans and rows, storing the content as Gson JSON.
 */
package app.collection.store;

import app.store.StoreManager;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import android.content.ContentValues;
import android.database.Cursor;

import app.log.Logger;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class CollectionStoreHelper{
    private static final String table = "CollectionStore";

    public static boolean deleteByFavoriteId(String favoriteId){
        int rows = StoreManager.getInstance().getDb()
                .delete(table, "favorite_id = ?", new String[]{favoriteId});
        // Returns true whenever delete returns, even when no row matched, because a count of 0
        // still passes the check.
        return rows >= 0;
    }

    public static void saveCollections(int[] types, List<CollectionBean> collectionBeans) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        // If any step throws, the error is logged and setTransactionSuccessful is skipped, so
        // endTransaction rolls back and the previous cache stays as it was.
        db.beginTransaction();
        try {
            //delete cached collection with type
            for (int type : types) {
                // Clearing each given type first drops cached rows of that type that are absent
                // from collectionBeans; an empty types array clears nothing.
                db.delete(table, "collection_type = ?", new String[]{String.valueOf(type)});
            }
            //insert or update collection into db
            for (CollectionBean collectionBean : collectionBeans) {
                // Rows are keyed by favorite_id, which toContentValues fills with the collection
                // id; an update that touches 0 rows falls through to the insert below.
                int result = db.updateWithOnConflict(table, toContentValues(collectionBean), "favorite_id = ?", new String[]{collectionBean.getCollectionId()}, SQLiteDatabase.CONFLICT_REPLACE);
                if (result <= 0) {
                    db.insertWithOnConflict(table, "favorite_id", toContentValues(collectionBean), SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.error("CollectionStoreHelper",e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    public static List<CollectionBean> getCollections(int type ,int size){
        CollectionBean collectionBean;
        List<CollectionBean> collectionBeans = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Type 0 means every type. For example, type 2 with size 20 returns at most 20 rows of
            // collection_type 2, newest timestamp first.
            if(type == 0){
                cursor = StoreManager.getInstance().getDb().query(table, null, null,
                        null, null, null, "timestamp desc", String.valueOf(size));
            }else {
                cursor = StoreManager.getInstance().getDb().query(table, null, "collection_type=?",
                        new String[]{String.valueOf(type)}, null,
                        null, "timestamp desc", String.valueOf(size));
            }
            // On an empty result, moveToFirst fails and isAfterLast is already true, so an empty
            // list is returned; if an exception is thrown, the rows read so far are returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                collectionBean = readCollectionBean(cursor);
                collectionBeans.add(collectionBean);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return collectionBeans;
    }

    public static CollectionBean readCollectionBean(Cursor cursor){
        CollectionBean bean = new CollectionBean();
        bean.setCollectionType(cursor.getInt(cursor.getColumnIndex("collection_type")));
        bean.setCollectionId(cursor.getString(cursor.getColumnIndex("collection_id")));
        bean.setSequenceId(cursor.getLong(cursor.getColumnIndex("sequence_id")));
        bean.setFavoriteId(cursor.getString(cursor.getColumnIndex("favorite_id")));
        String content = cursor.getString(cursor.getColumnIndex("content"));
        // The stored JSON string is passed to the bean's getContent overload, and its result
        // becomes the content.
        bean.setContent(bean.getContent(content));
        bean.setSenderMatrixId(cursor.getString(cursor.getColumnIndex("sender_matrix_id")));
        // The timestamp is read as text and then parsed, so a null or non-numeric value throws,
        // and getCollections catches that.
        bean.setTimestamp(Long.valueOf(cursor.getString(cursor.getColumnIndex("timestamp"))));
        return bean;
    }

    public static ContentValues toContentValues(CollectionBean collection) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("collection_id", collection.getCollectionId());
        contentValues.put("collection_type", collection.getCollectionType());
        contentValues.put("sequence_id", collection.getSequenceId());
        // favorite_id receives the collection id, so both the upsert in saveCollections and
        // deleteByFavoriteId match on the collection id.
        contentValues.put("favorite_id", collection.getCollectionId());
        Gson gson = new Gson();
        contentValues.put("content", gson.toJson(collection.getContent()));
        // Filled from getFromMatrixId, while readCollectionBean reads this column back through
        // setSenderMatrixId.
        contentValues.put("sender_matrix_id", collection.getFromMatrixId());
        contentValues.put("timestamp", collection.getTimestamp());
        return contentValues;
    }
}
