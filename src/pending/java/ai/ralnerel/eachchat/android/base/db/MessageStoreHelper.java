/*
 * Stores chat messages in the MessageStore table of the database that StoreManager's singleton
 * returns, and reads them back. All methods are static, and the class keeps no state of its own
 * besides a log tag. Writes go through getContentValues, which flattens a Message into columns,
 * and reads come back through cursor2Msg, so the two must agree on column names and on the
 * timestamp being kept as a string. Rows are matched by message id on write, and reads are scoped
 * by group id or team id, many of them leaving out rows with status 1000. bulkInsert wraps a whole
 * batch in one transaction and may flag a group as mentioned through GroupStoreHelper.
 */
package ai.ralnerel.eachchat.android.base.db;

import ai.ralnerel.eachchat.android.base.bean.TextMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.store.StoreManager;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.store.helper.user.UserStoreHelper;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.search.bean.SearchGroupMessageBean;
import ai.ralnerel.eachchat.android.search.bean.SearchMessageBean;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class MessageStoreHelper {
    /**
     * Log tag, used only by bulkInsert when a batch fails.
     */
    private static final String TAG = "MessageStoreHelper";

    /**
     * Maps a Message to MessageStore columns. The timestamp is written as a decimal string.
     * file_local_path is added only when non-empty, so an update never clears a path already
     * stored.
     */
    private static ContentValues getContentValues(Message message) {
        ContentValues cv = new ContentValues();
        cv.put("message_id", message.getMsgId());
        cv.put("time_line_id", message.getTimelineId());
        cv.put("message_type", message.getMsgContentType());
        cv.put("message_direction", message.getDirection());
        cv.put("message_status", message.getStatus());
        cv.put("message_from_id", message.getFromId());
        // Content is stored as Gson JSON text. cursor2Msg hands this text back to
        // Message.getMsgContent, and search matches its LIKE pattern against it.
        cv.put("message_content", new Gson().toJson(message.getContent()));
        cv.put("group_id", message.getGroupId());
        cv.put("message_timestamp", String.valueOf(message.getTimestamp()));
        cv.put("sequence_id", message.getSequenceId());
        // The message's user id is written to message_to_id, the column that updateGroupId later
        // matches on.
        cv.put("message_to_id", message.getUserId());
        cv.put("secret_id", message.getSecretId());
        cv.put("team_id", message.getTeamId());
        if (!TextUtils.isEmpty(message.getFileLocalPath())) {
            cv.put("file_local_path", message.getFileLocalPath());
        }
        return cv;
    }


    /**
     * Rows are keyed by message id, so a message without one is dropped. An update is tried first,
     * and an insert runs only when no row matched.
     */
    public static void insertOrUpdate(Message message) {
        if (TextUtils.isEmpty(message.getMsgId())) {
            return;
        }
        ContentValues cv = getContentValues(message);
        // update returns the number of rows changed, so a result of zero means no row has this
        // message id yet.
        int result = StoreManager.getInstance().getDb().update("MessageStore", cv, "message_id = ?", new String[]{message.getMsgId()});

        if (result <= 0) {
            StoreManager.getInstance().getDb().insert("MessageStore", null, cv);
        }
    }

    /**
     * Sets the status and team id on the row with this message id. When no row matches, a row
     * holding only the id, status and team id is inserted, so a status can be recorded before the
     * message itself. A later insertOrUpdate then fills in the other columns, because it also
     * matches on message_id.
     */
    public static void updateMessageStatus(int teamId, String msgId, int status) {
        ContentValues cv = new ContentValues();
        cv.put("message_status", status);
        cv.put("team_id", teamId);
        int result = StoreManager.getInstance().getDb().update("MessageStore", cv, "message_id = ?", new String[]{msgId});
        if (result <= 0) {
            // message_id is added only for the insert, since the update already matched on it
            // through the where clause.
            cv.put("message_id", msgId);
            StoreManager.getInstance().getDb().insert("MessageStore", null, cv);
        }
    }

    /**
     * group_id is added only when non-empty, so a status update never blanks the stored group.
     */
    public static void updateMessageStatus(String groupId, String msgId, int status) {
        ContentValues cv = new ContentValues();
        cv.put("message_status", status);
        if (!TextUtils.isEmpty(groupId)) {
            cv.put("group_id", groupId);
        }
        int result = StoreManager.getInstance().getDb().update("MessageStore", cv, "message_id = ?", new String[]{msgId});
        // With no matching row, the same placeholder insert as in the team variant runs, carrying
        // group_id only when one was given.
        if (result <= 0) {
            cv.put("message_id", msgId);
            StoreManager.getInstance().getDb().insert("MessageStore", null, cv);
        }
    }

    /**
     * Moves every row of the team with status 1 to status 2. Rows in any other status are left as
     * they are.
     */
    public static void updateSendingMessageStatusFail(int teamId) {
        ContentValues cv = new ContentValues();
        cv.put("message_status", 2);
        // The team id is bound as a string. When the team has no rows in status 1, the update
        // changes nothing.
        StoreManager.getInstance().getDb().update("MessageStore", cv, "team_id = ? and message_status == 1", new String[]{ String.valueOf(teamId)});
    }

    /**
     * Moves rows of this group from status 1 to status 2. An empty group id does nothing.
     */
    public static void updateSendingMessageStatusFail(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("message_status", 2);
        StoreManager.getInstance().getDb().update("MessageStore", cv, "group_id = ? and message_status == 1", new String[]{groupId});
    }

    /**
     * Assigns groupId to every row addressed to userId, within either the secret rows (secret_id
     * not null) or the plain ones, as isSecret selects. The IS clause is built into the SQL text
     * rather than bound, and only the two fixed strings can appear in it.
     */
    public static void updateGroupId(String groupId, String userId, boolean isSecret) {
        ContentValues cv = new ContentValues();
        cv.put("group_id", groupId);
        StoreManager.getInstance().getDb().update("MessageStore", cv, "message_to_id = ? AND secret_id IS " + (isSecret ? "NOT NULL" : "NULL"), new String[]{userId});
    }

    /**
     * get last message
     */
    public static Message getLastMessageContainDelete(String groupId) {
        Message message = null;
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        Cursor cursor = null;
        try {
            // Orders by sequence id and keeps rows of any status, unlike getLastMessage, which
            // orders by timestamp and skips status 1000. The limit of 1 keeps only the top row.
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? ", new String[]{groupId},
                    null, null, "sequence_id DESC", String.valueOf(1));
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                message = cursor2Msg(cursor);
            }
        } catch (Exception e) {
            // Errors are printed and null is returned, the same result as for a group that has no
            // rows.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return message;
    }

    /**
     * get last message
     */
    public static Message getLastMessage(String groupId) {
        Message message = null;
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        Cursor cursor = null;
        try {
            // Picks the row with the largest message_timestamp among those not in status 1000, or
            // returns null when the group has none.
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? and message_status != ?",
                    new String[]{groupId, String.valueOf(1000)}, null, null, "message_timestamp DESC", String.valueOf(1));
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                message = cursor2Msg(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return message;
    }

    /**
     * get the biggest sequence id.<br/>
     */
    public static long getMaxSeqId(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return 0;
        }
        Cursor cursor = null;
        long sequenceId = 0;
        try {
            // Only sequence_id is selected. An empty group id, a group with no rows and a failed
            // query all return 0.
            cursor = StoreManager.getInstance().getDb().query("MessageStore", new String[]{"sequence_id"}, "group_id=?", new String[]{groupId},
                    null, null, "sequence_id DESC", String.valueOf(1));
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                sequenceId = cursor.getLong(cursor.getColumnIndex("sequence_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return sequenceId;
    }

    /**
     * Get the largest sequence ID by user ID
     *
     * @param groupId group id
     * @param userId  user's id
     * @return the largest sequence ID
     */
    public static long getMaxSeqIdByUserId(String groupId, String userId) {
        if (TextUtils.isEmpty(groupId)) {
            return 0;
        }
        Cursor cursor = null;
        long sequenceId = 0;
        try {
            // Narrows getMaxSeqId to rows sent by userId, matched on message_from_id. Status is
            // not filtered here.
            cursor = StoreManager.getInstance().getDb().query("MessageStore", new String[]{"sequence_id"},
                    "group_id=? and message_from_id=?",
                    new String[]{groupId, userId}, null, null, "sequence_id DESC", String.valueOf(1));
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                sequenceId = cursor.getLong(cursor.getColumnIndex("sequence_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return sequenceId;
    }

    /**
     * get messages after the special message
     *
     * @param groupId  group id
     * @param limit    limit count
     * @param targetId start position
     */
    public static List<ChatBean> getMessagesByMsgId(String groupId, int limit, String targetId) {
        // With no pivot id, this falls back to the newest limit messages of the group, already
        // ordered oldest first.
        if (TextUtils.isEmpty(targetId)) {
            return getMessages(groupId, limit);
        }
        // The pivot is looked up by id alone, in any group. An unknown id returns null rather than
        // an empty list.
        Message targetMessage = getMessage(targetId);
        if (null == targetMessage) {
            return null;
        }
        List<ChatBean> messages = new ArrayList<>();
        Cursor cursor = null;
        try {
            // First pass: up to limit rows at or after the pivot's timestamp, oldest first. The
            // pivot itself is included when it belongs to this group and is not in status 1000.
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? and message_timestamp >= ? and message_status != ?",
                    new String[]{groupId, String.valueOf(targetMessage.getTimestamp()), String.valueOf(1000)}, null, null, "message_timestamp asc", String.valueOf(limit));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Message msg = cursor2Msg(cursor);
                ChatBean bean = new ChatBean();
                bean.setMessage(msg);
                messages.add(bean);
                cursor.moveToNext();
            }
            // When fewer than limit rows sit at or after the pivot, the gap is filled from rows
            // just before it. For example, with limit 20 and 5 rows from the pivot on, 15 earlier
            // rows are read newest first. Each one is inserted at index 0, so the final list stays
            // oldest first.
            if (messages.size() < limit) {
                int newlimit = limit - messages.size();
                // The first cursor is closed before the variable is reused, because the finally
                // block only sees the second one.
                cursor.close();
                cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? and message_timestamp < ? and message_status != ?",
                        new String[]{groupId, String.valueOf(targetMessage.getTimestamp()), String.valueOf(1000)}, null, null, "message_timestamp desc",
                        String.valueOf(newlimit));
                List<ChatBean> temps = new ArrayList<>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Message msg = cursor2Msg(cursor);
                    ChatBean bean = new ChatBean();
                    bean.setMessage(msg);
                    temps.add(0, bean);
                    cursor.moveToNext();
                }
                // Prepending keeps the order continuous, because the earlier block ends just
                // before the pivot's timestamp, which is where the first block starts.
                messages.addAll(0, temps);
            }
        } catch (Exception e) {
            // On an error, the rows read before it are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * Same windowing as getMessagesByMsgId, scoped by team. A seqId of 0 means no pivot: the
     * newest messages are returned. The pivot row is found by sequence id alone.
     */
    public static List<ChatBean> getMessagesBySeqId(int teamId, int limit, long seqId) {
        if (0 == seqId) {
            return getMessages(teamId, limit);
        }
        Message targetMessage = getMessageBySeqId(seqId);
        if (null == targetMessage) {
            return null;
        }
        List<ChatBean> messages = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Rows are matched by team id rather than by group, so the window spans all of the
            // team's rows around the pivot's timestamp.
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "team_id =? and message_timestamp >= ? and message_status != ?",
                    new String[]{String.valueOf(teamId), String.valueOf(targetMessage.getTimestamp()), String.valueOf(1000)}, null, null, "message_timestamp asc", String.valueOf(limit));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Message msg = cursor2Msg(cursor);
                ChatBean bean = new ChatBean();
                bean.setMessage(msg);
                messages.add(bean);
                cursor.moveToNext();
            }
            // Backfill works as in getMessagesByMsgId: the shortfall is read newest first from
            // before the pivot and then put in front.
            if (messages.size() < limit) {
                int newlimit = limit - messages.size();
                cursor.close();
                cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "team_id =? and message_timestamp < ? and message_status != ?",
                        new String[]{String.valueOf(teamId), String.valueOf(targetMessage.getTimestamp()), String.valueOf(1000)}, null, null, "message_timestamp desc",
                        String.valueOf(newlimit));
                List<ChatBean> temps = new ArrayList<>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Message msg = cursor2Msg(cursor);
                    ChatBean bean = new ChatBean();
                    bean.setMessage(msg);
                    temps.add(0, bean);
                    cursor.moveToNext();
                }
                messages.addAll(0, temps);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * Same windowing as getMessagesByMsgId, pivoting on the row with this sequence id. A seqId of
     * 0 returns the newest messages.
     */
    public static List<ChatBean> getMessagesBySeqId(String groupId, int limit, long seqId) {
        if (0 == seqId) {
            return getMessages(groupId, limit);
        }
        // An unknown sequence id returns null. A row found in another group still supplies the
        // timestamp for this group's window.
        Message targetMessage = getMessageBySeqId(seqId);
        if (null == targetMessage) {
            return null;
        }
        List<ChatBean> messages = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? and message_timestamp >= ? and message_status != ?",
                    new String[]{groupId, String.valueOf(targetMessage.getTimestamp()), String.valueOf(1000)}, null, null, "message_timestamp asc", String.valueOf(limit));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Message msg = cursor2Msg(cursor);
                ChatBean bean = new ChatBean();
                bean.setMessage(msg);
                messages.add(bean);
                cursor.moveToNext();
            }
            // For example, with limit 10 and 10 rows already read from the pivot on, no backfill
            // query runs.
            if (messages.size() < limit) {
                int newlimit = limit - messages.size();
                cursor.close();
                cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? and message_timestamp < ? and message_status != ?",
                        new String[]{groupId, String.valueOf(targetMessage.getTimestamp()), String.valueOf(1000)}, null, null, "message_timestamp desc",
                        String.valueOf(newlimit));
                List<ChatBean> temps = new ArrayList<>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Message msg = cursor2Msg(cursor);
                    ChatBean bean = new ChatBean();
                    bean.setMessage(msg);
                    temps.add(0, bean);
                    cursor.moveToNext();
                }
                messages.addAll(0, temps);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * Looks the sequence id up across all groups and teams.
     */
    public static boolean isExist(long seqId) {
        Cursor cursor = null;
        boolean hasExist = false;
        try {
            // Selects only sequence_id, and any matching row makes the result true. A failed query
            // leaves it false.
            cursor = StoreManager.getInstance().getDb().query("MessageStore", new String[]{"sequence_id"}, "sequence_id=?", new String[]{String.valueOf(seqId)},
                    null, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                hasExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return hasExist;
    }

    /**
     * Returns the row with this message id, whatever its group or status, or null when there is
     * none or the query fails. When several rows share the id, the first one the cursor yields is
     * used.
     */
    public static Message getMessage(String messageId) {
        Message message = null;
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "message_id=?", new String[]{messageId},
                    null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                message = cursor2Msg(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return message;
    }

    /**
     * Returns the first row with this sequence id across all groups and teams, in any status, or
     * null when there is none or the query fails.
     */
    public static Message getMessageBySeqId(long seqId) {
        Message message = null;
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "sequence_id=?", new String[]{String.valueOf(seqId)},
                    null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                message = cursor2Msg(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return message;
    }

    /**
     * get team chat messages
     *
     * @param teamId      team id
     * @param maxMsgCount the number of message needs to load from local db
     */
    public static List<ChatBean> getMessages(int teamId, int maxMsgCount) {
        List<ChatBean> messages = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Reads the newest maxMsgCount rows of the team by timestamp, skipping status 1000. No
            // check is made on the team id.
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "team_id=? and message_status != ?",
                    new String[]{String.valueOf(teamId), String.valueOf(1000)}, null, null, "message_timestamp desc", String.valueOf(maxMsgCount));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Message message = cursor2Msg(cursor);
                ChatBean bean = new ChatBean();
                bean.setMessage(message);
                // Each row is put at the front, so the newest-first cursor yields an oldest-first
                // list. For maxMsgCount 3 over timestamps 10, 20, 30 and 40, the cursor gives 40,
                // 30, 20, and the list ends as 20, 30, 40.
                messages.add(0, bean);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * load messages for the special channel.<br/>
     */
    public static List<ChatBean> getMessages(String groupId, int maxMsgCount) {
        List<ChatBean> messages = new ArrayList<>();
        // An empty group id gives an empty list, not null, and no query runs.
        if (TextUtils.isEmpty(groupId)) {
            return messages;
        }
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? and message_status != ?",
                    new String[]{groupId, String.valueOf(1000)}, null, null, "message_timestamp desc", String.valueOf(maxMsgCount));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Message message = cursor2Msg(cursor);
                ChatBean bean = new ChatBean();
                bean.setMessage(message);
                messages.add(0, bean);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * convert cursor to message
     */
    private static Message cursor2Msg(android.database.Cursor cursor) {
        // Reads only the cursor's current row and does not move the cursor, so callers must
        // position it first and advance it afterwards. Because the parameter has the platform
        // Cursor type, the SQLCipher cursors used in this class can be passed in.
        Message message = new Message();
        message.setMsgId(cursor.getString(cursor.getColumnIndex("message_id")));
        message.setTimelineId(cursor.getString(cursor.getColumnIndex("time_line_id")));
        message.setMsgContentType(cursor.getInt(cursor.getColumnIndex("message_type")));
        message.setDirection(cursor.getInt(cursor.getColumnIndex("message_direction")));
        message.setStatus(cursor.getInt(cursor.getColumnIndex("message_status")));
        // The stored JSON text is passed to Message.getMsgContent, and its result becomes the
        // message content.
        message.setContent(message.getMsgContent(cursor.getString(cursor.getColumnIndex("message_content"))));
        message.setFromId(cursor.getString(cursor.getColumnIndex("message_from_id")));
        message.setGroupId(cursor.getString(cursor.getColumnIndex("group_id")));
        // Timestamps are stored as strings by getContentValues and parsed back here.
        String timestamp = cursor.getString(cursor.getColumnIndex("message_timestamp"));
        // A null or empty timestamp column reads as 0.
        message.setTimestamp(TextUtils.isEmpty(timestamp) ? 0 : Long.valueOf(timestamp));
        message.setSequenceId(cursor.getLong(cursor.getColumnIndex("sequence_id")));
        // This may be null, because getContentValues writes file_local_path only when it is set.
        message.setFileLocalPath(cursor.getString(cursor.getColumnIndex("file_local_path")));
        message.setSecretId(cursor.getString(cursor.getColumnIndex("secret_id")));
        message.setTeamId(cursor.getInt(cursor.getColumnIndex("team_id")));
        return message;
    }


    /**
     * Stores a batch in one transaction, so a thrown exception rolls back every row of the batch.
     * Rows with an empty message id are skipped. The incoming status is always replaced: a row
     * already stored with status 1000 keeps 1000, and every other row is written with status 0.
     */
    public static void bulkInsert(final List<Message> messageList, boolean isHistory) {
        if (messageList == null || messageList.size() == 0) {
            return;
        }
        // Returns at once for a null or empty list. Otherwise all writes of the batch run between
        // beginTransaction and endTransaction on this handle.
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try {
            for (Message message : messageList) {
                if (TextUtils.isEmpty(message.getMsgId())) {
                    continue;
                }
                Message msg = getMessage(message.getMsgId());
                if (msg != null && msg.getStatus() == 1000) {
                    message.setStatus(1000);
                } else {
                    message.setStatus(0);
                }
                // Update by message id first; insert only when no existing row matched, so a
                // message seen twice stays one row.
                int result = db.updateWithOnConflict("MessageStore", getContentValues(message), "message_id = ?", new String[]{message.getMsgId()}, SQLiteDatabase.CONFLICT_REPLACE);
                if (result <= 0) {
                    // With CONFLICT_REPLACE, an insert that collides with a unique constraint
                    // replaces the colliding row instead of failing.
                    db.insertWithOnConflict("MessageStore", "message_id", getContentValues(message), SQLiteDatabase.CONFLICT_REPLACE);
                }
                // Content is reassigned from message.getMsgContent(), which the mention check
                // below then casts.
                message.setContent(message.getMsgContent());
                // flag the group when someone else mentions the current user or everyone
                if (isHistory && !TextUtils.equals(message.getFromId(), UserCache.getUserId())
                        && message.getMsgContentType() == 101) {
                    // Type 101 content is cast to TextMsgContent here, so any other content class
                    // stored under 101 would throw and roll back the batch.
                    TextMsgContent textMsgContent = (TextMsgContent) message.getMsgContent();
                    if (TextUtils.equals(textMsgContent.getType(), "mention")
                            && (textMsgContent.isAll() || textMsgContent.getMentions().contains(UserCache.getUserId()))) {
                        // The flag is set once for each matching message, so several mentions in
                        // one batch write the same value again.
                        GroupStoreHelper.updateMentionFlag(message.getGroupId(), true);
                    }
                }
            }
            // Reached only when every row succeeded. Without this call, endTransaction rolls the
            // whole batch back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is logged and not rethrown, so the caller gets no signal that the
            // batch was rolled back.
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Search in history messages.<br/>
     *
     * @param key key string
     */
    public static List<IDisplayBean> search(String key, String lastSeqId, int limit, String groupId, boolean isAll) {
        // An empty key returns null. Otherwise the result is a list, which is empty on no match or
        // on error.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // showGroup is true when no group id is passed, which widens the search to every group and
        // switches on the grouped query.
        boolean showGroup = TextUtils.isEmpty(groupId);
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        Cursor cursor = null;
        // When no groupId is given, results are grouped with one row per group plus its match
        // count in column c. The other columns of each grouped row come from one matching row that
        // SQLite picks.
        StringBuilder sql = new StringBuilder("SELECT * ");
        if (showGroup) {
            sql.append(", count(*) c ");
        }
        sql.append("FROM MessageStore WHERE group_id is NOT NULL AND ");
        // A non-empty lastSeqId keeps only rows with a larger sequence id, which lets the search
        // continue after a sequence id already seen.
        boolean hasAfter = !TextUtils.isEmpty(lastSeqId);
        if (hasAfter) {
            sql.append(" sequence_id > ? AND ");
        }
        if (!showGroup) {
            sql.append(" group_id = ? AND ");
        }
        // Only type 101 messages with no secret id, a status other than 1000 and a non-null group
        // id are searched.
        sql.append("message_type = 101 AND secret_id is NULL AND message_status != 1000 AND message_content like ? ");
        // Matches the key anywhere after a "text":" key in the stored JSON. For key abc the
        // pattern is %"text":"%abc%"%.
        String pattern = "%\"text\":\"%" + key + "%\"%";
        if (showGroup) {
            sql.append("GROUP BY group_id ");
        }
        // limit is appended to the SQL text as a number rather than bound as an argument.
        sql.append(" LIMIT ").append(limit);
        List<IDisplayBean> messages = new ArrayList<>();
        try {
            // Bind arguments must follow the order in which the placeholders were appended:
            // lastSeqId, then groupId, then the pattern.
            if (hasAfter) {
                if (showGroup) {
                    cursor = db.rawQuery(sql.toString(), new String[]{lastSeqId, pattern});
                } else {
                    // For lastSeqId 50 in group g, the arguments are 50, then g, then the pattern.
                    cursor = db.rawQuery(sql.toString(), new String[]{lastSeqId, groupId, pattern});
                }
            } else {
                if (showGroup) {
                    cursor = db.rawQuery(sql.toString(), new String[]{pattern});
                } else {
                    cursor = db.rawQuery(sql.toString(), new String[]{groupId, pattern});
                }
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Message message = cursor2Msg(cursor);
                // isAll picks the result type. It is either one SearchGroupMessageBean per row,
                // filled from GroupStoreHelper, or one SearchMessageBean per row, filled from
                // UserStoreHelper.
                if (isAll) {
                    SearchGroupMessageBean searchGroupMessageBean = new SearchGroupMessageBean();
                    searchGroupMessageBean.setGroupId(message.getGroupId());
                    searchGroupMessageBean.setMessageContent(message.getDisplayContent());
                    searchGroupMessageBean.setSeqId(message.getSequenceId());
                    Group group = GroupStoreHelper.getGroup(message.getGroupId());
                    // The group name and avatar are copied only when the group is stored and has a
                    // non-empty name.
                    if (group != null && !TextUtils.isEmpty(group.getGroupName())) {
                        searchGroupMessageBean.setGroupName(group.getGroupName());
                        searchGroupMessageBean.setAvatar(group.getGroupAvatar());
                    }
                    // Column c exists only in the grouped query, so it is read only when showGroup
                    // is true.
                    if (showGroup) {
                        searchGroupMessageBean.setCount(cursor.getInt(cursor.getColumnIndex("c")));
                    }
                    messages.add(searchGroupMessageBean);
                } else {
                    SearchMessageBean searchMessageBean = new SearchMessageBean(message);
                    User user = UserStoreHelper.getUser(searchMessageBean.fromId);
                    // The sender's name and avatar are filled in only when the sender is found in
                    // the user store.
                    if (user != null) {
                        searchMessageBean.senderName = user.getName();
                        searchMessageBean.senderAvatar = user.getAvatarOUrl();
                    }
                    messages.add(searchMessageBean);
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * An empty group id returns false without touching the table.
     */
    public static boolean removeByGroupId(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return false;
        }
        // delete returns the number of rows removed, so any delete that completes yields true,
        // even one that removed zero rows.
        return StoreManager.getInstance().getDb().delete("MessageStore", "group_id = ?", new String[]{groupId}) >= 0;
    }

    public static boolean removeByTeamId(int teamId) {
        // Deletes every row of the team and returns true whenever the delete call returns,
        // including when no row matched.
        return StoreManager.getInstance().getDb().delete("MessageStore", "team_id = ?", new String[]{String.valueOf(teamId)}) >= 0;
    }

    /**
     * Deletes every row of MessageStore.
     */
    public static void clearAll() {
        StoreManager.getInstance().getDb().delete("MessageStore", null, null);
    }

    /**
     * Rows newer than seqId by sequence id, skipping status 1000, oldest first by timestamp. An
     * empty group id returns an empty list.
     */
    public static List<Message> loadMoreMessage(String groupId, long seqId, int limit) {
        List<Message> messages = new ArrayList<>();
        if (TextUtils.isEmpty(groupId)) {
            return messages;
        }
        Cursor cursor = null;
        try {
            // The cut is by sequence id, but the order and the limit follow the timestamp. For
            // example, with limit 20 this returns the 20 rows with the earliest timestamps among
            // those with a sequence id above seqId.
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? AND sequence_id > ? AND message_status != ?",
                    new String[]{groupId, String.valueOf(seqId), String.valueOf(1000)}, null, null, "message_timestamp asc", String.valueOf(limit));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                messages.add(cursor2Msg(cursor));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * Team variant of loadMoreMessage: rows after seqId, oldest first, at most limit.
     */
    public static List<Message> loadMoreMessage(int teamId, long seqId, int limit) {
        // Unlike the group variant, there is no empty-id check, and the team id is bound as a
        // string.
        List<Message> messages = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "team_id =? AND sequence_id > ? AND message_status != ?",
                    new String[]{String.valueOf(teamId), String.valueOf(seqId), String.valueOf(1000)}, null, null, "message_timestamp asc", String.valueOf(limit));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                messages.add(cursor2Msg(cursor));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * Rows before seqId, newest first by timestamp. Unlike getMessages, the list is not reversed.
     */
    public static List<Message> loadHistoryMessage(String groupId, long seqId, int limit, boolean isSecret) {
        List<Message> messages = new ArrayList<>();
        if (TextUtils.isEmpty(groupId)) {
            return messages;
        }
        Cursor cursor = null;
        try {
            // isSecret selects either the rows with a secret id or those without one. For seqId
            // 100 and limit 20, rows with a sequence id below 100 are taken, and the 20 with the
            // latest timestamps are kept.
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null,
                    "group_id=? AND sequence_id < ? AND message_status != ? AND secret_id IS " + (isSecret ? "NOT NULL" : "NULL"),
                    new String[]{groupId, String.valueOf(seqId), String.valueOf(1000)}, null, null, "message_timestamp desc", String.valueOf(limit));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                messages.add(cursor2Msg(cursor));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * Team counterpart of the group method above: rows of the team with a sequence id below seqId,
     * in the secret or plain set that isSecret selects, skipping status 1000, newest first, at
     * most limit.
     */
    public static List<Message> loadHistoryMessage(int teamId, long seqId, int limit, boolean isSecret) {
        List<Message> messages = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null,
                    "team_id =? AND sequence_id < ? AND message_status != ? AND secret_id IS " + (isSecret ? "NOT NULL" : "NULL"),
                    new String[]{String.valueOf(teamId), String.valueOf(seqId), String.valueOf(1000)}, null, null, "message_timestamp desc", String.valueOf(limit));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                messages.add(cursor2Msg(cursor));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return messages;
    }
}
