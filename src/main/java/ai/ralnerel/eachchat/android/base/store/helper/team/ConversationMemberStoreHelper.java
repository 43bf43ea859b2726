/*
 * Keeps the per-member settings of team conversations in ConversationMemberStore, and copies some
 * of them onto the conversation's own ConversationStore row. bulkInsert replaces a conversation's
 * whole member list inside a transaction. When that list contains the signed-in user, it also
 * updates the conversation row and may post a DeleteConversationEvent on the default EventBus. The
 * smaller update methods change one column, and updateMemberTop and updateMemberRemind write that
 * column to both tables. queryMember and getMembers read back only rows whose del flag is 0, so
 * deleteMemeber hides a member by flagging it rather than removing the row.
 */
package ai.ralnerel.eachchat.android.base.store.helper.team;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationMemberBean;
import ai.ralnerel.eachchat.android.base.event.conversation.DeleteConversationEvent;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.store.StoreManager;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("TryFinallyCanBeTryWithResources")
public class ConversationMemberStoreHelper {

    private static final String TAG = "ConversationMemberStoreHelper";


    /**
     * Maps a member bean to the columns bulkInsert writes, and every key must name a
     * ConversationMemberStore column.
     */
    private static ContentValues getContentValues(ConversationMemberBean bean) {
        ContentValues values = new ContentValues();
        values.put("conversationId", bean.getConversationId());
        values.put("teamId", bean.getTeamId());
        values.put("memberId", bean.getMemberId());
        values.put("memberType", bean.getMemberType());
        values.put("top", bean.getTop());
        values.put("display", bean.getDisplay());
        values.put("del", bean.getDel());
        values.put("remind", bean.getRemind());
        return values;
    }

    /**
     * Columns are looked up by name; a missing one gives index -1, and the getter throws into the
     * caller's catch block.
     */
    private static ConversationMemberBean cursor2Member(Cursor cursor) {
        ConversationMemberBean member = new ConversationMemberBean();
        member.setTeamId(cursor.getInt(cursor.getColumnIndex("teamId")));
        member.setMemberId(cursor.getString(cursor.getColumnIndex("memberId")));
        member.setMemberType(cursor.getInt(cursor.getColumnIndex("memberType")));
        member.setDisplay(cursor.getInt(cursor.getColumnIndex("display")));
        member.setDel(cursor.getInt(cursor.getColumnIndex("del")));
        member.seConversationId(cursor.getInt(cursor.getColumnIndex("conversationId")));
        member.setTop(cursor.getInt(cursor.getColumnIndex("top")));
        member.setRemind(cursor.getInt(cursor.getColumnIndex("remind")));
        return member;
    }

    /**
     * Sets the type of every member row in the conversation, including rows already flagged as
     * deleted, because there is no del condition.
     */
    public static void updateAllMemberType(int teamId, int conversationId, int type) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        ContentValues values = new ContentValues();
        values.put("memberType", type);
        db.update("ConversationMemberStore"
                , values
                , "teamId = ? and conversationId = ?"
                , new String[]{String.valueOf(teamId), String.valueOf(conversationId)});
    }

    /**
     * Changes one member's type; an unknown team, conversation or member simply updates no rows.
     */
    public static void updateMemberType(int teamId, int conversationId, String memberId, int type) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        ContentValues values = new ContentValues();
        values.put("memberType", type);
        db.update("ConversationMemberStore"
                , values
                , "teamId = ? and "
                        + "memberId = ? and "
                        + "conversationId = ?"
                , new String[]{String.valueOf(teamId), memberId, String.valueOf(conversationId)});
    }

    /**
     * The same values object is reused for both tables because both have a top column. The two
     * updates run outside any transaction, so each one commits on its own.
     */
    public static void updateMemberTop(int teamId, int conversationId, String memberId, int top) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        ContentValues values = new ContentValues();
        values.put("top", top);
        db.update("ConversationMemberStore"
                , values
                , "teamId = ? and "
                        + "memberId = ? and "
                        + "conversationId = ?"
                , new String[]{String.valueOf(teamId), memberId, String.valueOf(conversationId)});

        // This second update marks the conversation row itself for every caller, whichever member
        // id was passed in.
        db.update("ConversationStore"
                , values
                , "teamId = ? and "
                        + "conversationId = ?"
                , new String[]{String.valueOf(teamId), String.valueOf(conversationId)});
    }

    /**
     * Like updateMemberTop, this writes remind to the member row and then to the conversation row,
     * each update committing separately.
     */
    public static void updateMemberRemind(int teamId, int conversationId, String memberId, int remind) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        ContentValues values = new ContentValues();
        values.put("remind", remind);
        db.update("ConversationMemberStore"
                , values
                , "teamId = ? and "
                        + "memberId = ? and "
                        + "conversationId = ?"
                , new String[]{String.valueOf(teamId), memberId, String.valueOf(conversationId)});

        db.update("ConversationStore"
                , values
                , "teamId = ? and "
                        + "conversationId = ?"
                , new String[]{String.valueOf(teamId), String.valueOf(conversationId)});
    }

    /**
     * Treats members as the complete list for the conversation: the old rows are removed first and
     * the new ones inserted in the same transaction.
     */
    public static void bulkInsert(List<ConversationMemberBean> members, int teamId, int conversationId) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try {
            // The delete runs even when members is null or empty, so such a call clears every
            // member row of the conversation.
            db.delete("ConversationMemberStore", "teamId = ? and "
                    + "conversationId = ?", new String[]{String.valueOf(teamId), String.valueOf(conversationId)});
            if (members != null && members.size() > 0) {
                for (ConversationMemberBean member : members) {
                    if (null == member) {
                        continue;
                    }
                    // Overwrites teamId on the caller's bean, while conversationId is taken from
                    // the bean as given.
                    member.setTeamId(teamId);
                    // "memberId" is passed as the null-column hack for the insert, and
                    // CONFLICT_REPLACE overwrites any row that clashes on a unique key the table
                    // declares.
                    db.insertWithOnConflict("ConversationMemberStore", "memberId", getContentValues(member), SQLiteDatabase.CONFLICT_REPLACE);
                    // The current user's membership settings are mirrored onto the conversation itself
                    if (TextUtils.equals(member.getMemberId(), AppGlobals.getUserId())) {
                        ContentValues values = new ContentValues();
                        values.put("top", member.getTop());
                        values.put("remind", member.getRemind());
                        // isNotShow is the inverse of display: display 1 gives 0, and any other
                        // value, for example 0, gives 1.
                        values.put("isNotShow", member.getDisplay() == 1 ? 0 : 1);
                        values.put("del", member.getDel());
                        // The conversation row is matched on the member's own team and
                        // conversation ids, which may differ from the method's arguments if a bean
                        // carries another conversationId.
                        db.update("ConversationStore"
                                , values
                                , "teamId = ? and "
                                        + "conversationId = ?"
                                , new String[]{String.valueOf(member.getTeamId()), String.valueOf(member.getConversationId())});

                        // The delete event is posted while the transaction is still open, before
                        // the member rows are committed.
                        if (member.getDel() == 1) {
                            EventBus.getDefault().post(new DeleteConversationEvent(member.getTeamId(), member.getConversationId()));
                        }
                    }
                }
            }
            // Only reached if every write succeeded; otherwise endTransaction rolls back the
            // delete and all inserts together, and the error is only logged.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Soft delete: del becomes 1 and the row stays, so queryMember and getMembers stop returning
     * it, while the conversation row is left unchanged.
     */
    public static void deleteMemeber(int teamId, int conversationId, String memberId) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        ContentValues values = new ContentValues();
        values.put("del", 1);
        db.update("ConversationMemberStore", values, "conversationId = ? and teamId=? and memberId=?", new String[]{String.valueOf(conversationId), String.valueOf(teamId), memberId});
    }

    public static ConversationMemberBean queryMember(int teamId, int conversationId, String memberId) {
        // An empty or null member id returns null without touching the database.
        if (TextUtils.isEmpty(memberId)) {
            return null;
        }
        ConversationMemberBean member = null;
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("ConversationMemberStore", null,
                    "conversationId = ? and teamId=? and memberId=? and del = ?",
                    new String[]{String.valueOf(conversationId), String.valueOf(teamId), memberId, "0"},
                    null,
                    null,
                    null,
                    null);
            // If several live rows match, only the first is used. No match or any error leaves the
            // result null.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                member = cursor2Member(cursor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return member;
    }

    /**
     * Returns the live members of one conversation. No order is requested, so the row order is
     * whatever SQLite yields.
     */
    public static List<ConversationMemberBean> getMembers(int teamId, int conversationId) {
        List<ConversationMemberBean> members = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("ConversationMemberStore", null,
                    "teamId = ? and del = ? and conversationId = ?",
                    new String[]{String.valueOf(teamId), "0", String.valueOf(conversationId)},
                    null,
                    null,
                    null);
            // An empty cursor is already after last once moveToFirst fails, so an empty list comes
            // back. A read error returns the members collected so far.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ConversationMemberBean member = cursor2Member(cursor);
                if (member != null) {
                    members.add(member);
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
        return members;
    }

    /**
     * Each string in both lists is a conversation id, and it sets the display flag of the given
     * member in that conversation.
     */
    public static void bulkUpdateMemberDisplay(List<String> displayMembers, List<String> hiddenMembers, String memberId, int teamId) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try {
            if (displayMembers != null) {
                // Ids in displayMembers get display 1. A null list is skipped.
                for (String conversationId : displayMembers) {
                    ContentValues values = new ContentValues();
                    values.put("display", 1);
                    db.update("ConversationMemberStore", values, "conversationId = ? and teamId = ? and memberId = ?", new String[]{conversationId, String.valueOf(teamId), memberId});
                }
            }

            // The hidden loop runs second, so an id found in both lists ends with display 0.
            if (hiddenMembers != null) {
                for (String conversationId : hiddenMembers) {
                    ContentValues values = new ContentValues();
                    values.put("display", 0);
                    db.update("ConversationMemberStore", values, "conversationId = ? and teamId = ? and memberId = ?", new String[]{conversationId, String.valueOf(teamId), memberId});
                }
            }

            // All display changes commit together; an exception rolls back both loops and is only
            // logged. ConversationStore.isNotShow is not updated here.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }
}
