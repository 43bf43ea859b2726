/*
 * Persists chat conversations as rows of one SQLCipher table and maps them to and from Group
 * objects. toContentValues and cursorToGroup are the two directions of the same row mapping. The
 * finders, listers and name search all go through the private query, which sorts by newest last
 * message first. Public writes call YQLProvider.notifyGroupsChanged after they reach the database.
 * saveGroupsWithMessages instead inserts its whole batch in one transaction and notifies once at
 * the end.
 */
package app.chat.store;

import ai.ralnerel.eachchat.android.base.YQLProvider;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.im.model.GroupWithMessage;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import app.log.Logger;
import app.store.StoreManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The conversations of the business-API chat, kept in the GroupStore table (one row per group_id).
 * Member and manager ids are stored joined by commas; user_id holds the other user of a one-to-one
 * chat.
 */
public class GroupStore {

    /**
     * Table name used by every statement here, including the raw SUM queries that concatenate it
     * into their SQL.
     */
    private static final String TABLE = "GroupStore";

    /**
     * Looks the database up on every call instead of holding it, so each method uses whatever
     * StoreManager currently returns.
     */
    private static SQLiteDatabase db() {
        return StoreManager.getInstance().getDb();
    }

    /**
     * Builds a complete row for insert-or-replace, so every column is written. A null id list
     * becomes SQL NULL. notice_time is stored as the decimal text of the long. The two flags are
     * stored as 1 or 0, which cursorToGroup reads back with == 1.
     */
    private static ContentValues toContentValues(Group group) {
        ContentValues values = new ContentValues();
        values.put("group_id", group.getGroupId());
        values.put("contain_user_id", group.getUserIds() == null ? null : TextUtils.join(",", group.getUserIds()));
        values.put("group_name", group.getGroupName());
        values.put("group_avatar", group.getGroupAvatar());
        values.put("group_type", group.getGroupType());
        values.put("status", group.getStatus());
        values.put("manager_id", group.getManagerIds() == null ? null : TextUtils.join(",", group.getManagerIds()));
        values.put("user_id", group.getTargetUserId());
        values.put("last_message_content", group.getLastMsgContent());
        values.put("last_message_time", group.getLastMsgTime());
        values.put("owner", group.getOwner());
        values.put("group_notice", group.getGroupNotice());
        values.put("notice_time", String.valueOf(group.getNoticeTime()));
        values.put("notice_userId", group.getNoticeUserId());
        values.put("draft", group.getDraft());
        values.put("mention_flag", group.isMentionFlag() ? 1 : 0);
        values.put("is_encryption", group.isEncryption() ? 1 : 0);
        values.put("read_status_max_seq_id", group.getReadStatusMaxSeqId());
        values.put("un_read_count", group.getUnReadCount());
        return values;
    }

    /**
     * Reverses the join in toContentValues: null or empty text gives an empty list, and "a,b"
     * gives [a, b]. The ArrayList copy makes the result growable, which the fixed-size
     * Arrays.asList view is not.
     */
    private static List<String> split(String ids) {
        return TextUtils.isEmpty(ids) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(ids.split(",")));
    }

    /**
     * Reads the row at the cursor's current position; the caller positions the cursor and closes
     * it. Columns are looked up by name, so the cursor must carry every column read here, as
     * query's null (all columns) projection does.
     */
    public static Group cursorToGroup(Cursor cursor) {
        Group group = new Group();
        group.setGroupId(cursor.getString(cursor.getColumnIndex("group_id")));
        group.setUserIds(split(cursor.getString(cursor.getColumnIndex("contain_user_id"))));
        group.setGroupName(cursor.getString(cursor.getColumnIndex("group_name")));
        group.setGroupAvatar(cursor.getString(cursor.getColumnIndex("group_avatar")));
        group.setGroupType(cursor.getInt(cursor.getColumnIndex("group_type")));
        group.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
        group.setManagerIds(split(cursor.getString(cursor.getColumnIndex("manager_id"))));
        group.setTargetUserId(cursor.getString(cursor.getColumnIndex("user_id")));
        group.setLastMsgContent(cursor.getString(cursor.getColumnIndex("last_message_content")));
        group.setLastMsgTime(cursor.getString(cursor.getColumnIndex("last_message_time")));
        group.setOwner(cursor.getString(cursor.getColumnIndex("owner")));
        group.setGroupNotice(cursor.getString(cursor.getColumnIndex("group_notice")));
        group.setNoticeTime(cursor.getLong(cursor.getColumnIndex("notice_time")));
        group.setNoticeUserId(cursor.getString(cursor.getColumnIndex("notice_userId")));
        group.setDraft(cursor.getString(cursor.getColumnIndex("draft")));
        group.setMentionFlag(cursor.getInt(cursor.getColumnIndex("mention_flag")) == 1);
        group.setEncryption(cursor.getInt(cursor.getColumnIndex("is_encryption")) == 1);
        group.setReadStatusMaxSeqId(cursor.getLong(cursor.getColumnIndex("read_status_max_seq_id")));
        group.setUnReadCount(cursor.getInt(cursor.getColumnIndex("un_read_count")));
        return group;
    }

    /**
     * Selects all columns, newest last_message_time first, and maps every row. limit is the SQL
     * LIMIT text, or null for no limit. A failure is logged and the groups read so far are
     * returned, so callers get a list rather than an exception. try-with-resources closes the
     * cursor either way.
     */
    private static List<Group> query(String selection, String[] args, String limit) {
        List<Group> groups = new ArrayList<>();
        try (Cursor cursor = db().query(TABLE, null, selection, args, null, null, "last_message_time desc", limit)) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                groups.add(cursorToGroup(cursor));
            }
        } catch (Exception e) {
            Logger.error("GroupStore", e.getMessage());
        }
        return groups;
    }

    /**
     * An empty id returns 0 without touching the table or notifying. Otherwise observers are
     * notified even when no row matched, so a call for an unknown id still refreshes the lists.
     */
    private static int update(String groupId, ContentValues values) {
        if (TextUtils.isEmpty(groupId)) {
            return 0;
        }
        int rows = db().update(TABLE, values, "group_id = ?", new String[]{groupId});
        YQLProvider.notifyGroupsChanged();
        return rows;
    }

    /**
     * Puts one column's new value by its runtime type: Long and Integer stay numeric, null becomes
     * SQL NULL, and anything else is stored as its toString text. For example, updateReadSeqId's
     * long arrives boxed as a Long, and updateMentionFlag's 1 or 0 arrives as an Integer.
     */
    private static int update(String groupId, String column, Object value) {
        ContentValues values = new ContentValues();
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else {
            values.put(column, value.toString());
        }
        return update(groupId, values);
    }

    /** The rows YQLProvider serves to the group lists' loaders. */
    public static Cursor query(String[] columns, String selection, String[] selectionArgs, String orderBy) {
        // Unlike the other reads, this returns the open cursor. The caller owns it and must close
        // it, and no exception is caught here.
        return db().query(TABLE, columns, selection, selectionArgs, null, null, orderBy);
    }

    /** The group of that id, or null when none is stored. */
    public static Group findGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        // The limit "1" maps at most one row.
        List<Group> groups = query("group_id = ?", new String[]{groupId}, "1");
        return groups.isEmpty() ? null : groups.get(0);
    }

    /** The one-to-one chat with that user (plain or encrypted), or null. */
    public static Group findGroupByUser(String userId, boolean encryption) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        // Matches the other user's id and the chosen encryption flag, leaving out rows whose
        // group_type is 101. With several matches, the one with the newest last message is
        // returned, because query sorts before applying the limit of 1.
        List<Group> groups = query("user_id = ? AND group_type != 101 AND is_encryption = ?",
                new String[]{userId, encryption ? "1" : "0"}, "1");
        return groups.isEmpty() ? null : groups.get(0);
    }

    /**
     * Returns null both for an empty id and for an id with no stored row.
     */
    public static String findGroupAvatar(String groupId) {
        Group group = findGroup(groupId);
        return group == null ? null : group.getGroupAvatar();
    }

    /** The latest conversations, newest message first. */
    public static List<Group> listRecentGroups(int count, boolean encryption) {
        // count becomes the LIMIT text, so 20 gives at most 20 rows of the chosen encryption flag,
        // newest first.
        return query("is_encryption = ?", new String[]{encryption ? "1" : "0"}, String.valueOf(count));
    }

    public static List<Group> searchByName(String keyword) {
        // Substring match: the keyword "dev" becomes the pattern %dev%. The keyword is bound as an
        // argument, but a % or _ inside it still acts as a LIKE wildcard.
        return query("group_name LIKE ?", new String[]{"%" + keyword + "%"}, null);
    }

    /** Inserts the group, or replaces the stored row of the same group_id. */
    public static void saveGroup(Group group) {
        // Notifies only when a row was written. A null group or an empty id is dropped without
        // notice.
        if (insertGroup(group)) {
            YQLProvider.notifyGroupsChanged();
        }
    }

    private static boolean insertGroup(Group group) {
        if (group == null || TextUtils.isEmpty(group.getGroupId())) {
            return false;
        }
        // CONFLICT_REPLACE removes the stored row with that group_id and inserts the new one.
        // Every column, including draft and unread count, then takes the passed group's value.
        db().insertWithOnConflict(TABLE, null, toContentValues(group), SQLiteDatabase.CONFLICT_REPLACE);
        return true;
    }

    /** Stores the groups the server sent, each with its latest message as the last message. */
    public static void saveGroupsWithMessages(List<GroupWithMessage> groups, boolean encryption) {
        // A null list does nothing and sends no notification. An empty list still runs an empty
        // transaction and notifies.
        if (groups == null) {
            return;
        }
        SQLiteDatabase database = db();
        // All inserts share one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction in finally rolls back every row of the batch.
        database.beginTransaction();
        try {
            for (GroupWithMessage group : groups) {
                // Changes the caller's objects: each group is tagged with the batch's encryption
                // flag before it is inserted.
                group.setEncryption(encryption);
                Message message = group.getMessage();
                // A group without a message keeps the last-message fields it arrived with. The
                // timestamp is stored as decimal text, the same way updateLastMessage stores it.
                if (message != null) {
                    group.setLastMsgContent(message.getDisplayContent());
                    group.setLastMsgTime(String.valueOf(message.getTimestamp()));
                }
                insertGroup(group);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // One notification covers the whole batch, because insertGroup does not notify.
        YQLProvider.notifyGroupsChanged();
    }

    public static int deleteGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return 0;
        }
        // Notifies even when no row was deleted, and returns the number of rows removed.
        int rows = db().delete(TABLE, "group_id = ?", new String[]{groupId});
        YQLProvider.notifyGroupsChanged();
        return rows;
    }

    /** Shows the message as the group's last one; userId is the signed-in user's. */
    public static void updateLastMessage(Message message, String groupId, String userId) {
        if (message == null) {
            return;
        }
        // Only the content and the time change. update skips an empty groupId.
        ContentValues values = new ContentValues();
        values.put("last_message_content", message.getDisplayContent());
        values.put("last_message_time", String.valueOf(message.getTimestamp()));
        update(groupId, values);
    }

    public static void clearLastMessageContent(String groupId) {
        // Empties the text but keeps last_message_time, so the conversation keeps its place in the
        // time-ordered lists.
        update(groupId, "last_message_content", "");
    }

    public static void clearLastMessage(String groupId) {
        ContentValues values = new ContentValues();
        values.put("last_message_content", "");
        // SQLite sorts NULL below every value, so with the descending order in query this
        // conversation moves to the end of the lists.
        values.putNull("last_message_time");
        update(groupId, values);
    }

    public static void updateMentionFlag(String groupId, boolean mention) {
        update(groupId, "mention_flag", mention ? 1 : 0);
    }

    public static void clearUnreadCount(String groupId) {
        update(groupId, "un_read_count", 0);
    }

    public static void updateUserIds(String groupId, List<String> userIds) {
        // A null list stores NULL, which split reads back as an empty list.
        update(groupId, "contain_user_id", userIds == null ? null : TextUtils.join(",", userIds));
    }

    public static void updateReadSeqId(String groupId, long seqId) {
        update(groupId, "read_status_max_seq_id", seqId);
    }

    public static void updateOwner(String groupId, String owner) {
        update(groupId, "owner", owner);
    }

    public static void updateNotice(String notice, String groupId) {
        update(groupId, "group_notice", notice);
    }

    public static void updateDraft(String groupId, String draft) {
        update(groupId, "draft", draft);
    }

    public static void updateAvatar(String groupId, String avatar) {
        update(groupId, "group_avatar", avatar);
    }

    /** The unread messages of all conversations. */
    public static int getTotalUnreadCount() {
        // Sums over both encryption flags. Any error is logged and reported as 0.
        try (Cursor cursor = db().rawQuery("SELECT SUM(un_read_count) FROM " + TABLE, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            Logger.error("GroupStore", e.getMessage());
            return 0;
        }
    }

    /** The unread messages of the plain (or the encrypted) conversations. */
    public static int getUnreadCount(boolean encryption) {
        // The flag is bound as "1" or "0", matching how toContentValues stores is_encryption.
        try (Cursor cursor = db().rawQuery("SELECT SUM(un_read_count) FROM " + TABLE + " WHERE is_encryption = ?",
                new String[]{encryption ? "1" : "0"})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            Logger.error("GroupStore", e.getMessage());
            return 0;
        }
    }
}
