/*
 * Stores team records in the TeamStore table and reads them back as TeamBean objects, keeping a
 * team's permission codes in a single comma-joined privilegeCode column. Saving teams writes each
 * team row and then hands its member list to TeamMemberStoreHelper.bulkInsert, which replaces that
 * team's member rows and may update the current user's flags. Deletion is soft: del is set to 1
 * and every read filters on del 0, while isNotShow separately hides a team from
 * getAllCanShowTeams. Batch writes share one transaction and log exceptions, and reads print
 * exceptions and return null or an empty list.
 */
package ai.ralnerel.eachchat.android.base.store.helper.team;

import ai.ralnerel.eachchat.android.base.bean.team.PrivilegePermission;
import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.store.StoreManager;
import ai.ralnerel.eachchat.android.base.utils.CommonUtils;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class TeamStoreHelper {

    private static final String TAG = TeamStoreHelper.class.getSimpleName();

    /**
     * Leaves out isNotShow, which only the show/hide methods and the member bulk insert write, so
     * updating an existing team keeps its stored visibility.
     */
    private static ContentValues getContentValues(TeamBean bean) {
        ContentValues cv = new ContentValues();
        cv.put("id",bean.getId());
        cv.put("teamName",bean.getTeamName());
        cv.put("description",bean.getDescription());
        cv.put("teamType",bean.getTeamType());
        cv.put("avatarOUrl",bean.getAvatarOUrl());
        cv.put("avatarTUrl",bean.getAvatarTUrl());
        cv.put("beFound",bean.getBeFound());
        cv.put("tagScope",bean.getTagScope());
        cv.put("del",bean.getDel());
        cv.put("createdBy",bean.getCreatedBy());
        cv.put("created",bean.getCreated());
        // Keeps only permissions with del 0; for example, codes A (del 0) and B (del 1) store only
        // A. When the list is null, privilegeCode is left out of the values, so an update keeps
        // the stored codes. cursor2Team splits on commas, so the joined string must use commas.
        if (bean.getPrivilegeTeams() != null) {
            List<String> pTeams = new ArrayList<>();
            for (PrivilegePermission permission : bean.getPrivilegeTeams()){
                if (permission.getDel() == 0) {
                    pTeams.add(permission.getPrivilegeCode());
                }
            }
            String privilegePermission = CommonUtils.listToString(pTeams);
            cv.put("privilegeCode",privilegePermission);
        }
        return cv;
    }

    private static TeamBean cursor2Team(Cursor c) {
        TeamBean bean = new TeamBean();
        bean.setId(c.getInt(c.getColumnIndex("id")));
        bean.setTeamName(c.getString(c.getColumnIndex("teamName")));
        bean.setDescription(c.getString(c.getColumnIndex("description")));
        bean.setTeamType(c.getInt(c.getColumnIndex("teamType")));
        bean.setAvatarOUrl(c.getString(c.getColumnIndex("avatarOUrl")));
        bean.setAvatarTUrl(c.getString(c.getColumnIndex("avatarTUrl")));
        bean.setBeFound(c.getInt(c.getColumnIndex("beFound")));
        bean.setTagScope(c.getInt(c.getColumnIndex("tagScope")));
        bean.setDel(c.getInt(c.getColumnIndex("del")));
        bean.setCreated(c.getString(c.getColumnIndex("created")));
        bean.setCreatedBy(c.getString(c.getColumnIndex("createdBy")));
        // Rebuilds each stored code as a permission with del 0, since only live codes were saved;
        // for example "A,B" gives two permissions. A null or empty column leaves the bean's list
        // unset.
        String privilegePermission = c.getString(c.getColumnIndex("privilegeCode"));
        if (!TextUtils.isEmpty(privilegePermission)){
            List<String> pTeams = Arrays.asList(privilegePermission.split(","));
            List<PrivilegePermission> pps = new ArrayList<>();
            for (String pcode : pTeams){
                PrivilegePermission p = new PrivilegePermission();
                p.setDel(0);
                p.setPrivilegeCode(pcode);
                pps.add(p);
            }
            bean.setPrivilegeTeams(pps);
        }
        // Only the value 1 means hidden; any other value maps to shown.
        int isNotShow = c.getInt(c.getColumnIndex("isNotShow"));
        bean.setNotShow(isNotShow == 1);
        return bean;
    }

    /**
     * Wraps one team in a list so it takes the same transactional path; a null bean is ignored.
     */
    public static void insert(TeamBean bean) {
        if (bean == null){
            return;
        }
        List<TeamBean> list = new ArrayList<>();
        list.add(bean);

        bulkInsert(list);
    }

    public static void bulkInsert(List<TeamBean> list) {
        // A null or empty list returns before any transaction is opened.
        if (list == null || list.size() == 0) {
            return;
        }
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try {
            for (TeamBean bean : list) {
                if (bean == null) {
                    continue;
                }
                ContentValues cv = getContentValues(bean);
                // Updates first and inserts only when no row has this id, so columns missing from
                // cv, such as isNotShow, keep their stored values for existing teams.
                if (db.update("TeamStore", cv, "id = ?", new String[]{String.valueOf(bean.getId())}) <= 0) {
                    db.insertWithOnConflict("TeamStore", "id", cv, SQLiteDatabase.CONFLICT_REPLACE);
                }
                // Runs inside this method's open transaction, so member changes are committed
                // together with the team rows at endTransaction below. A null member list still
                // clears that team's stored members.
                TeamMemberStoreHelper.bulkInsert(bean.getTeamMemberBeans(), bean.getId());
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Marks the team deleted but keeps the row; member rows are left unchanged.
     */
    public static void deleteTeam(int teamId) {
        ContentValues cv = new ContentValues();
        cv.put("del", 1);
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.update("TeamStore", cv, "id = ? ",  new String[]{String.valueOf(teamId)});
    }

    /**
     * Overwrites the name, description, type and beFound; every other column keeps its value.
     */
    public static void updateTeam(int teamId, String name, String des, int type, int beFound) {
        ContentValues cv = new ContentValues();
        cv.put("id", teamId);
        cv.put("teamName", name);
        cv.put("description", des);
        cv.put("teamType", type);
        cv.put("beFound", beFound);
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.update("TeamStore", cv, "id = ? ",  new String[]{String.valueOf(teamId)});
    }

    /**
     * Stores the inverse of isShow: true writes isNotShow 0 and false writes 1.
     */
    public static void updateShow(int teamId, boolean isShow) {
        ContentValues cv = new ContentValues();
        cv.put("isNotShow", !isShow ? 1 : 0);
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.update("TeamStore", cv, "id = ? ",  new String[]{String.valueOf(teamId)});
    }

    /**
     * Applies the same rule to lists of ids in one transaction, passing each id string straight in
     * as the where argument. An id in both lists ends up hidden, because the offList loop runs
     * second.
     */
    public static void updateShow(List<String> onList, List<String> offList) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try {
            if (onList != null){
                for (String id : onList){
                    ContentValues cv = new ContentValues();
                    cv.put("isNotShow", 0);
                    db.update("TeamStore", cv, "id = ? ",  new String[]{id});
                }
            }
            if (offList != null){
                for (String id : offList){
                    ContentValues cv = new ContentValues();
                    cv.put("isNotShow", 1);
                    db.update("TeamStore", cv, "id = ? ",  new String[]{id});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    // 获取所有没删除且显示的群
    public static List<TeamBean> getAllCanShowTeams(){
        // Sorted by id ascending; returns an empty list when nothing matches or the query fails.
        List<TeamBean> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = StoreManager.getInstance().getDb().query(
                    "TeamStore",
                    null,
                    "del = ? and isNotShow = ?",
                    new String[]{"0","0"},
                    null,
                    null,
                    "id asc");
            c.moveToFirst();
            while (!c.isAfterLast()) {
                TeamBean bean = cursor2Team(c);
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

    public static TeamBean getTeam(int id){
        // Returns null when the team is missing, soft-deleted, or the query throws.
        TeamBean bean = null;
        Cursor c = null;
        try {
            c = StoreManager.getInstance().getDb().query(
                    "TeamStore",
                    null,
                    "del = ? and id = ?",
                    new String[]{"0",String.valueOf(id)},
                    null,
                    null,
                    "id");
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                bean = cursor2Team(c);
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

    public static List<TeamBean> getAllTeams() {
        // Unlike getAllCanShowTeams, this includes hidden teams and excludes only deleted ones,
        // ordered by id ascending.
        List<TeamBean> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = StoreManager.getInstance().getDb().query(
                    "TeamStore",
                    null,
                    "del = ? ",
                    new String[]{"0"},
                    null,
                    null,
                    "id asc");
            c.moveToFirst();
            while (!c.isAfterLast()) {
                TeamBean bean = cursor2Team(c);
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
