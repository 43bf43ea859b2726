/*
 * Reads rows of the ConversationMemberStore table for one team and conversation into
 * ConversationMemberBean objects. getConversationMembers queries through the shared StoreManager
 * database and hands each row in turn to readConversationMember, which copies the current row's
 * columns into a new bean. The cursor is closed in the finally block on both the normal and the
 * exception path.
 */
package app.store.team;

import app.store.StoreManager;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationMemberBean;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Static read helpers over the ConversationMemberStore table.
 */
public class ConversationMemberStoreHelper {

    /**
     * The caller must already have placed the cursor on a row. A missing column gives index -1,
     * the read throws, and the caller's catch ends the list early.
     */
    public static ConversationMemberBean readConversationMember(Cursor cursor) {
        ConversationMemberBean memberBean = new ConversationMemberBean();
        memberBean.setTeamId(cursor.getInt(cursor.getColumnIndex("teamId")));
        memberBean.setMemberId(cursor.getString(cursor.getColumnIndex("memberId")));
        memberBean.setMemberType(cursor.getInt(cursor.getColumnIndex("memberType")));
        memberBean.setDisplay(cursor.getInt(cursor.getColumnIndex("display")));
        memberBean.setDel(cursor.getInt(cursor.getColumnIndex("del")));
        memberBean.seConversationId(cursor.getInt(cursor.getColumnIndex("conversationId")));
        memberBean.setTop(cursor.getInt(cursor.getColumnIndex("top")));
        memberBean.setRemind(cursor.getInt(cursor.getColumnIndex("remind")));
        return memberBean;
    }

    /**
     * Only rows with del equal to 0 are returned, whereas department lists exclude only del = 1.
     * Rows are not sorted, and an exception leaves whatever was read before it.
     */
    public static List<ConversationMemberBean> getConversationMembers(int teamId, int conversationId) {
        List<ConversationMemberBean> conversationMemberBeans = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Selection arguments are bound as text, so both ints are converted with
            // String.valueOf, and del is fixed to "0".
            cursor = StoreManager.getInstance().getDb().query("ConversationMemberStore",
                    null, "teamId = ? and del = ? and conversationId = ?",
                    new String[]{String.valueOf(teamId), "0", String.valueOf(conversationId)},
                    null, null, null);
            // For an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // never runs and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ConversationMemberBean memberBean = readConversationMember(cursor);
                // readConversationMember never returns null, so this check never skips a row.
                if (memberBean != null) {
                    conversationMemberBeans.add(memberBean);
                }
                // Advancing at the end of each pass is what lets isAfterLast end the loop. Without
                // it the same row would be read forever.
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return conversationMemberBeans;
    }

}
