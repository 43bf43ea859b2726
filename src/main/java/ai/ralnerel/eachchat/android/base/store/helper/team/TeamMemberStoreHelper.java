/*
 * Reads and writes team membership rows in the TeamMemberStore table of the database from
 * StoreManager, converting between TeamMemberBean objects and rows through the two private
 * mappers. Multi-row writes run in one transaction and log failures instead of throwing, while
 * single-row updates and deletes call the database directly. Replacing a team's members also
 * copies the current user's own display and del flags onto that team's TeamStore row, and posts a
 * DeleteTeamEvent when the user's del is 1. Queries skip rows whose del is not 0.
 */
package ai.ralnerel.eachchat.android.base.store.helper.team;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.team.TeamMemberBean;
import ai.ralnerel.eachchat.android.base.event.conversation.DeleteTeamEvent;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.store.StoreManager;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.greenrobot.eventbus.EventBus;

public class TeamMemberStoreHelper {

    private static final String TAG = TeamMemberStoreHelper.class.getSimpleName();

    /**
     * Maps every persisted member column; these column names must match the ones read back in
     * cursor2Member.
     */
    private static ContentValues getContentValues(TeamMemberBean bean) {
        ContentValues cv = new ContentValues();
        cv.put("teamId",bean.getTeamId());
        cv.put("memberId",bean.getMemberId());
        cv.put("memberType",bean.getMemberType());
        cv.put("display",bean.getDisplay());
        cv.put("del",bean.getDel());
        cv.put("top",bean.getTop());
        cv.put("remind",bean.getRemind());
        return cv;
    }

    /**
     * Expects the cursor to be positioned on a row already, and looks each column up by name, so
     * callers must select all these columns (both queries here pass null to select every column).
     */
    private static TeamMemberBean cursor2Member(Cursor c) {
        TeamMemberBean bean = new TeamMemberBean();
        bean.setTeamId(c.getInt(c.getColumnIndex("teamId")));
        bean.setMemberId(c.getString(c.getColumnIndex("memberId")));
        bean.setMemberType(c.getInt(c.getColumnIndex("memberType")));
        bean.setDisplay(c.getInt(c.getColumnIndex("display")));
        bean.setDel(c.getInt(c.getColumnIndex("del")));
        bean.setTop(c.getInt(c.getColumnIndex("top")));
        bean.setRemind(c.getInt(c.getColumnIndex("remind")));
        return bean;
    }

    /**
     * Sets display to 1 for each team id in onTeams and to 0 for each id in offTeams, touching
     * only memberId's row; either list may be null. An id in both lists ends with display 0,
     * because the off loop runs second.
     */
    public static void bulkUpdateMemberDisplay(List<String> onTeams, List<String> offTeams,String memberId) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try{
            if (onTeams != null){
                for (String teamId : onTeams){
                    ContentValues cv = new ContentValues();
                    cv.put("display",1);
                    db.update("TeamMemberStore", cv,"teamId = ? and memberId = ?",  new String[]{teamId, memberId});
                }
            }
            if (offTeams != null){
                for (String teamId : offTeams){
                    ContentValues cv = new ContentValues();
                    cv.put("display",0);
                    db.update("TeamMemberStore", cv,"teamId = ? and memberId = ?",  new String[]{teamId, memberId});
                }
            }
            // Reached only if every update succeeded; an exception skips it, so endTransaction
            // discards all of the updates and the error is only logged.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Replaces every stored member of teamId with dataList; the delete runs even when dataList is
     * null or empty, which leaves the team with no member rows.
     */
    public static void bulkInsert(List<TeamMemberBean> dataList, int teamId) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try{
            db.delete("TeamMemberStore", "teamId = ?", new String[]{String.valueOf(teamId)});

            if (dataList != null && dataList.size() > 0){
                for (TeamMemberBean bean : dataList){
                    if (bean == null){
                        continue;
                    }
                    ContentValues cv = getContentValues(bean);
                    // CONFLICT_REPLACE makes SQLite drop any existing row that clashes with a
                    // unique constraint and write this one, instead of failing the insert.
                    db.insertWithOnConflict("TeamMemberStore", "memberId", cv, SQLiteDatabase.CONFLICT_REPLACE);
                    // Only the current user's own member row is copied back into TeamStore.
                    if (TextUtils.equals(bean.getMemberId(), AppGlobals.getUserId())){
                        ContentValues cv1 = new ContentValues();
                        // Inverts display into isNotShow: display 1 gives isNotShow 0 (shown), and
                        // any other value gives 1 (hidden).
                        cv1.put("isNotShow",bean.getDisplay() == 1 ? 0 : 1);
                        cv1.put("del",bean.getDel());
                        // Keyed by the bean's own team id, not by the teamId parameter.
                        db.update("TeamStore",cv1,"id = ?", new String[]{String.valueOf(bean.getTeamId())});
                        // 发送退出群事件
                        if (bean.getDel() == 1){
                            // Posted while the transaction is still open, before these writes are
                            // committed.
                            EventBus.getDefault().post(new DeleteTeamEvent(bean.getTeamId()));
                        }
                    }
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Physically removes the row, unlike the del flag that the queries filter on.
     */
    public static void delete(int teamId, String userId) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        String selection = "teamId = ? and memberId = ?";
        String[] selectionArgs = new String[]{String.valueOf(teamId),userId};
        db.delete("TeamMemberStore", selection, selectionArgs);
    }

    /**
     * Returns null for an empty memberId, when no row with del 0 matches, or when the query
     * throws.
     */
    public static TeamMemberBean queryMember(int teamId, String memberId){
        if (TextUtils.isEmpty(memberId)){
            return null;
        }
        TeamMemberBean bean = null;
        Cursor c = null;
        try {
            c = StoreManager.getInstance().getDb().query(
                    "TeamMemberStore",
                    null,
                    "teamId=? and memberId=? and del = ?",
                    new String[]{String.valueOf(teamId),memberId,"0"},
                    null,
                    null,
                    null,
                    null);
            if (c != null && c.getCount() > 0) {
                // Only the first matching row is used.
                c.moveToFirst();
                bean = cursor2Member(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return bean;
    }

    public static void updateMemberType(int teamId, String memberId, int memberType){
        ContentValues cv = new ContentValues();
        cv.put("memberType",memberType);
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.update("TeamMemberStore", cv,"teamId = ? and memberId = ?",  new String[]{String.valueOf(teamId), memberId});
    }

    /**
     * Sets memberType on every member row of the team, including rows marked deleted.
     */
    public static void updateAllMemberType(int teamId, int memberType){
        ContentValues cv = new ContentValues();
        cv.put("memberType",memberType);
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.update("TeamMemberStore", cv,"teamId = ?",  new String[]{String.valueOf(teamId)});
    }

    public static void updateDisplay(int teamId, String memberId, int display) {
    }

    /**
     * Never returns null; it returns an empty list when nothing matches or the query fails. No
     * order is requested, so rows come in whatever order the database returns.
     */
    public static List<TeamMemberBean> getMembers(int teamId) {
        List<TeamMemberBean> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = StoreManager.getInstance().getDb().query(
                    "TeamMemberStore",
                    null,
                    "teamId = ? and del = ?",
                    new String[]{String.valueOf(teamId),"0"},
                    null,
                    null,
                    null);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                TeamMemberBean bean = cursor2Member(c);
                if (bean != null) {
                    list.add(bean);
                }
                c.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return list;
    }
}
