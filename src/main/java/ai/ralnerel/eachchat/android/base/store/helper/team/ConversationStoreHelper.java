/*
 * Stores team conversations in the ConversationStore table of the app's SQLCipher database and
 * reads them back as ConversationBean objects. Writes go through getContentValues, which flattens
 * a bean and its undeleted privilege codes into one row. Reads go through cursor2Conversation,
 * which rebuilds a bean from the current cursor row. Deletion is soft: rows get del = 1, and the
 * list queries keep only del = 0, with the isNotShow, top and sort columns filtering or ordering
 * the results further. The class keeps no state beyond its log tag, and each database method
 * fetches the database from StoreManager.
 */
package ai.ralnerel.eachchat.android.base.store.helper.team;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.PrivilegePermission;
import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.rx.SimpleObserver;
import app.store.StoreManager;
import ai.ralnerel.eachchat.android.base.utils.CommonUtils;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

import net.sqlcipher.database.SQLiteDatabase;

public class ConversationStoreHelper {

    private final static String TAG = "TeamStoreHelper";

    /**
     * Builds the columns for inserting or updating one conversation. It does not write top,
     * remind, sort, isNotShow, recentTimestamp or currentTopicTime. An update with these values
     * therefore keeps those local settings. A CONFLICT_REPLACE insert that replaces an existing
     * row resets them to the column defaults.
     */
    private static ContentValues getContentValues(ConversationBean b) {
        ContentValues values = new ContentValues();

        values.put("conversationId", b.getId());
        values.put("teamId", b.getTeamId());
        values.put("conversationName", b.getConversationName());
        values.put("description", b.getDescription());
        values.put("conversationType", b.getConversationType());
        values.put("autoDisplay", b.getAutoDisplay());
        values.put("coordinate", b.getCoordinate());
        values.put("del", b.getDel());
        values.put("createdBy", b.getCreateBy());
        values.put("created", b.getCreated());
        values.put("updateTimestamp", b.getUpdateTimestamp());

        // only permissions that are not deleted are stored, as a comma separated list
        if (b.getPrivilegeConversations() != null){
            List<String> permissions1 = new ArrayList<>();

            for (PrivilegePermission p: b.getPrivilegeConversations()) {
                // A code is stored only when its permission has del 0. For example, permissions A
                // (del 0) and B (del 1) store just A. cursor2Conversation splits this column on
                // commas, so the two formats must agree.
                if (p.getDel() == 0){
                    permissions1.add(p.getPrivilegeCode());
                }
            }
            values.put("privilegeCode", CommonUtils.listToString(permissions1));
        }

        return values;
    }

    /**
     * Maps the row at the cursor's current position into a bean, so the caller must already have
     * moved the cursor onto a row. getColumnIndex returns -1 for an absent column, and reading
     * index -1 fails. The table must therefore contain every column read here, including top,
     * remind, isNotShow and currentTopicTime, which getContentValues never writes.
     */
    private static ConversationBean cursor2Conversation(Cursor cursor) {
        ConversationBean b = new ConversationBean();
        b.setId(cursor.getInt(cursor.getColumnIndex("conversationId")));
        b.setTeamId(cursor.getInt(cursor.getColumnIndex("teamId")));
        b.setConversationName(cursor.getString(cursor.getColumnIndex("conversationName")));
        b.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        b.setConversationType(cursor.getInt(cursor.getColumnIndex("conversationType")));
        b.setAutoDisplay(cursor.getInt(cursor.getColumnIndex("autoDisplay")));
        b.setCoordinate(cursor.getInt(cursor.getColumnIndex("coordinate")));
        b.setDel(cursor.getInt(cursor.getColumnIndex("del")));
        b.setCreateBy(cursor.getString(cursor.getColumnIndex("createdBy")));
        b.setCreated(cursor.getString(cursor.getColumnIndex("created")));
        b.setTop(cursor.getInt(cursor.getColumnIndex("top")));
        b.setRemind(cursor.getInt(cursor.getColumnIndex("remind")));

        String privilegeCodes = cursor.getString(cursor.getColumnIndex("privilegeCode"));
        // Each stored code becomes a permission with del 0, because only undeleted codes were
        // saved. For example, "a,b" yields two permissions. An empty or null column leaves the
        // bean's permission list unset rather than empty.
        if (!TextUtils.isEmpty(privilegeCodes)){
            List items = Arrays.asList(privilegeCodes.split(","));
            List<PrivilegePermission> permissions = new ArrayList<>();
            for (Object o:items) {
                PrivilegePermission permission = new PrivilegePermission();
                permission.setDel(0);
                permission.setPrivilegeCode((String) o);
                permissions.add(permission);
            }
            b.setPrivilegeConversations(permissions);
        }

        // Only the stored value 1 marks the conversation as hidden; every other number gives
        // false.
        b.setNotShow(cursor.getInt(cursor.getColumnIndex("isNotShow")) == 1 ? true : false);
        b.setUpdateTimestamp(cursor.getLong(cursor.getColumnIndex("updateTimestamp")));
        b.setCurrentTopicTime(cursor.getLong(cursor.getColumnIndex("currentTopicTime")));
        return b;
    }

    /**
     * Changes only the name and description of the row matching both ids. If no row matches,
     * nothing is written and no error is reported.
     */
    public static void updateNameAndDesc(int teamId, int conversationId, String name, String desc){
        ContentValues values = new ContentValues();
        values.put("conversationName", name);
        values.put("description", desc);

        StoreManager.getInstance().getDb().update("ConversationStore", values,
                "conversationId = ? and teamId = ?",
                new String[]{String.valueOf(conversationId), String.valueOf(teamId)});
    }

    /**
     * Soft delete: the row stays and only del becomes 1. The list queries below skip the row from
     * then on. getConversation still returns it, because that method filters only on the two ids.
     */
    public static void deleteConversation(int teamId, int conversationId) {
        ContentValues values = new ContentValues();
        values.put("del", 1);

        StoreManager.getInstance().getDb().update("ConversationStore", values,
                "conversationId = ? and teamId = ?",
                new String[]{String.valueOf(conversationId), String.valueOf(teamId)});
    }

    /**
     * Marks every conversation of the team as deleted in one statement, leaving rows of other
     * teams untouched.
     */
    public static void deleteConversationByTeam(int teamId){
        ContentValues values = new ContentValues();
        values.put("del", 1);

        StoreManager.getInstance().getDb().update("ConversationStore", values,
                "teamId = ?",
                new String[]{String.valueOf(teamId)});
    }


    /**
     * Upserts a single bean directly with CONFLICT_REPLACE, with no update attempted first. A
     * replaced row therefore loses its local columns such as top and sort, as described at
     * getContentValues. A null bean is ignored, and the bean's members are stored with its team
     * and conversation ids.
     */
    public static void insert(ConversationBean team) {
        if (team == null){
            return;
        }
        StoreManager.getInstance().getDb().insertWithOnConflict("ConversationStore",
                "conversationId",
                ConversationStoreHelper.getContentValues(team), SQLiteDatabase.CONFLICT_REPLACE);

        //---- 同时插入会话成员
        ConversationMemberStoreHelper.bulkInsert(team.getConversationMemberBeans(), team.getTeamId(), team.getId());
    }

    /**
     * Upserts a batch inside one transaction. Each bean is first updated in place by
     * conversationId and teamId, which keeps local columns such as top, sort and recentTimestamp.
     * It is inserted only when no row matched. Null or empty lists return without opening a
     * transaction.
     */
    public static void bulkInsert(List<ConversationBean> list) {
        if (list == null || list.size() == 0)
            return;

        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try {
            for (ConversationBean b : list)
            {
                // Null entries in the list are skipped rather than failing the whole batch.
                if (b == null)
                    continue;

                int r = db.update("ConversationStore",
                        ConversationStoreHelper.getContentValues(b),
                        "conversationId = ? and teamId = ?",
                        new String[] {
                                String.valueOf(b.getId()),
                                String.valueOf(b.getTeamId())});

                // r is the number of rows updated. A value of 0 means this conversation id is not
                // yet stored for this team, so a full row is inserted.
                if (r <= 0)
                {
                    db.insertWithOnConflict("ConversationStore", "conversationId",
                            ConversationStoreHelper.getContentValues(b), SQLiteDatabase.CONFLICT_REPLACE);
                }

                //---- 同时插入会话成员
                ConversationMemberStoreHelper.bulkInsert(b.getConversationMemberBeans(), b.getTeamId(), b.getId());
            }
            // Reached only if every bean and its members were written. Otherwise the catch logs
            // the message, endTransaction rolls back the writes made so far, and no exception
            // reaches the caller.
            db.setTransactionSuccessful();
        }
        catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        finally {
            db.endTransaction();
        }
    }

    /**
     * Returns null when either id is not positive, when no row matches, or when the query throws.
     * Rows marked deleted or hidden are still returned, because only the two ids are filtered.
     */
    public static ConversationBean getConversation(int teamId, int conversationId) {
        ConversationBean ret = null;
        Cursor cursor = null;
        if (teamId > 0 && conversationId > 0) {
            try {
                cursor = StoreManager.getInstance().getDb().query("ConversationStore", null,
                        "teamId = ? and conversationId=? ",
                        new String[]{String.valueOf(teamId), String.valueOf(conversationId)}, null, null, null, null);

                if (cursor != null && cursor.getCount() > 0) {
                    // Only the first matching row is mapped into the result.
                    cursor.moveToFirst();
                    ret = cursor2Conversation(cursor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return ret;

    }

    /**
     * Lists a team's visible conversations, meaning not deleted and not hidden through updateShow,
     * ordered by conversationType and then by conversationId. If the query throws, the list holds
     * whatever rows were read before the error, possibly none.
     */
    public static List<ConversationBean> getConversationsByTeamId(int teamId) {
        List<ConversationBean> ret = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("ConversationStore",
                    null,
                    "teamId = ? and del = ? and isNotShow = ?",
                    new String[]{String.valueOf(teamId), "0", "0"},
                    null,
                    null,
                    "conversationType,conversationId asc");

            // On an empty cursor, isAfterLast is true straight away, so the loop does not run and
            // an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ConversationBean c = cursor2Conversation(cursor);
                if (c != null) {
                    ret.add(c);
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
        return ret;
    }

    /**
     * 更新最近行为的会话时间
     */
    public static void updateRecentTimeAsync(final int teamId, final int conversationId, final long recentTimestamp) {

        // Runs the write on a new thread and returns at once, so callers cannot tell when or
        // whether the timestamp was stored. Only recentTimestamp is updated. If no row matches, a
        // bare row holding just teamId, conversationId and recentTimestamp is inserted, and the
        // other columns of that row get their column defaults.
        Observable.create((ObservableOnSubscribe<Object>) e -> {
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            db.beginTransaction();
            try {

                ContentValues values = new ContentValues();
                values.put("recentTimestamp", recentTimestamp);

                int r = db.update("ConversationStore",
                        values,
                        "teamId = ? and conversationId = ?",
                        new String[] {
                                String.valueOf(teamId),
                                String.valueOf(conversationId)});

                if (r <= 0)
                {
                    values.put("teamId", teamId);
                    values.put("conversationId", conversationId);
                    db.insertWithOnConflict("ConversationStore", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                db.setTransactionSuccessful();
            }
            catch (Exception ex) {
                LogUtil.e(TAG, ex.getMessage());
            }
            finally {
                db.endTransaction();
            }

            // One item is emitted whether or not the write succeeded, because database errors are
            // caught and only logged above. No completion signal follows.
            e.onNext(new Object());
        })
                .subscribeOn(Schedulers.newThread())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }


    /**
     * Lists pinned conversations across all teams, leaving out deleted and hidden ones. Because
     * every returned row has top = 1, the order in effect comes from sort (set by
     * saveSortConversation) and then conversationId.
     */
    public static List<ConversationBean> getTopConversations() {
        List<ConversationBean> ret = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("ConversationStore",
                    null,
                    "del = ? and isNotShow = ? and top = ?",
                    new String[]{"0", "0", "1"},
                    null,
                    null,
                    "top desc,sort asc,conversationId asc");

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ConversationBean c = cursor2Conversation(cursor);
                if (c != null) {
                    // The team is looked up once per row, with no cache unlike
                    // queryRecentConversation. If the team is missing, the name and avatar stay
                    // unset and the conversation is still listed.
                    TeamBean teamBean = TeamStoreHelper.getTeam(c.getTeamId());
                    if (teamBean != null){
                        c.setTeamName(teamBean.getTeamName());
                        c.setAvatarTUrl(teamBean.getAvatarTUrl());
                    }
                    ret.add(c);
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
        return ret;
    }

    /**
     * Same filter and order as getConversationsByTeamId, except that hidden conversations are
     * included; only deleted ones are dropped.
     */
    public static List<ConversationBean> getAllConversationsByTeamId(int teamId) {
        List<ConversationBean> ret = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("ConversationStore",
                    null,
                    "teamId = ? and del = ? ",
                    new String[]{String.valueOf(teamId), "0"},
                    null,
                    null,
                    "conversationType,conversationId asc");

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ConversationBean c = cursor2Conversation(cursor);
                if (c != null) {
                    ret.add(c);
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
        return ret;
    }

    /**
     * Returns every non-deleted conversation of every team, hidden ones included, ordered by
     * conversationId only, with no team data attached.
     */
    public static List<ConversationBean> getAllConversations() {
        List<ConversationBean> ret = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("ConversationStore",
                    null,
                    "del = ? ",
                    new String[]{"0"},
                    null,
                    null,
                    "conversationId asc");

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ConversationBean c = cursor2Conversation(cursor);
                if (c != null) {
                    ret.add(c);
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
        return ret;
    }

    /**
     * Applies one team's visibility choices in a single transaction, with each id being a
     * conversation id in string form. The show updates run before the notShow updates, so an id
     * present in both lists ends up hidden. Ids without a matching row change nothing. On any
     * exception all updates are rolled back and the error is only logged.
     */
    public static void updateShow(int teamId, List<String> show, List<String> notShow) {
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try {
            if (show != null){
                for (String id :show ) {
                    ContentValues values = new ContentValues();
                    values.put("isNotShow", 0);
                    db.update("ConversationStore", values,
                            "conversationId  = ? and teamId = ?",
                            new String[]{id, String.valueOf(teamId)});
                }
            }

            if (notShow != null){
                for (String id :notShow ) {
                    ContentValues values = new ContentValues();
                    values.put("isNotShow", 1);
                    db.update("ConversationStore", values,
                            "conversationId  = ? and teamId = ?",
                            new String[]{id, String.valueOf(teamId)});
                }
            }

            db.setTransactionSuccessful();
        }
        catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        finally {
            db.endTransaction();
        }
    }

    /**
     * Returns up to max non-deleted conversations from every team, with the most recent
     * recentTimestamp first. Rows with an equal recentTimestamp, including those whose
     * recentTimestamp was never set, fall back to updateTimestamp descending.
     */
    public static List<ConversationBean> queryRecentConversation(int max) {
        List<ConversationBean> ret = new ArrayList<>();
        // caches team lookups per teamId while iterating
        Map<Integer, TeamBean> map = new HashMap<>();
        Cursor cursor = null;
        try {
            // max is passed as the SQL LIMIT, so max 20 returns at most 20 rows; in SQLite a
            // negative max removes the limit.
            cursor = StoreManager.getInstance().getDb().query("ConversationStore",
                    null,
                    "del = ? ", new String[]{"0"},
                    null,
                    null,
                    "recentTimestamp desc,updateTimestamp desc",
                    String.valueOf(max));

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ConversationBean c = cursor2Conversation(cursor);
                if (c != null) {
                    // The map keeps each team looked up once per call. For example, ten rows from
                    // two teams cause only two TeamStoreHelper lookups.
                    if (map.containsKey(c.getTeamId())){
                        c.setTeamName(map.get(c.getTeamId()).getTeamName());
                    }else{
                        TeamBean teamBean = TeamStoreHelper.getTeam(c.getTeamId());
                        // A missing team is cached as an empty TeamBean. The team is then not
                        // looked up again, and map.get in the branch above never returns null.
                        if (teamBean == null){
                            teamBean = new TeamBean();
                        }
                        map.put(c.getTeamId(), teamBean);
                        c.setTeamName(teamBean.getTeamName());
                    }
                    ret.add(c);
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
        return ret;
    }

    /**
     * Stores the position that getTopConversations orders by. bean must not be null, because both
     * of its ids are read.
     */
    public static void saveSortConversation(ConversationBean bean, int sort) {
        ContentValues values = new ContentValues();
        values.put("sort", sort);
        StoreManager.getInstance().getDb().update("ConversationStore", values,
                "teamId = ? and conversationId = ?",
                new String[]{String.valueOf(bean.getTeamId()),String.valueOf(bean.getId())});
    }

    /**
     * Sets only currentTopicTime for one conversation, which cursor2Conversation reads back.
     * Unlike updateRecentTimeAsync, no row is created when none matches, and the write runs on the
     * caller's thread.
     */
    public static void updateCurrentTopic(int tid, int cid, long time) {
        ContentValues values = new ContentValues();
        values.put("currentTopicTime", time);
        StoreManager.getInstance().getDb().update("ConversationStore", values,
                "teamId = ? and conversationId = ?",
                new String[]{String.valueOf(tid), String.valueOf(cid)});
    }
}
