/*
 * Persists chat messages in the MessageStore table of the database from StoreManager and reads
 * them back as Message objects or MessageItem models. Writes go through toContentValues and are
 * upserts: an update keyed on message_id, then an insert if no row matched. Reads build a
 * selection, run it, and turn every row into a Message with cursorToMessage. Status 1000 marks
 * rows that timeline reads, last-message lookups and search skip; saveMessages keeps that status
 * when a message is saved again. The same reads and writes come in two sets, one keyed by group_id
 * and one keyed by team_id.
 */
package app.chat.store;

import app.contacts.store.UserStoreHelper;

import ai.ralnerel.eachchat.android.base.bean.TextMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.search.bean.SearchGroupMessageBean;
import ai.ralnerel.eachchat.android.search.bean.SearchMessageBean;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import app.chat.group.item.MessageItem;
import app.store.StoreManager;
import ai.ralnerel.eachchat.android.base.db.UserCache;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Stateless helper: every method is static and gets the database from StoreManager on each call,
 * so callers need no setup beyond an open store.
 */
public class MessageStoreHelper {

    // convert a message to content values
    public static ContentValues toContentValues(Message imMessage) {
        // Maps a Message onto MessageStore columns; cursorToMessage reads the same columns back,
        // so a column added here must also be read there.
        ContentValues values = new ContentValues();
        values.put("message_id", imMessage.getMsgId()); //message id
        values.put("time_line_id", imMessage.getTimelineId()); //timeline id
        values.put("message_type", imMessage.getMsgContentType()); //message type
        values.put("message_direction", imMessage.getDirection());//message direction
        values.put("message_status", imMessage.getStatus());//message status
        values.put("message_from_id", imMessage.getFromId()); //user id
        // Content is stored as Gson JSON; cursorToMessage passes this string to getMsgContent to
        // rebuild it, and searchMessages matches against the same JSON text.
        String contentJson = new Gson().toJson(imMessage.getContent());
        values.put("message_content", contentJson);
        values.put("group_id", imMessage.getGroupId()); //group id
        // The timestamp is written as a decimal string, and cursorToMessage parses it back with
        // Long.valueOf.
        values.put("message_timestamp", String.valueOf(imMessage.getTimestamp()));
        values.put("sequence_id", imMessage.getSequenceId());//sequence id
        values.put("message_to_id", imMessage.getUserId());//user id
        values.put("secret_id", imMessage.getSecretId());
        values.put("team_id",imMessage.getTeamId());
        // The local path is only put when non-empty, so an upsert of a message without a path
        // leaves a path already stored for that row untouched.
        if (!TextUtils.isEmpty(imMessage.getFileLocalPath()))
            values.put("file_local_path", imMessage.getFileLocalPath());//file local path
        return values;
    }

    public static void upsertMessage(Message imMessage) {
        // Without an id there is no key to update by, so the message is dropped rather than
        // inserted as a keyless row.
        if (TextUtils.isEmpty(imMessage.getMsgId())) return;
        ContentValues values = toContentValues(imMessage);
        // update returns the number of rows changed; 0 means the id is not stored yet, and the
        // insert below adds it.
        int count = StoreManager.getInstance().getDb().update("MessageStore", values, "message_id = ?",
                new String[]{imMessage.getMsgId()});
        if (count <= 0) {
            StoreManager.getInstance().getDb().insert("MessageStore", null, values);
        }
    }

    /**
     * Sets one message's status; if the id is not stored, it inserts a sparse row holding only
     * status, id and group id.
     */
    public static void updateMessageStatus(String groupId, String msgId, int status) {
        ContentValues values = new ContentValues();
        values.put("message_status", status);
        // An empty groupId is left out of the values so the update does not overwrite the group of
        // an existing row.
        if (!TextUtils.isEmpty(groupId)) {
            values.put("group_id", groupId);
        }
        values.put("message_id", msgId);
        int count = StoreManager.getInstance().getDb().update("MessageStore", values, "message_id = ?", new String[]{msgId});
        if (count <= 0) {
            StoreManager.getInstance().getDb().insert("MessageStore", null, values);
        }
    }

    /**
     * Turns every status-1 row of the group into status 2; an empty groupId does nothing, so no
     * rows outside a group are touched.
     */
    public static void markSendingAsFailed(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("message_status", 2);
        StoreManager.getInstance().getDb().update("MessageStore", values, "group_id = ? and message_status == 1", new String[]{groupId});

    }

    /**
     * Moves messages addressed to userId into realGroupId, either only rows with a secret_id or
     * only rows without one.
     */
    public static void updateGroupIdByUser(String realGroupId, String userId, boolean isEncryption) {
        ContentValues values = new ContentValues();
        values.put("group_id", realGroupId);

        // Example: isEncryption false gives "message_to_id = ? AND secret_id IS NULL", so rows
        // with a secret_id keep their group.
        StoreManager.getInstance().getDb().update("MessageStore", values, "message_to_id = ? AND secret_id IS " + (isEncryption ? "NOT NULL" : "NULL"),
                new String[]{userId});
    }

    /**
     * Newest message of the group by sequence_id, whatever its status; null for an empty id, no
     * rows, or a failed query.
     */
    public static Message getLatestMessage(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }

        Cursor cursor = null;
        Message message = null;
        try {
            // The limit of 1 with sequence_id DESC reads only the highest sequence in the group.
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? ", new String[]{groupId}, null, null,
                    "sequence_id DESC", String.valueOf(1));
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                message = cursorToMessage(cursor);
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
     * Unlike getLatestMessage, this orders by message_timestamp and skips status-1000 rows, so the
     * two can return different messages.
     */
    public static Message getLastMessageInGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }

        Cursor cursor = null;
        Message message = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? and message_status != ?", new String[]{groupId, String.valueOf(1000)}, null, null,
                    "message_timestamp DESC", String.valueOf(1));
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                message = cursorToMessage(cursor);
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
     * Highest sequence_id stored for the group, or 0 when the id is empty, the group has no rows,
     * or the query fails.
     */
    public static long getLatestSequenceId(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return 0;
        }

        Cursor cursor = null;
        long result = 0;
        try {
            cursor = StoreManager.getInstance().getDb().query("MessageStore", new String[]{"sequence_id"}, "group_id=?",
                    new String[]{groupId}, null, null, "sequence_id DESC", String.valueOf(1));
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getLong(cursor.getColumnIndex("sequence_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Same as getLatestSequenceId but only counts messages whose message_from_id is userId; 0 when
     * none match.
     */
    public static long getLatestSequenceIdFromUser(String groupId, String userId) {
        if (TextUtils.isEmpty(groupId)) {
            return 0;
        }

        Cursor cursor = null;
        long result = 0;
        try {
            cursor = StoreManager.getInstance().getDb().query("MessageStore", new String[]{"sequence_id"}, "group_id=? and message_from_id=?", new String[]{groupId, userId}, null, null
                    , "sequence_id DESC", String.valueOf(1));
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getLong(cursor.getColumnIndex("sequence_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * sequenceId is 0: returns the most recent limit message models.
     * Otherwise returns up to limit message models from the message with sequenceId on,
     * filled up with earlier messages if there are not enough later ones.
     */
    public static List<MessageItem> getMessageModelsAroundSeq(String groupId, int limit, long sequenceId) {
        // A sequence of 0 means no anchor, so the newest limit messages are returned instead.
        if (sequenceId == 0) {
            return getRecentMessageModels(groupId, limit);
        }

        // The anchor is looked up by sequence_id alone; only its timestamp is used below, as the
        // split point between later and earlier messages.
        Message imMessage = getMessageBySeqId(sequenceId);
        if (imMessage == null) {
            return null;
        }

        Cursor cursor = null;
        List<MessageItem> models = new ArrayList<>();
        try {
            // First pass: the anchor and the messages at or after its timestamp, oldest first, at
            // most limit rows.
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? and message_timestamp >= ? and message_status != ?",
                    new String[]{groupId, String.valueOf(imMessage.getTimestamp()), String.valueOf(1000)}, null, null,
                    "message_timestamp asc", String.valueOf(limit));
            // A null cursor throws here; the catch below then returns the models gathered so far.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                Message imMessage1 = cursorToMessage(cursor);
                MessageItem model = new MessageItem();
                model.setMessage(imMessage1);
                models.add(model);
            }

            // Example: limit 20 with 8 rows from the anchor on asks for 12 earlier rows, giving 20
            // items, oldest first.
            if (models.size() < limit) {
                int countNeedMore = limit - models.size();
                cursor.close();
                // The first cursor is closed before reuse; the finally block only closes the
                // second.
                cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? and message_timestamp < ? and message_status != ?",
                        new String[]{groupId, String.valueOf(imMessage.getTimestamp()), String.valueOf(1000)}, null, null,
                        "message_timestamp desc", String.valueOf(countNeedMore));

                List<MessageItem> models1 = new ArrayList<>();
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    Message imMessage2 = cursorToMessage(cursor);
                    MessageItem model2 = new MessageItem();
                    model2.setMessage(imMessage2);
                    // Earlier rows arrive newest first; inserting each at index 0 turns them back
                    // into ascending order.
                    models1.add(0, model2);
                }
                // The earlier block goes in front of the anchor block so the whole list stays
                // oldest first.
                models.addAll(0, models1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return (List<MessageItem>) (List<?>) models;
    }

    /**
     * Checks the whole table, not one group: true if any row has this sequence_id.
     */
    public static boolean isSequenceIdExists(long sequenceId) {
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = StoreManager.getInstance().getDb().query("MessageStore", new String[]{"sequence_id"}, "sequence_id=?", new String[]{String.valueOf(sequenceId)}, null, null,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * One message by id, or null when it is absent or the query fails; saveMessages uses it to
     * read the stored status.
     */
    public static Message getMessageById(String messageId) {
        Cursor cursor = null;
        Message imMessage = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "message_id=?", new String[]{messageId}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                imMessage = cursorToMessage(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return imMessage;
    }

    /**
     * One message by sequence_id across all groups and teams; if several rows share it, the first
     * row the cursor returns is used.
     */
    public static Message getMessageBySeqId(long seqId) {
        Cursor cursor = null;
        Message imMessage = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "sequence_id=?", new String[]{String.valueOf(seqId)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                imMessage = cursorToMessage(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return imMessage;
    }

    /**
     * get latest limit message models from local
     */
    public static List<MessageItem> getRecentMessageModels(String groupId, int limit) {
        // An empty groupId returns an empty list, not null, so callers can iterate without a
        // check.
        List<MessageItem> models = new ArrayList<>();
        if (TextUtils.isEmpty(groupId)) {
            return (List<MessageItem>) (List<?>) models;
        }

        Cursor cursor = null;
        try {
            // Newest first with the limit keeps the most recent limit rows, skipping status-1000
            // ones.
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? and message_status != ?", new String[]{groupId, String.valueOf(1000)}, null, null,
                    "message_timestamp desc", String.valueOf(limit));
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                Message message = cursorToMessage(cursor);
                MessageItem model = new MessageItem();
                model.setMessage(message);
                // Inserting at index 0 reverses the descending cursor, so the result is oldest
                // first.
                models.add(0, model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return (List<MessageItem>) (List<?>) models;
    }

    /**
     * reads a Message from the cursor's current row
     */
    public static Message cursorToMessage(Cursor cursor) {
        // Expects a cursor over all MessageStore columns on a valid row; a missing column gives
        // index -1 and the read fails.
        Message message = new Message();
        message.setMsgId(cursor.getString(cursor.getColumnIndex("message_id"))); //message id
        message.setTimelineId(cursor.getString(cursor.getColumnIndex("time_line_id")));// timelineId
        message.setMsgContentType(cursor.getInt(cursor.getColumnIndex("message_type"))); //message type
        message.setDirection(cursor.getInt(cursor.getColumnIndex("message_direction")));//message direction
        message.setStatus(cursor.getInt(cursor.getColumnIndex("message_status")));//message status
        String json = cursor.getString(cursor.getColumnIndex("message_content"));
        // The stored JSON is turned back into content by the Message's own getMsgContent.
        message.setContent(message.getMsgContent(json));
        message.setFromId(cursor.getString(cursor.getColumnIndex("message_from_id"))); //user id
        message.setGroupId(cursor.getString(cursor.getColumnIndex("group_id"))); //group id
        String longTs = cursor.getString(cursor.getColumnIndex("message_timestamp"));
        // An empty or null timestamp becomes 0; a non-numeric one throws NumberFormatException,
        // which the calling methods catch.
        message.setTimestamp(TextUtils.isEmpty(longTs) ? 0L : Long.valueOf(longTs));
        message.setSequenceId(cursor.getLong(cursor.getColumnIndex("sequence_id"))); //sequence id
        message.setFileLocalPath(cursor.getString(cursor.getColumnIndex("file_local_path")));//file local path
        message.setSecretId(cursor.getString(cursor.getColumnIndex("secret_id")));
        message.setTeamId(cursor.getInt(cursor.getColumnIndex("team_id")));
        return message;
    }

    /**
     * Saves a batch in one transaction, so either all rows are written or, after an exception,
     * none are.
     */
    public static void saveMessages(List<Message> messageList, boolean isNewMessage) {
        // A null or empty list returns before any transaction is started.
        if (messageList == null || messageList.size() == 0) {
            return;
        }
        SQLiteDatabase database = StoreManager.getInstance().getDb();

        database.beginTransaction();
        try {
            for (Message message : messageList) {
                if (TextUtils.isEmpty(message.getMsgId())) {
                    continue;
                }
                // The stored row is read first so a status of 1000 survives being saved again; any
                // other stored status is reset to 0.
                Message origin = getMessageById(message.getMsgId());
                if (origin != null && origin.getStatus() == 1000) {
                    message.setStatus(1000);
                } else {
                    message.setStatus(0);
                }
                // Update first with CONFLICT_REPLACE; when no row has this id, the insert below
                // adds it.
                int count = database.updateWithOnConflict("MessageStore", toContentValues(message), "message_id = ?",
                        new String[]{message.getMsgId()}, SQLiteDatabase.CONFLICT_REPLACE);
                if (count <= 0) {
                    database.insertWithOnConflict("MessageStore", "message_id", toContentValues(message), SQLiteDatabase.CONFLICT_REPLACE);
                }
                // The content object is set again from getMsgContent after the row is written.
                message.setContent(message.getMsgContent());
                // Mention handling only applies to new messages sent by someone other than the
                // current user.
                if (isNewMessage && !TextUtils.equals(message.getFromId(), UserCache.getUserId())) {
                    if (message.getMsgContentType() == 101) {
                        TextMsgContent textMsgContent = (TextMsgContent) message.getMsgContent();
                        if (TextUtils.equals(textMsgContent.getType(), "mention")) {
                            // A mention marks the group when it targets everyone or when its list
                            // holds the current user's id.
                            if (textMsgContent.isAll() || textMsgContent.getMentions().contains(UserCache.getUserId())) {
                                GroupStore.updateMentionFlag(message.getGroupId(), true);
                            }
                        }
                    }
                }
            }
            // Without this call, endTransaction rolls the batch back; an exception skips it, so
            // nothing is kept.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.error("MessageStoreHelper", e.getMessage());
        } finally {
            // Always ends the transaction, also after an exception, so the database is not left
            // inside one.
            database.endTransaction();
        }
    }

    /**
     * Searches text messages for sourceString, one row per group or, with a groupId, the messages
     * of that group; null for an empty keyword.
     */
    public static List<IDisplayBean> searchMessages(String sourceString, String prevLastSequenceId, int count, String groupId, boolean isGroupType) {
        if (TextUtils.isEmpty(sourceString)) {
            return null;
        }

        // A non-empty prevLastSequenceId pages on: only rows with a higher sequence than the last
        // one already shown are read.
        final boolean seqAvailable = !TextUtils.isEmpty(prevLastSequenceId);
        boolean searchGroupMessage = !TextUtils.isEmpty(groupId);

        SQLiteDatabase database = StoreManager.getInstance().getDb();
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT * ");
        // Without a groupId, the rows are grouped by group_id and c counts the matches in each
        // group.
        if (!searchGroupMessage) {
            sqlBuilder.append(", count(*) c ");
        }
        sqlBuilder.append("FROM MessageStore WHERE ");
        sqlBuilder.append("group_id is NOT NULL AND ");//group chat message
        if (seqAvailable) {
            sqlBuilder.append(" sequence_id > ? AND ");
        }
        if (searchGroupMessage) {
            sqlBuilder.append(" group_id = ? AND ");
        }
        sqlBuilder.append("message_type = 101 AND "); //text message
        // The pattern matches the keyword anywhere after a "text":" key in the stored content
        // JSON.
        sqlBuilder.append("secret_id is NULL AND message_status != 1000 AND message_content like ? ");//not recall text message
        // the keyword is bound as a parameter instead of being concatenated into the SQL
        String contentPattern = "%\"text\":\"%" + sourceString + "%\"%";
        if (!searchGroupMessage) {
            sqlBuilder.append("GROUP BY group_id ");
        }
        // Ascending sequence order fits paging: the next call passes the last sequence_id it got
        // as prevLastSequenceId.
        sqlBuilder.append(" ORDER BY sequence_id ASC ");
        sqlBuilder.append(" LIMIT ");
        sqlBuilder.append(count);

        String sql = sqlBuilder.toString();
        Cursor cursor = null;
        List<IDisplayBean> searchMessageList = new ArrayList<>();
        try {
            // Bind arguments must follow the order of the placeholders: sequence, then group, then
            // pattern.
            if (seqAvailable) {
                if (searchGroupMessage) {
                    cursor = database.rawQuery(sql, new String[]{prevLastSequenceId, groupId, contentPattern});
                } else {
                    cursor = database.rawQuery(sql, new String[]{prevLastSequenceId, contentPattern});
                }
            } else {
                if (searchGroupMessage) {
                    cursor = database.rawQuery(sql, new String[]{groupId, contentPattern});
                } else {
                    cursor = database.rawQuery(sql, new String[]{contentPattern});
                }
            }
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                Message message = cursorToMessage(cursor);
                // isGroupType decides the bean type: group beans carry group name, avatar and
                // match count, message beans carry sender details.
                if (isGroupType) {
                    SearchGroupMessageBean searchGroupMessageBean = new SearchGroupMessageBean();
                    searchGroupMessageBean.setGroupId(message.getGroupId());
                    searchGroupMessageBean.setMessageContent(message.getDisplayContent());
                    searchGroupMessageBean.setSeqId(message.getSequenceId());
                    Group group = GroupStore.findGroup(message.getGroupId());
                    if (group != null && !TextUtils.isEmpty(group.getGroupName())) {
                        searchGroupMessageBean.setGroupName(group.getGroupName());
                        searchGroupMessageBean.setAvatar(group.getGroupAvatar());
                    }
                    // The count column c only exists in the grouped query, so it is read only when
                    // no groupId was given.
                    if (!searchGroupMessage) {
                        int c = cursor.getInt(cursor.getColumnIndex("c"));
                        searchGroupMessageBean.setCount(c);
                    }
                    searchMessageList.add(searchGroupMessageBean);
                } else {
                    SearchMessageBean searchMessageBean = new SearchMessageBean(message);
                    // The sender's name and avatar are filled in only when UserStoreHelper knows
                    // the user.
                    User up = UserStoreHelper.getSimpleUserById(searchMessageBean.fromId);
                    if (up != null) {
                        searchMessageBean.senderName = up.getName();
                        searchMessageBean.senderAvatar = up.getAvatar();
                    }
                    searchMessageList.add(searchMessageBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return searchMessageList;
    }

    /**
     * delete group message by groupId
     */
    public static boolean deleteByGroupId(String groupId) {
        boolean isSuccess = false;
        if (TextUtils.isEmpty(groupId)) {
            return isSuccess;
        }
        // delete returns the number of rows removed; a group with no messages still gives true.
        int result = StoreManager.getInstance().getDb().delete("MessageStore",
                "group_id = ?", new String[]{groupId});
        if (result >= 0) {
            isSuccess = true;
        }
        return isSuccess;
    }


    /**
     * Messages after seq in the group, oldest first by timestamp, at most limit, without status
     * 1000; empty list for an empty id or a failed query.
     */
    public static List<Message> getMessagesAfterSeq(String groupId, long seq, int limit) {
        List<Message> messages = new ArrayList<>();
        if (TextUtils.isEmpty(groupId)) {
            return messages;
        }

        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? AND sequence_id > ? AND message_status != ?",
                    new String[]{groupId, String.valueOf(seq), String.valueOf(1000)}, null, null, "message_timestamp asc", String.valueOf(limit));
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                Message message = cursorToMessage(cursor);
                messages.add(message);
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

    public static List<Message> getMessagesBeforeSeq(String groupId, long sequenceId, int limit, boolean isEncryption) {
        List<Message> messages = new ArrayList<>();
        if (TextUtils.isEmpty(groupId)) {
            return messages;
        }
        Cursor cursor = null;
        try {
            // Rows below the sequence are returned newest first and are not reversed, unlike
            // getRecentMessageModels.
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, "group_id=? AND sequence_id < ? AND message_status != ? AND secret_id IS " + (isEncryption ? "NOT NULL" : "NULL"),
                    new String[]{groupId, String.valueOf(sequenceId), String.valueOf(1000)}, null, null, "message_timestamp desc", String.valueOf(limit));
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                Message message = cursorToMessage(cursor);
                messages.add(message);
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

    // Team chat (TeamChatModel): the same reads and writes keyed by team_id instead of group_id.

    public static void markSendingAsFailed(int teamId) {
        // Unlike the groupId version, there is no empty check; every status-1 row of the team
        // becomes 2.
        ContentValues values = new ContentValues();
        values.put("message_status", 2);
        StoreManager.getInstance().getDb().update("MessageStore", values, "team_id = ? and message_status == 1", new String[]{String.valueOf(teamId)});
    }

    /**
     * Team version of updateMessageStatus: team_id is always written, and a missing id inserts a
     * sparse row.
     */
    public static void updateMessageStatus(int teamId, String msgId, int status) {
        ContentValues values = new ContentValues();
        values.put("message_status", status);
        values.put("team_id", teamId);
        values.put("message_id", msgId);
        int count = StoreManager.getInstance().getDb().update("MessageStore", values, "message_id = ?", new String[]{msgId});
        if (count <= 0) {
            StoreManager.getInstance().getDb().insert("MessageStore", null, values);
        }
    }

    /**
     * True when the delete runs, even if the team had no rows.
     */
    public static boolean deleteByTeamId(int teamId) {
        return StoreManager.getInstance().getDb().delete("MessageStore", "team_id = ?", new String[]{String.valueOf(teamId)}) >= 0;
    }

    /**
     * The newest limit messages of the team, oldest first.
     */
    public static List<MessageItem> getRecentMessageModels(int teamId, int limit) {
        List<MessageItem> models = new ArrayList<>();
        // queryTeam gives newest first; adding at index 0 turns the list into oldest first.
        List<Message> messages = queryTeam("team_id = ? and message_status != ?", new String[]{String.valueOf(teamId), "1000"}, "message_timestamp desc", limit);
        for (Message message : messages) {
            models.add(0, new MessageItem(message));
        }
        return models;
    }

    /**
     * As getMessageModelsAroundSeq(groupId, ...): the anchor and the messages after it, topped up
     * with earlier ones; null when the anchor is not stored.
     */
    public static List<MessageItem> getMessageModelsAroundSeq(int teamId, int limit, long sequenceId) {
        if (sequenceId == 0) {
            return getRecentMessageModels(teamId, limit);
        }
        Message anchor = getMessageBySeqId(sequenceId);
        if (anchor == null) {
            return null;
        }
        // The same three arguments fit both queries below, since both split on the anchor's
        // timestamp.
        String[] args = {String.valueOf(teamId), String.valueOf(anchor.getTimestamp()), "1000"};
        List<MessageItem> models = new ArrayList<>();
        for (Message message : queryTeam("team_id = ? and message_timestamp >= ? and message_status != ?", args, "message_timestamp asc", limit)) {
            models.add(new MessageItem(message));
        }
        if (models.size() < limit) {
            // Only the shortfall is read; for limit 20 and 8 later rows, 12 earlier rows are put
            // in front.
            List<Message> earlier = queryTeam("team_id = ? and message_timestamp < ? and message_status != ?", args, "message_timestamp desc", limit - models.size());
            for (Message message : earlier) {
                models.add(0, new MessageItem(message));
            }
        }
        return models;
    }

    public static List<Message> getMessagesBeforeSeq(int teamId, long sequenceId, int limit, boolean isEncryption) {
        // Newest first, and a secret_id must be present or absent according to isEncryption.
        return queryTeam("team_id = ? AND sequence_id < ? AND message_status != ? AND secret_id IS " + (isEncryption ? "NOT NULL" : "NULL"),
                new String[]{String.valueOf(teamId), String.valueOf(sequenceId), "1000"}, "message_timestamp desc", limit);
    }

    public static List<Message> getMessagesAfterSeq(int teamId, long seq, int limit) {
        return queryTeam("team_id = ? AND sequence_id > ? AND message_status != ?",
                new String[]{String.valueOf(teamId), String.valueOf(seq), "1000"}, "message_timestamp asc", limit);
    }

    /**
     * Shared reader for the team methods: runs one MessageStore query and returns the rows in
     * cursor order, or an empty or partial list if it fails.
     */
    private static List<Message> queryTeam(String selection, String[] args, String orderBy, int limit) {
        List<Message> messages = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("MessageStore", null, selection, args, null, null, orderBy, String.valueOf(limit));
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                messages.add(cursorToMessage(cursor));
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
