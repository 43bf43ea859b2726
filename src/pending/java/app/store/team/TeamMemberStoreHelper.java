/*
 * Loads the members of one team from the TeamMemberStore table. getTeamMembers queries by team id
 * with del fixed to 0, then walks the cursor from the first row until it is past the last. Each
 * row is turned into a TeamMemberBean by readTeamMember, which unlike the conversation member
 * reader reads no conversationId.
 */
package app.store.team;

import app.store.StoreManager;

import ai.ralnerel.eachchat.android.base.bean.team.TeamMemberBean;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Static read helpers over the TeamMemberStore table.
 */
public class TeamMemberStoreHelper {

    /**
     * Maps only the row the cursor currently sits on, because the caller positions and advances
     * it. A missing column gives index -1 and the read throws.
     */
    public static TeamMemberBean readTeamMember(Cursor cursor) {
        TeamMemberBean teamMemberBean = new TeamMemberBean();
        teamMemberBean.setTeamId(cursor.getInt(cursor.getColumnIndex("teamId")));
        teamMemberBean.setMemberId(cursor.getString(cursor.getColumnIndex("memberId")));
        teamMemberBean.setMemberType(cursor.getInt(cursor.getColumnIndex("memberType")));
        teamMemberBean.setDisplay(cursor.getInt(cursor.getColumnIndex("display")));
        teamMemberBean.setDel(cursor.getInt(cursor.getColumnIndex("del")));
        teamMemberBean.setTop(cursor.getInt(cursor.getColumnIndex("top")));
        teamMemberBean.setRemind(cursor.getInt(cursor.getColumnIndex("remind")));
        return teamMemberBean;
    }

    /**
     * Returns members whose del is exactly 0, in database order. Any failure yields the members
     * read up to that point, possibly none.
     */
    public static List<TeamMemberBean> getTeamMembers(int teamId) {
        List<TeamMemberBean> teamMemberBeans = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("TeamMemberStore",
                    null, "teamId = ? and del = ?",
                    new String[]{String.valueOf(teamId), "0"},
                    null, null, null);
            // With no matching rows, the cursor is already past the last row, so the loop is
            // skipped and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TeamMemberBean teamMemberBean = readTeamMember(cursor);
                // readTeamMember never returns null, so every row read is added.
                if (teamMemberBean != null) {
                    teamMemberBeans.add(teamMemberBean);
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the normal and the exception path, so no query leaves
            // one open.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return teamMemberBeans;
    }

}
