/*
 * Stores team conversation topics in the TopicStore table of the SQLCipher database obtained from
 * StoreManager, and reads them back. getContentValues and cursor2Topic convert between TopicBean
 * and columns: flags become 1/0, content becomes Gson JSON, and user id lists become strings that
 * are split on commas when read. The loaders page through topics newest first and skip
 * soft-deleted rows; delete only sets delFlag. bulkInsert and updateCount upsert inside a
 * transaction: they update matching rows first, insert when nothing matched, and post
 * LocalTopicChangeEvent for rows that already existed.
 */
package ai.ralnerel.eachchat.android.base.store.helper.team;

import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.bean.team.TopicCountBean;
import ai.ralnerel.eachchat.android.base.event.conversation.LocalTopicChangeEvent;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.store.StoreManager;
import ai.ralnerel.eachchat.android.base.utils.CommonUtils;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.greenrobot.eventbus.EventBus;

public class TopicStoreHelper {
    /**
     * Default table. insert and bulkInsert accept another table name, but every query, delete and
     * count update here uses this one.
     */
    public static final String TABLE_NAME = "TopicStore";
    public static final String TAG = "TopicStoreHelper";

    /**
     * Builds one full row from the bean, with every column written. Booleans are stored as 1 or 0
     * so cursor2Topic can read them back with an "== 1" test. A new Gson instance is created on
     * every call.
     */
    public static ContentValues getContentValues(TopicBean topicBean){
        ContentValues values = new ContentValues();
        values.put("conversationId",                topicBean.getConversationId());
        values.put("reTopicId",                     topicBean.getReTopicId());
        values.put("readerFlag",                    topicBean.isReaderFlag()?1:0);
        values.put("subFlag",                       topicBean.isSubFlag()?1:0);
        values.put("teamId",                        topicBean.getTeamId());
        values.put("timestamp",                     topicBean.getTimestamp());
        values.put("updateTimestamp",               topicBean.getUpdateTimestamp());
        values.put("fromId",                        topicBean.getFromId());
        values.put("topicId",                       topicBean.getTopicId());
        values.put("upFlag",                        topicBean.isUpFlag()?1:0);
        values.put("replyCount",                    topicBean.getReplyCount());
        values.put("upCount",                       topicBean.getUpCount());
        // Content is stored as JSON text. cursor2Topic parses it back as Object.class, so a JSON
        // object returns as Gson's generic map and JSON numbers return as Double, not as the
        // original type.
        values.put("content",                       new Gson().toJson(topicBean.getContent()));
        values.put("delFlag",                       topicBean.isDelFlag()?1:0);
        // A null list is written as an empty string rather than left out, so an update also clears
        // a previously stored list. cursor2Topic then leaves that list unset on the bean.
        if(topicBean.getSubUserIds() != null){
            values.put("subUserIds",                       CommonUtils.listToString(topicBean.getSubUserIds()));
        }
        else{
            values.put("subUserIds",                       "");
        }

        if(topicBean.getTopUserIds() != null){
            values.put("topUserIds",                       CommonUtils.listToString(topicBean.getTopUserIds()));
        }
        else{
            values.put("topUserIds",                       "");
        }

        if(topicBean.getUpUserIds() != null){
            values.put("upUserIds",                       CommonUtils.listToString(topicBean.getUpUserIds()));
        }
        else{
            values.put("upUserIds",                       "");
        }

        if(topicBean.getConversationUserIds() != null){
            values.put("conversationUserIds",                       CommonUtils.listToString(topicBean.getConversationUserIds()));
        }
        else{
            values.put("conversationUserIds",                       "");
        }

        // The count is copied as given; it is not recomputed from conversationUserIds.
        values.put("conversationUserCount",           topicBean.getConversationUserCount());
        return values;

    }

    /**
     * Reads the row the cursor currently points at, so the caller must position it first. A flag
     * is true only when its column holds exactly 1. Each id column is split on commas: "a,b" gives
     * ["a","b"], and a trailing comma adds no empty element. The lists come from Arrays.asList,
     * which is fixed-size, so adding to them throws.
     */
    public static TopicBean cursor2Topic(Cursor cursor){
        TopicBean topicBean = new TopicBean();
        topicBean.setConversationId(cursor.getInt(cursor.getColumnIndex("conversationId")));
        topicBean.setTeamId(cursor.getInt(cursor.getColumnIndex("teamId")));
        topicBean.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        topicBean.setUpdateTimestamp(cursor.getLong(cursor.getColumnIndex("updateTimestamp")));
        topicBean.setFromId(cursor.getString(cursor.getColumnIndex("fromId")));
        topicBean.setTopicId(cursor.getString(cursor.getColumnIndex("topicId")));
        topicBean.setUpFlag(cursor.getInt(cursor.getColumnIndex("upFlag")) == 1);
        topicBean.setReplyCount(cursor.getInt(cursor.getColumnIndex("replyCount")));
        topicBean.setUpCount(cursor.getInt(cursor.getColumnIndex("upCount")));
        String content = cursor.getString(cursor.getColumnIndex("content"));
        // A null content column gives a null string, and Gson returns null for it.
        topicBean.setContent(new Gson().fromJson(content, Object.class));
        topicBean.setDelFlag(cursor.getInt(cursor.getColumnIndex("delFlag")) == 1);
        topicBean.setReTopicId(cursor.getString(cursor.getColumnIndex("reTopicId")));
        topicBean.setReaderFlag(cursor.getInt(cursor.getColumnIndex("readerFlag")) == 1);
        topicBean.setSubFlag(cursor.getInt(cursor.getColumnIndex("subFlag")) == 1);

        // Empty or null strings skip the setter, so the bean keeps whatever default TopicBean
        // gives that list.
        String subUserIds = cursor.getString(cursor.getColumnIndex("subUserIds"));
        if(!TextUtils.isEmpty(subUserIds)){
            topicBean.setSubUserIds(Arrays.asList(subUserIds.split(",")));
        }

        String topUserIds = cursor.getString(cursor.getColumnIndex("topUserIds"));
        if(!TextUtils.isEmpty(topUserIds)){
            topicBean.setTopUserIds(Arrays.asList(topUserIds.split(",")));
        }

        String upUserIds = cursor.getString(cursor.getColumnIndex("upUserIds"));
        if(!TextUtils.isEmpty(upUserIds)){
            topicBean.setUpUserIds(Arrays.asList(upUserIds.split(",")));
        }

        String conversationUserIds = cursor.getString(cursor.getColumnIndex("conversationUserIds"));
        if(!TextUtils.isEmpty(conversationUserIds)){
            topicBean.setConversationUserIds(Arrays.asList(conversationUserIds.split(",")));
        }
        topicBean.setConversationUserCount(cursor.getInt(cursor.getColumnIndex("conversationUserCount")));
        return topicBean;
    }

    /**
     * Soft delete: it marks every row with this topicId, in any team or conversation. The loaders
     * filter on delFlag = 0, but both getTopic overloads do not, so they still return a marked
     * row.
     */
    public static void delete(String topicId){
        ContentValues values = new ContentValues();
        values.put("delFlag", 1);
        StoreManager.getInstance().getDb().update(TABLE_NAME, values ,
                "topicId = ? ", new String[]{topicId});
    }

    /**
     * Returns up to number topics strictly older than timestamp, newest first. A timestamp of 0
     * removes the bound, so it returns the newest number topics.
     */
    public static List<TopicBean> loadHistoryTopic(int teamId, int conversationId, long timestamp, int number){
        return loadTopic(teamId, conversationId, timestamp, true, number);
    }

    /**
     * Rows are still ordered descending and limited, so this returns the newest topics after
     * timestamp, not the ones just after it. For example, with timestamp 100, rows at 101 to 110
     * and number 3, it returns 110, 109 and 108.
     */
    public static List<TopicBean> loadNewTopic(int teamId, int conversationId, long timestamp, int number){
        return loadTopic(teamId, conversationId, timestamp, false, number);
    }

    /**
     * Builds a window around timestamp, newest first. It first takes up to number/2 of the newest
     * rows after timestamp, then fills the rest with rows at or before it. With number 10 and only
     * 2 newer rows, it gets those 2 and then up to 8 older or equal rows. Integer division makes
     * number 1 ask the first query for 0 rows.
     */
    public static List<TopicBean> loadCurrentTopic(int teamId, int conversationId, long timestamp, int number){
        List<TopicBean> topicBeans =  new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query(
                    TABLE_NAME,
                    null,
                    "teamId=? and conversationId = ? and delFlag = ? and timestamp > ?",
                    new String[]{String.valueOf(teamId), String.valueOf(conversationId), "0", String.valueOf(timestamp)},
                    null,
                    null,
                    "timestamp desc",
                    String.valueOf((number/2))
            );

            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                topicBeans.add(cursor2Topic(cursor));
                cursor.moveToNext();
            }
            // The first cursor must be closed here, because the variable is reassigned next and
            // the finally block closes only the last cursor.
            cursor.close();

            // The limit is the space left after the first batch. Every row from the first batch is
            // newer than every row from this one, so the combined list stays in descending order.
            cursor = StoreManager.getInstance().getDb().query(
                    TABLE_NAME,
                    null,
                    "teamId=? and conversationId = ? and delFlag = ? and timestamp <= ?",
                    new String[]{String.valueOf(teamId), String.valueOf(conversationId), "0", String.valueOf(timestamp)},
                    null,
                    null,
                    "timestamp desc",
                    String.valueOf(number - topicBeans.size())
            );

            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                topicBeans.add(cursor2Topic(cursor));
                cursor.moveToNext();
            }

        }catch (Exception e){
            // A failure, including one in the second query, is only printed; the rows collected so
            // far are still returned.
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return topicBeans;

    }

    /**
     * Shared by the history and new loaders. The timestamp condition and its argument are added
     * only when timestamp is non-zero.
     */
    private static List<TopicBean> loadTopic(int teamId, int conversationId, long timestamp, boolean history, int number){
        List<TopicBean> topicBeans =  new ArrayList<>();
        Cursor cursor = null;
        String selections = "teamId=? and conversationId = ? and delFlag = ?";
        String[] selectionArgs = {String.valueOf(teamId), String.valueOf(conversationId), "0"};
        if(timestamp != 0){
            if (history){
                selections +=" and timestamp < ?";
            }
            else{
                selections +=" and timestamp > ?";
            }
            // The argument array is replaced with a four-element one so it matches the extra
            // placeholder. Without this, the query would have one more placeholder than it has
            // arguments.
            selectionArgs = new String[]{String.valueOf(teamId), String.valueOf(conversationId), "0", String.valueOf(timestamp)};
        }
        try {
            cursor = StoreManager.getInstance().getDb().query(
                    TABLE_NAME,
                    null,
                    selections,
                    selectionArgs,
                    null,
                    null,
                    "timestamp desc",
                    String.valueOf(number)
            );

            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                topicBeans.add(cursor2Topic(cursor));
                cursor.moveToNext();
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return topicBeans;

    }

    /**
     * Ordering by timestamp ascending means the oldest matching row is returned when several share
     * the topicId. It returns null when nothing matches or the query throws, and it does not
     * exclude rows whose delFlag is set.
     */
    public static TopicBean getTopic(int teamId, int conversationId, String topicId){
        Cursor cursor = null;
        TopicBean topicBean = null;
        try {
            cursor = StoreManager.getInstance().getDb().query(
                    TABLE_NAME,
                    null,
                    "teamId = ? and conversationId = ? and topicId = ?",
                    new String[]{String.valueOf(teamId), String.valueOf(conversationId), topicId},
                    null,
                    null,
                    "timestamp"
            );

            // The count check keeps cursor2Topic from reading an empty cursor, so "not found"
            // stays null instead of becoming an exception.
            if(cursor != null && cursor.getCount()>0){
                cursor.moveToFirst();
                topicBean = (cursor2Topic(cursor));
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return topicBean;
    }

    /**
     * Same lookup without the team and conversation filters, so a topicId stored under several
     * conversations returns the oldest of them.
     */
    public static TopicBean getTopic(String topicId){
        Cursor cursor = null;
        TopicBean topicBean = null;
        try {
            cursor = StoreManager.getInstance().getDb().query(
                    TABLE_NAME,
                    null,
                    "topicId = ?",
                    new String[]{ topicId},
                    null,
                    null,
                    "timestamp"
            );

            if(cursor != null && cursor.getCount()>0){
                cursor.moveToFirst();
                topicBean = (cursor2Topic(cursor));
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return topicBean;
    }



    /**
     * Upserts a single topic into the default table through the same path as a batch.
     */
    public static void insert(TopicBean topicBean){
        insert(topicBean, TABLE_NAME);
    }

    public static void insert(TopicBean topicBean, String tableName){
        // A null bean is ignored without touching the database.
        if(topicBean == null) return;
        List<TopicBean> topicBeans = new ArrayList<>();
        topicBeans.add(topicBean);
        bulkInsert(topicBeans, tableName);
    }

    public static void bulkInsert(List<TopicBean> topicBeans){
        bulkInsert(topicBeans, TABLE_NAME);
    }

    public static void bulkInsert(List<TopicBean> topicBeans, String tableName){
        if(topicBeans == null || topicBeans.size() == 0) return;
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        // All rows share one transaction. If any row throws, the exception is only logged and
        // endTransaction rolls back the whole batch. Events are posted only after the commit.
        List<TopicBean> updated = new ArrayList<>();
        boolean committed = false;
        db.beginTransaction();
        try {
            for (TopicBean topicBean : topicBeans) {
                // Null elements are skipped, so the rest of the batch is still written.
                if(topicBean == null) continue;
                ContentValues values = getContentValues(topicBean);
                // Update an existing row first; insert only when nothing matched
                int temp = db.update(tableName, values ,
                        "teamId = ? and topicId = ? and conversationId = ?", new String[]{String.valueOf(topicBean.getTeamId()), topicBean.getTopicId(), String.valueOf(topicBean.getConversationId())});
                // The row is matched on team, topic and conversation together. A topic inserted
                // new is not added to updated, so only topics that already existed produce a
                // change event.
                if (temp <= 0) {
                    db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                else{
                    updated.add(topicBean);
                }
            }
            db.setTransactionSuccessful();
            committed = true;
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
        if (committed) {
            for (TopicBean topicBean : updated) {
                EventBus.getDefault().post(new LocalTopicChangeEvent(topicBean));
            }
        }

    }

    /**
     * Wraps one bean in a list. A null argument becomes a null element that the loop skips.
     */
    public static void updateCount(TopicCountBean topicCountBean){
        List<TopicCountBean> topicCountBeans = new ArrayList<>();
        topicCountBeans.add(topicCountBean);
        updateCount(topicCountBeans);
    }

    /**
     * Changes subFlag on every row with this topicId, in any conversation, and posts no event.
     */
    public static void updateSubFlag(String topicId, boolean subFlag){
        ContentValues values = new ContentValues();
        values.put("subFlag", subFlag?1:0);
        StoreManager.getInstance().getDb().update(TABLE_NAME, values ,
                "topicId = ?", new String[]{topicId});
    }

    /**
     * Reads the count through getTopic, which gives the oldest matching row, then writes that
     * count plus one to every row with the topicId. For example, a stored 4 becomes 5. The read
     * and the write are separate statements outside any transaction. An unknown topicId does
     * nothing.
     */
    public static void AddOneReplyCount(String topicId){
        TopicBean topicBean = getTopic(topicId);
        if(topicBean == null) return;
        int replyCount = topicBean.getReplyCount() + 1;
        ContentValues values = new ContentValues();
        values.put("replyCount", replyCount);
        StoreManager.getInstance().getDb().update(TABLE_NAME, values ,
                "topicId = ?", new String[]{topicId});
    }

    /**
     * Writes only the reply, up and conversation member columns. Unlike bulkInsert, the row is
     * matched on topicId alone, so every conversation holding the topic is updated.
     */
    public static void updateCount(List<TopicCountBean> topicCountBeans){
        if(topicCountBeans == null || topicCountBeans.size() == 0) return;
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try {
            for (TopicCountBean topicCountBean : topicCountBeans) {
                if(topicCountBean == null) continue;
                ContentValues values = new ContentValues();
                values.put("replyCount",            topicCountBean.getReplyCount());
                values.put("upCount",               topicCountBean.getUpCount());
                // A null id list is stored as an empty string, the same convention
                // getContentValues uses.
                if(topicCountBean.getConversationUserIds() != null){
                    values.put("conversationUserIds",                       CommonUtils.listToString(topicCountBean.getConversationUserIds()));
                }
                else{
                    values.put("conversationUserIds",                       "");
                }

                values.put("conversationUserCount",           topicCountBean.getConversationUserCount());

                int temp = db.update(TABLE_NAME, values ,
                        "topicId = ?", new String[]{topicCountBean.getTopicId()});
                if (temp <= 0) {
                    db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                else{
                    // The full row is read back after the update so the event carries the new
                    // counts. Events here are posted inside the transaction, before
                    // setTransactionSuccessful is called.
                    TopicBean topicBean = getTopic(topicCountBean.getTopicId());
                    if(topicBean != null)
                        EventBus.getDefault().post(new LocalTopicChangeEvent(topicBean));
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // One failing element logs the message and endTransaction rolls back every count
            // written in this call, including those whose events were already posted.
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }

    }
}
