/*
 * Stores topic replies as rows of the TopicCommentStore table in the database from StoreManager,
 * and reads them back in pages for one team, conversation and parent topic. Writes go through
 * bulkInsert, which turns each bean into columns with getContentValues; reads turn rows back into
 * beans with cursor2Topic, so the two must agree on column names and encodings. Deletion is soft:
 * delete sets delFlag to 1, and every page query keeps only rows whose delFlag is 0. Only rows
 * that bulkInsert updates, not new inserts, are announced on EventBus as CommentChangeEvent.
 */
package ai.ralnerel.eachchat.android.base.store.helper.team;

import ai.ralnerel.eachchat.android.base.bean.team.CommentBean;
import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.event.conversation.CommentChangeEvent;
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

public class TopicCommentStoreHelper {
    public static final String TAG = "TopicCommentStoreHelper";

    public static final String TABLE_NAME = "TopicCommentStore";

    /**
     * Marks rows as deleted instead of removing them, so the page queries below stop returning
     * them. The match is on topicId alone, so it flags that id in every team and conversation.
     */
    public static void delete(String topicId) {
        ContentValues values = new ContentValues();
        values.put("delFlag",1);
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.update(TABLE_NAME, values,"topicId = ? ",new String[]{topicId});
    }


    /**
     * 用于等分页加载的情况
     */
    public static List<TopicBean> getReplys(int teamId, int conversationId, String reTopicId, int pageSize) {
        List<TopicBean> replys = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            cursor = db.query(TABLE_NAME,null,"teamId=? and conversationId = ? and delFlag = ? and reTopicId = ?",new String[]{String.valueOf(teamId),String.valueOf(conversationId),"0",reTopicId},null,null,"timestamp desc",String.valueOf(pageSize));
            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                TopicBean reply = cursor2Topic(cursor);
                replys.add(reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return replys;
    }

    /**
     * With timestamp above 0, keeps only replies newer than it; with 0 or less, it behaves like
     * the paged getReplys. Because the order is still newest first with a limit, the page is the
     * newest rows, not the ones right after timestamp. With timestamp 100, rows at 101 to 110 and
     * pageSize "3", it returns 110, 109 and 108. pageSize is passed straight to the query as its
     * LIMIT text.
     */
    public static List<TopicBean> getNewReplys(long timestamp, int teamId, int conversationId, String reTopicId, String pageSize) {
        List<TopicBean> replys = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            String whereClause = "teamId=? and conversationId = ? and delFlag = ? and reTopicId = ?";
            String[] whereValue = new String[]{String.valueOf(teamId),String.valueOf(conversationId),"0",reTopicId};
            if (timestamp > 0) {
                whereClause = "teamId=? and conversationId = ? and delFlag = ? and reTopicId = ? and timestamp > ?";
                whereValue = new String[]{String.valueOf(teamId),String.valueOf(conversationId),"0",reTopicId,String.valueOf(timestamp)};
            }
            cursor = db.query(TABLE_NAME,null,whereClause,whereValue,null,null,"timestamp desc",pageSize);
            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                TopicBean reply = cursor2Topic(cursor);
                replys.add(reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return replys;
    }

    /**
     * 用于往上翻的情况
     */
    public static List<TopicBean> getReplys(long timestamp, int teamId, int conversationId, String reTopicId, String pageSize) {
        List<TopicBean> replys = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            String whereClause = "teamId=? and conversationId = ? and delFlag = ? and reTopicId = ?";
            String[] whereValue = new String[]{String.valueOf(teamId),String.valueOf(conversationId),"0",reTopicId};
            if (timestamp > 0) {
                whereClause = "teamId=? and conversationId = ? and delFlag = ? and reTopicId = ? and timestamp < ?";
                whereValue = new String[]{String.valueOf(teamId),String.valueOf(conversationId),"0",reTopicId,String.valueOf(timestamp)};
            }
            cursor = db.query(TABLE_NAME,null,whereClause,whereValue,null,null,"timestamp desc",pageSize);
            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                TopicBean reply = cursor2Topic(cursor);
                replys.add(reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return replys;
    }

    /**
     * A null reply is ignored; a single reply goes through bulkInsert so it gets the same upsert
     * and event handling.
     */
    public static void insert(TopicBean reply) {
        if (reply == null) {
            return;
        }
        List<TopicBean> replys = new ArrayList<>();
        replys.add(reply);
        bulkInsert(replys);
    }

    /**
     * Upserts every non-null reply in one transaction. A null or empty list does nothing.
     */
    public static void bulkInsert(List<TopicBean> replys) {
        if (replys == null || replys.size() == 0) {
            return;
        }

        SQLiteDatabase db = StoreManager.getInstance().getDb();
        List<TopicBean> updated = new ArrayList<>();
        // Set only after every row is written; events are sent only when it is true.
        boolean committed = false;
        db.beginTransaction();

        try {
            for (TopicBean reply : replys) {
                if (reply == null) {
                    continue;
                }
                ContentValues values = getContentValues(reply);
                // Tries an update keyed on teamId, topicId and conversationId first. The update
                // affects only columns present in the values, so a null user-id list or comment
                // leaves the stored value in place.
                int updateCookie = db.update(TABLE_NAME, values, "teamId = ? and topicId = ? and conversationId = ?", new String[]{String.valueOf(reply.getTeamId()), reply.getTopicId(), String.valueOf(reply.getConversationId())});
                if (updateCookie <= 0) {
                    // No matching row, so the reply is inserted; CONFLICT_REPLACE replaces any row
                    // that clashes with a table constraint. Newly inserted replies raise no event.
                    db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                } else {
                    // Posted only after the transaction commits, so listeners see the change.
                    updated.add(reply);
                }
            }
            db.setTransactionSuccessful();
            committed = true;
        } catch (Exception e) {
            // Any failure leaves the transaction unmarked, so endTransaction rolls back every row
            // of the batch and no event is posted.
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
        if (committed) {
            for (TopicBean reply : updated) {
                EventBus.getDefault().post(new CommentChangeEvent(reply));
            }
        }
    }

    /**
     * Maps a bean to table columns. Booleans become 1 or 0, and content is stored as Gson JSON.
     */
    public static ContentValues getContentValues(TopicBean reply) {
        ContentValues values = new ContentValues();
        values.put("conversationId", reply.getConversationId());
        values.put("reTopicId", reply.getReTopicId());
        values.put("readerFlag", reply.isReaderFlag() ? 1 : 0);
        values.put("subFlag", reply.isSubFlag() ? 1 : 0);
        values.put("teamId", reply.getTeamId());
        values.put("timestamp", reply.getTimestamp());
        values.put("updateTimestamp", reply.getUpdateTimestamp());
        values.put("fromId", reply.getFromId());
        values.put("topicId", reply.getTopicId());
        values.put("upFlag", reply.isUpFlag() ? 1 : 0);
        values.put("replyCount", reply.getReplyCount());
        values.put("upCount", reply.getUpCount());

        String contentInfo = new Gson().toJson(reply.getContent());
        values.put("content", contentInfo);

        values.put("delFlag", reply.isDelFlag() ? 1 : 0);
        // The three user-id lists and lastComment are added only when non-null, so an update never
        // clears those columns.
        if (reply.getSubUserIds() != null) {
            values.put("subUserIds", CommonUtils.listToString(reply.getSubUserIds()));
        }

        if (reply.getTopUserIds() != null) {
            values.put("topUserIds", CommonUtils.listToString(reply.getTopUserIds()));
        }

        if (reply.getUpUserIds() != null) {
            values.put("upUserIds", CommonUtils.listToString(reply.getUpUserIds()));
        }
        values.put("commentCount", reply.getCommentCount());

        if (reply.getComment() != null) {
            values.put("lastComment", new Gson().toJson(reply.getComment()));
        }
        return values;
    }

    /**
     * Reads one row at the cursor's current position back into a new bean; the caller moves the
     * cursor and closes it. A flag counts as true only when its column holds exactly 1.
     */
    public static TopicBean cursor2Topic(Cursor cursor) {
        TopicBean reply = new TopicBean();
        reply.setConversationId(cursor.getInt(cursor.getColumnIndex("conversationId")));
        reply.setTeamId(cursor.getInt(cursor.getColumnIndex("teamId")));
        reply.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        reply.setUpdateTimestamp(cursor.getLong(cursor.getColumnIndex("updateTimestamp")));
        reply.setFromId(cursor.getString(cursor.getColumnIndex("fromId")));
        reply.setTopicId(cursor.getString(cursor.getColumnIndex("topicId")));
        reply.setUpFlag(cursor.getInt(cursor.getColumnIndex("upFlag")) == 1);
        reply.setReplyCount(cursor.getInt(cursor.getColumnIndex("replyCount")));
        reply.setUpCount(cursor.getInt(cursor.getColumnIndex("upCount")));
        String contentData = cursor.getString(cursor.getColumnIndex("content"));
        // The JSON is read as plain Object, so Gson returns generic maps, lists, strings and
        // doubles rather than the original content type.
        reply.setContent(new Gson().fromJson(contentData, Object.class));

        reply.setDelFlag(cursor.getInt(cursor.getColumnIndex("delFlag")) == 1);
        reply.setReTopicId(cursor.getString(cursor.getColumnIndex("reTopicId")));

        reply.setCommentCount(cursor.getInt(cursor.getColumnIndex("commentCount")));

        String lastComment = cursor.getString(cursor.getColumnIndex("lastComment"));
        // A null or empty lastComment leaves the bean's comment unset.
        if (!TextUtils.isEmpty(lastComment)) {
            reply.setComment(new Gson().fromJson(lastComment, CommentBean.class));
        }

        reply.setReaderFlag(cursor.getInt(cursor.getColumnIndex("readerFlag")) == 1);
        reply.setSubFlag(cursor.getInt(cursor.getColumnIndex("subFlag")) == 1);
        String subUserIds = cursor.getString(cursor.getColumnIndex("subUserIds"));
        if (!TextUtils.isEmpty(subUserIds)) {
            // The stored list is split on commas into a fixed-size list; a null or empty column
            // leaves the bean's list unset rather than setting an empty one.
            reply.setSubUserIds(Arrays.asList(subUserIds.split(",")));
        }

        String topUserIds = cursor.getString(cursor.getColumnIndex("topUserIds"));
        if (!TextUtils.isEmpty(topUserIds)) {
            reply.setTopUserIds(Arrays.asList(topUserIds.split(",")));
        }

        String upUserIds = cursor.getString(cursor.getColumnIndex("upUserIds"));
        if (!TextUtils.isEmpty(upUserIds)) {
            reply.setUpUserIds(Arrays.asList(upUserIds.split(",")));
        }
        return reply;
    }
}
