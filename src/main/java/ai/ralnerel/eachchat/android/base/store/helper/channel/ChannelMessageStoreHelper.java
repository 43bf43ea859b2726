/*
 * Keeps channel messages (PublishMessage) in the ChannelMessageStore table of the StoreManager
 * database. getContentValues and cursor2Bean are the two halves of one column mapping: the content
 * object is stored as Gson JSON and the delete flag as 1 or 0. Readers page a channel by
 * timestamp, fetch one message by channel and sequence id, or report a channel's edge update time.
 * Writes go through bulkInsert, which insert also uses.
 */
package ai.ralnerel.eachchat.android.base.store.helper.channel;

import ai.ralnerel.eachchat.android.base.bean.channel.PublishMessage;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.store.StoreManager;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class ChannelMessageStoreHelper{
    private final static String TAG = "ChannelMessageStoreHelper";

    /**
     * Each field the bean maps is written, so an update with these values overwrites all of them;
     * content becomes JSON text that cursor2Bean must be able to parse back.
     */
    private static ContentValues getContentValues(PublishMessage publishMessage){
        ContentValues contentValues = new ContentValues();
        contentValues.put("sequenceId",publishMessage.getSequenceId());
        contentValues.put("msgId",publishMessage.getMsgId());
        contentValues.put("channelId",publishMessage.getChannelId());
        contentValues.put("msgContentType",publishMessage.getMsgContentType());
        contentValues.put("fromId",publishMessage.getFromId());
        contentValues.put("timestamp",publishMessage.getTimestamp());
        Gson gson = new Gson();
        contentValues.put("content",gson.toJson(publishMessage.getContent()));
        contentValues.put("delFlag",publishMessage.isDelFlag()?1:0);
        contentValues.put("timelineId",publishMessage.getTimelineId());
        contentValues.put("updateTimestamp",publishMessage.getUpdateTimestamp());

        return contentValues;
    }

    /**
     * Reads columns by name, so it needs a cursor that selected all of them, as the null
     * projections in this class do. The JSON content and a Gson go to the bean's getMsgContent to
     * rebuild the content object; delFlag is true only for a stored 1.
     */
    private static PublishMessage cursor2Bean(Cursor cursor){
        PublishMessage publishMessage = new PublishMessage();
        publishMessage.setSequenceId(cursor.getString(cursor.getColumnIndex("sequenceId")));
        publishMessage.setMsgId(cursor.getString(cursor.getColumnIndex("msgId")));
        publishMessage.setChannelId(cursor.getString(cursor.getColumnIndex("channelId")));
        publishMessage.setMsgContentType(cursor.getInt(cursor.getColumnIndex("msgContentType")));
        publishMessage.setFromId(cursor.getString(cursor.getColumnIndex("fromId")));
        publishMessage.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        String content = cursor.getString(cursor.getColumnIndex("content"));
        Gson gson = new Gson();
        publishMessage.setContent(publishMessage.getMsgContent(gson,content));
        publishMessage.setDelFlag(cursor.getInt(cursor.getColumnIndex("delFlag")) == 1);
        publishMessage.setTimelineId(cursor.getString(cursor.getColumnIndex("timelineId")));
        publishMessage.setUpdateTimestamp(cursor.getLong(cursor.getColumnIndex("updateTimestamp")));
        return publishMessage;
    }

    /**
     * Returns up to limit messages of the channel strictly before or after the timestamp, skipping
     * rows whose delFlag is 1. An exception is printed and the list built so far is returned, so
     * the result is never null.
     */
    public static List<PublishMessage> getPublishMessages(String channelId, long timestamp, boolean isBefore, int limit){
        List<PublishMessage> publishMessages = new ArrayList<>();

        Cursor cursor = null;
        try{
            String where = "";
            if(isBefore){
                where += "channelId = ? and delFlag != ?";
                where += " and timestamp < ?";
            }else {
                where += "channelId = ? and delFlag != ?";
                where += " and timestamp > ?";
            }
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            // Each direction sorts nearest the pivot first before the limit applies; the forward
            // result is then reversed so both come back newest first. Example: timestamps 10 to 50
            // in steps of 10, pivot 20, limit 2: isBefore gives 10, otherwise 40 and 30.
            cursor = db.query("ChannelMessageStore", null, where, new String[]{channelId, "1", String.valueOf(timestamp)}, null, null, isBefore ? "timestamp desc" : "timestamp asc", String.valueOf(limit));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                PublishMessage publishMessage = cursor2Bean(cursor);
                publishMessages.add(publishMessage);
                cursor.moveToNext();
            }
            if(!isBefore){
                Collections.reverse(publishMessages);
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(null != cursor && !cursor.isClosed()){
                cursor.close();
            }
        }
        return publishMessages;
    }

    /**
     * Deletes the row matching both ids; no match changes nothing, and database errors are not
     * caught here, so they reach the caller.
     */
    public static void deleteMessage(String channelId, String sequenceId){
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.delete("ChannelMessageStore", "channelId = ? and sequenceId = ?", new String[]{channelId, sequenceId});
    }

    /**
     * Returns the first matching row, or null when there is none or the query throws.
     */
    public static PublishMessage getPublishMessage(String channelId, String sequenceId){
        PublishMessage publishMessage = null;
        Cursor cursor = null;
        try{
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            cursor = db.query("ChannelMessageStore", null, "channelId = ? and sequenceId = ?", new String[]{channelId, sequenceId}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                publishMessage = cursor2Bean(cursor);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(null != cursor && !cursor.isClosed()){
                cursor.close();
            }
        }

        return publishMessage;
    }

    /**
     * Orders the channel's rows, deleted ones included, on updateTimestamp and takes one: the
     * largest when desc is true, the smallest otherwise. For stored values 100, 300 and 200 that
     * gives 300 or 100. An empty channelId, no rows or a logged failure give 0.
     */
    public static long getChannelUpdateTime(String channelId, boolean desc){
        long updateTimestamp = 0;
        if(TextUtils.isEmpty(channelId)){
            return updateTimestamp;
        }
        Cursor cursor = null;
        String order = desc ? "updateTimestamp desc" : "updateTimestamp asc";
        try{
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            cursor = db.query("ChannelMessageStore", new String[]{"updateTimestamp"},"channelId = ?",new String[]{channelId}, null, null, order ,"1");
            if(null != cursor && cursor.getCount() > 0){
                cursor.moveToFirst();
                updateTimestamp = cursor.getLong(cursor.getColumnIndex("updateTimestamp"));
            }
        }catch (Exception e){
            LogUtil.e(TAG,e.getMessage());
        }finally {
            if(null != cursor && !cursor.isClosed()){
                cursor.close();
            }
        }
        return updateTimestamp;
    }

    /**
     * Null is ignored; otherwise the message takes the same upsert path as a batch.
     */
    public static void insert(PublishMessage publishMessage){
        if (publishMessage == null){
            return;
        }
        List<PublishMessage> publishMessageList = new ArrayList<>();
        publishMessageList.add(publishMessage);
        bulkInsert(publishMessageList);
    }

    /**
     * One transaction covers the batch, and setTransactionSuccessful runs only if no message
     * throws. On a failure the error is logged and endTransaction rolls back every row written so
     * far. Null entries are skipped.
     */
    public static void bulkInsert(List<PublishMessage> publishMessages){
        if(publishMessages == null || publishMessages.size() == 0){
            return;
        }
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();

        try{
            for (PublishMessage message: publishMessages){
                if(message == null){
                    continue;
                }
                // The update below matches on sequenceId alone, so a stored row with that
                // sequenceId is overwritten whichever channel it is in.
                ContentValues values = getContentValues(message);
                // update the existing row first, insert only when none matched
                int result = db.update("ChannelMessageStore", values, "sequenceId = ?" , new String[]{message.getSequenceId()});
                if(result <= 0){
                    // CONFLICT_REPLACE makes the insert replace, rather than fail on, a row that
                    // clashes with any uniqueness constraint of the table.
                    db.insertWithOnConflict("ChannelMessageStore", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        }catch (Exception e){
            LogUtil.e(TAG,e.getMessage());
        }finally {
            db.endTransaction();
        }
    }
}
