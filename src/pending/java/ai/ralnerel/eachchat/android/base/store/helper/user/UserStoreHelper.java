/*
 * Persists organisation user records in the SQLCipher table UserInfoStore and reads them back as
 * User objects, or wraps them as display beans for contact lists and search. Writes go through
 * getUserInfoCV, and full-row reads go back through cursor2User, so both must use the same column
 * names. Emails, phones, addresses and IMs live in separate tables that are written and read per
 * user id by the companion helper objects. Every query gets the shared database from StoreManager
 * and closes its cursor in a finally block. Errors are swallowed, so callers get partial or empty
 * results rather than exceptions.
 */
package ai.ralnerel.eachchat.android.base.store.helper.user;

import ai.ralnerel.eachchat.android.base.BaseModule;
import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.store.StoreManager;
import ai.ralnerel.eachchat.android.base.store.helper.bean.SearchUserBean;
import ai.ralnerel.eachchat.android.kt.ExtendsKt;
import ai.ralnerel.eachchat.android.matrix.MatrixHolder;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.WeakHashMap;

import net.sqlcipher.database.SQLiteDatabase;

public class UserStoreHelper {
    /**
     * Log tag used only by bulkInsert when a batch write fails.
     */
    private static String TAG = "UserStoreHelper";

    /**
     * Maps every stored column to its User getter. The keys must match the column names that
     * cursor2User reads back, or a field is silently lost on the round trip.
     */
    private static ContentValues getUserInfoCV(User userInfo){
        ContentValues values = new ContentValues();
        values.put("user_id", userInfo.getId());
        values.put("belong_to_department_id", userInfo.getDepartmentId());
        values.put("user_name", userInfo.getUserName());
        values.put("user_display_name", userInfo.getDisplayName());
        values.put("user_nickname", userInfo.getNickName());
        values.put("user_profile_url", userInfo.getProfileUrl());
        values.put("user_type", userInfo.getUserType());
        values.put("user_title", userInfo.getUserTitle());
        values.put("user_preferred_language", userInfo.getUserPreferredLanguage());
        values.put("user_locale", userInfo.getUserLocale());
        values.put("user_timezone", userInfo.getUserTimezone());
        values.put("display_name_py", userInfo.getDisplayNamePy());
        values.put("remark_name", userInfo.getRemarkName());
        values.put("remark_name_py", userInfo.getRemarkNamePy());
        values.put("avatar_o_url", userInfo.getAvatarOUrl());
        values.put("avatar_t_url", userInfo.getAvatarTUrl());
        // The active flag is stored as an integer, 1 or 0, and cursor2User turns it back into a
        // boolean by testing for exactly 1.
        values.put("user_active", userInfo.isActive() ? 1 : 0);
        values.put("work_description", userInfo.getWorkDescription());
        values.put("status_description", userInfo.getStatusDescription());
        values.put("manager_id", userInfo.getManagerId());
        values.put("del", userInfo.getDel());
        values.put("matrix_id", userInfo.getMatrixId());
        return values;
    }

    /**
     * Wraps the single user in a one-element list so it takes the same transactional path as a
     * batch. A null user reaches bulkInsert as a list of one null, which the loop there skips.
     */
    public static void insertOrUpdate(User userInfo){
        List<User> userInfos = new ArrayList<>();
        userInfos.add(userInfo);
        bulkInsert(userInfos);
    }

    /**
     * A null or empty list returns at once, without touching the database or opening a
     * transaction.
     */
    public static void bulkInsert(List<User> userInfos) {
        if(userInfos == null || userInfos.size() == 0){
           return;
        }
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        // The whole batch runs in one transaction. If any row throws, the catch logs it and
        // setTransactionSuccessful is skipped, so endTransaction rolls back every user in the
        // batch, not just the failing one.
        db.beginTransaction();
        // One instance of each child-table helper is created per batch and reused for every user
        // in it.
        UserAddressStoreHelper addressStoreHelper = new UserAddressStoreHelper();
        UserEmailStoreHelper emailStoreHelper = new UserEmailStoreHelper();
        UserIMSHelper imsHelper = new UserIMSHelper();
        UserPhoneHelper phoneHelper = new UserPhoneHelper();
        try {
            for (User userInfo : userInfos) {
                // Entries that are null or have an empty id are skipped without error, so the
                // batch still commits the remaining users.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
                    ContentValues values = getUserInfoCV(userInfo);
                    // With CONFLICT_REPLACE, a row that clashes on a constraint is deleted and the
                    // new values are written in its place. Re-saving a user therefore overwrites
                    // every column, including ones that are null on the incoming object.
                    db.insertWithOnConflict("UserInfoStore", "user_id", values, SQLiteDatabase.CONFLICT_REPLACE);

                    // Each child helper is handed the same open db and its table name, and is
                    // keyed by the user id. This keeps the user's emails, addresses, IMs and
                    // phones alongside the main row written just above.
                    emailStoreHelper.clearAndInsert(userInfo.getId(), userInfo.getEmails(), db, "UserEmailStore");
                    addressStoreHelper.clearAndInsert(userInfo.getId(), userInfo.getAddresses(), db, "UserAddressStore");
                    imsHelper.clearAndInsert(userInfo.getId(), userInfo.getIms(), db, "UserImsStore");
                    phoneHelper.clearAndInsert(userInfo.getId(), userInfo.getPhoneNumbers(), db, "UserPhoneStore");
                }
            }
            db.setTransactionSuccessful();
        } catch(Exception e) {
            LogUtil.e(TAG,e.getMessage());
        }finally {
            db.endTransaction();
        }
    }

    /**
     * Reads every row, including rows marked del = 1, and attaches all four kinds of child data.
     * That costs four extra lookups per user, so it is the heaviest read here.
     */
    public static List<User> getAllUsers(boolean withEmail){
        List<User> users = new ArrayList<>();
        Cursor cursor = null;
        UserAddressStoreHelper addressStoreHelper = new UserAddressStoreHelper();
        UserEmailStoreHelper emailStoreHelper = new UserEmailStoreHelper();
        UserIMSHelper imsHelper = new UserIMSHelper();
        UserPhoneHelper phoneHelper = new UserPhoneHelper();
        try {
            cursor = StoreManager.getInstance().getDb().query("UserInfoStore", null, null, null, null, null, null);
            // On an empty table moveToFirst leaves the cursor after the last row, so the while
            // loop never runs and an empty list is returned.
            cursor.moveToFirst();

            while(!cursor.isAfterLast()){
                User userInfo = cursor2User(cursor);
                userInfo.setEmails(emailStoreHelper.getDatas("UserEmailStore", userInfo.getId()));
                userInfo.setAddresses(addressStoreHelper.getDatas("UserAddressStore", userInfo.getId()));
                userInfo.setIms(imsHelper.getDatas("UserImsStore", userInfo.getId()));
                userInfo.setPhoneNumbers(phoneHelper.getDatas("UserPhoneStore", userInfo.getId()));
                users.add(userInfo);
                cursor.moveToNext();
            }
        }catch (Exception e){
            // On failure the users collected so far are still returned, so a partial list is
            // possible.
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return users;
    }

    /**
     * 用于通讯录中显示部门下人员
     * @param departmentId 部门ID
     * @return 待显示的人员列表
     */
    public static List<IDisplayBean> getUsersByDepartmentId(String departmentId) {
        // An empty department id yields null rather than an empty list, so callers must handle
        // both. Rows marked del = 1 are excluded, and only emails and phones are attached, not
        // addresses or IMs.
        if(TextUtils.isEmpty(departmentId)){
            return null;
        }
        Cursor cursor = null;
        List<IDisplayBean> users = new ArrayList<>();
        UserEmailStoreHelper emailStoreHelper = new UserEmailStoreHelper();
        UserPhoneHelper phoneHelper = new UserPhoneHelper();
        try {
            cursor = StoreManager.getInstance().getDb().query("UserInfoStore", null, "belong_to_department_id = ? and del != 1", new String[]{departmentId}, null, null, null);
            cursor.moveToFirst();
            while(!cursor.isAfterLast()){
                User userInfo = cursor2User(cursor);
                userInfo.setEmails(emailStoreHelper.getDatas("UserEmailStore", userInfo.getId()));
                userInfo.setPhoneNumbers(phoneHelper.getDatas("UserPhoneStore", userInfo.getId()));
                // Each User is wrapped in a DepartmentUserBean, so the list holds display beans
                // rather than raw users.
                users.add(new DepartmentUserBean(userInfo));
                cursor.moveToNext();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return users;
    }

    /**
     * Same department filter and deletion rule as getUsersByDepartmentId, but no child tables are
     * queried. The beans carry only the main-row fields, which keeps this lighter for selection
     * screens.
     */
    public static List<IDisplayBean> getSelectUsersByDepartmentId(String departmentId) {
        if(TextUtils.isEmpty(departmentId)){
            return null;
        }
        Cursor cursor = null;
        List<IDisplayBean> users = new ArrayList<>();
        try {
            cursor = StoreManager.getInstance().getDb().query("UserInfoStore", null,
                    "belong_to_department_id = ? and del != 1", new String[]{departmentId}, null, null, null);
            cursor.moveToFirst();
            while(!cursor.isAfterLast()){
                User userInfo = cursor2User(cursor);
                users.add(new DepartmentUserBean(userInfo));
                cursor.moveToNext();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return users;
    }

    /**
     * Looks up one user by primary id with no deletion filter. Emails and phones are loaded only
     * when their flags are set, and addresses and IMs never are. Returns null for an empty id, for
     * an unknown id, or when the query fails.
     */
    public static User getUser(String userId, boolean withAllPhones, boolean withEmails){
        if(TextUtils.isEmpty(userId)){
            return null;
        }
        Cursor cursor = null;
        User userInfo = null;
        UserEmailStoreHelper emailStoreHelper = new UserEmailStoreHelper();
        UserPhoneHelper phoneHelper = new UserPhoneHelper();
        try {
            cursor = StoreManager.getInstance().getDb().query("UserInfoStore", null, "user_id=?", new String[]{userId}, null, null, null, null);
            // The count check guards against no match. If several rows share the id, only the
            // first is used.
            if(cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();
                userInfo = cursor2User(cursor);
                if(withEmails){
                    userInfo.setEmails(emailStoreHelper.getDatas("UserEmailStore", userInfo.getId()));
                }
                if(withAllPhones){
                    userInfo.setPhoneNumbers(phoneHelper.getDatas("UserPhoneStore", userInfo.getId()));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return userInfo;
    }

    /**
     * Delegates with appendSharedChat set to true, so every id in the list is queried.
     */
    public static List<User> getUsers(List<String> userIds, boolean withAllPhones, boolean withEmails) {
        return getUsers(userIds,withAllPhones,withEmails,true);
    }

    /**
     * Returns null for a null or empty list. Rows come back in cursor order, not the order of
     * userIds, and ids with no stored row are simply absent.
     */
    public static List<User> getUsers(List<String> userIds, boolean withAllPhones, boolean withEmails, boolean appendSharedChat) {
        if(userIds == null ||userIds.size() == 0){
            return null;
        }

        Cursor cursor = null;
        List<User> userInfos = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        // When appendSharedChat is false the array is one shorter, so the last id in userIds is
        // left out of the query. With ids [a, b, c] and false, only a and b are bound.
        String[] selectionArgs = new String[appendSharedChat ? userIds.size() : userIds.size() - 1];
        UserEmailStoreHelper emailStoreHelper = new UserEmailStoreHelper();
        UserPhoneHelper phoneHelper = new UserPhoneHelper();

        try {
            selection.append("user_id in ( ");
            int argCount = 0;
            // Builds one placeholder per bound id, so the SQL and the argument array always have
            // the same length. For two ids the selection becomes "user_id in (  ? , ?  )".
            for(int i = 0; i < selectionArgs.length; ++i) {
                if(argCount != 0) {
                    selection.append(",");
                }
                argCount++;
                selection.append(" ? ");
                selectionArgs[i] = userIds.get(i);
            }
            selection.append(" )");
            cursor = StoreManager.getInstance().getDb().query("UserInfoStore", null,
                    selection.toString(), selectionArgs, null, null, null, null);

            cursor.moveToFirst();
            while(!cursor.isAfterLast()){
                User userInfo = cursor2User(cursor);
                if(withEmails){
                    userInfo.setEmails(emailStoreHelper.getDatas("UserEmailStore", userInfo.getId()));
                }
                if(withAllPhones){
                    userInfo.setPhoneNumbers(phoneHelper.getDatas("UserPhoneStore", userInfo.getId()));
                }
                userInfos.add(userInfo);
                cursor.moveToNext();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return userInfos;
    }

    /**
     * Fetches the listed users without any child data and moves the row whose id equals firstIds
     * to the front. The rest keep cursor order.
     */
    public static List<User> getUsers(List<String> userIds, String firstIds) {
        if(userIds == null ||userIds.size() == 0){
            return null;
        }

        Cursor cursor = null;
        List<User> userInfos = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        String[] selectionArgs = new String[userIds.size()];

        try {
            selection.append("user_id in ( ");
            int argCount = 0;
            for(int i = 0; i < userIds.size(); ++i) {
                if(argCount != 0) {
                    selection.append(",");
                }
                argCount++;
                selection.append(" ? ");
                selectionArgs[i] = userIds.get(i);
            }
            selection.append(" )");
            cursor = StoreManager.getInstance().getDb().query("UserInfoStore", null,
                    selection.toString(), selectionArgs, null, null, null, null);

            cursor.moveToFirst();
            while(!cursor.isAfterLast()){
                User userInfo = cursor2User(cursor);
                // Each match is inserted at index 0. If firstIds is null or matches nothing, the
                // list is just in cursor order.
                if (TextUtils.equals(firstIds, userInfo.getId())) {
                    userInfos.add(0, userInfo);
                } else {
                    userInfos.add(userInfo);
                }
                cursor.moveToNext();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return userInfos;
    }

    /**
     * Bare lookup by id: the main row only, with no emails or phones. getManagers relies on this
     * overload for its starting user.
     */
    public static User getUser(String userId){
        if(TextUtils.isEmpty(userId)){
            return null;
        }
        Cursor cursor = null;
        User userInfo = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("UserInfoStore", null, "user_id=?", new String[]{userId}, null, null, null, null);
            if(cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();
                userInfo = cursor2User(cursor);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return userInfo;
    }

    /**
     * Same as the flagged getUser, but keyed on matrix_id instead of user_id. If several rows
     * share a matrix id, the first row the cursor returns wins.
     */
    public static User getUserByMatrixId(String matrixId, boolean withPhones, boolean withEmails){
        if(TextUtils.isEmpty(matrixId)){
            return null;
        }
        Cursor cursor = null;
        User userInfo = null;
        UserEmailStoreHelper emailStoreHelper = new UserEmailStoreHelper();
        UserPhoneHelper phoneHelper = new UserPhoneHelper();
        try {
            cursor = StoreManager.getInstance().getDb().query("UserInfoStore", null, "matrix_id=?", new String[]{matrixId}, null, null, null, null);
            if(cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();
                userInfo = cursor2User(cursor);
                if(withEmails){
                    userInfo.setEmails(emailStoreHelper.getDatas("UserEmailStore", userInfo.getId()));
                }
                if(withPhones){
                    userInfo.setPhoneNumbers(phoneHelper.getDatas("UserPhoneStore", userInfo.getId()));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return userInfo;
    }

    /**
     * Reads the row at the cursor's current position without moving it. getColumnIndex returns -1
     * for a column missing from the projection, so this must only be used on full-row queries.
     * Every caller uses a null projection or SELECT *.
     */
    private static User cursor2User(Cursor cursor){
        User userInfo = new User();
        userInfo.setId(cursor.getString(cursor.getColumnIndex("user_id")));
        userInfo.setDepartmentId(cursor.getString(cursor.getColumnIndex("belong_to_department_id")));
        userInfo.setUserName(cursor.getString(cursor.getColumnIndex("user_name")));
        userInfo.setDisplayName(cursor.getString(cursor.getColumnIndex("user_display_name")));
        userInfo.setNickName(cursor.getString(cursor.getColumnIndex("user_nickname")));
        userInfo.setProfileUrl(cursor.getString(cursor.getColumnIndex("user_profile_url")));
        userInfo.setUserType(cursor.getString(cursor.getColumnIndex("user_type")));
        userInfo.setUserTitle(cursor.getString(cursor.getColumnIndex("user_title")));
        userInfo.setUserPreferredLanguage(cursor.getString(cursor.getColumnIndex("user_preferred_language")));
        userInfo.setUserLocale(cursor.getString(cursor.getColumnIndex("user_locale")));
        userInfo.setUserTimezone(cursor.getString(cursor.getColumnIndex("user_timezone")));
        userInfo.setDisplayNamePy(cursor.getString(cursor.getColumnIndex("display_name_py")));
        userInfo.setRemarkName(cursor.getString(cursor.getColumnIndex("remark_name")));
        userInfo.setRemarkNamePy(cursor.getString(cursor.getColumnIndex("remark_name_py")));
        userInfo.setAvatarOUrl(cursor.getString(cursor.getColumnIndex("avatar_o_url")));
        userInfo.setAvatarTUrl(cursor.getString(cursor.getColumnIndex("avatar_t_url")));
        // Any stored value other than 1, including null, reads back as inactive.
        userInfo.setActive(cursor.getInt(cursor.getColumnIndex("user_active")) == 1);
        userInfo.setWorkDescription(cursor.getString(cursor.getColumnIndex("work_description")));
        userInfo.setStatusDescription(cursor.getString(cursor.getColumnIndex("status_description")));
        userInfo.setManagerId(cursor.getString(cursor.getColumnIndex("manager_id")));
        userInfo.setDel(cursor.getInt(cursor.getColumnIndex("del")));
        userInfo.setMatrixId(cursor.getString(cursor.getColumnIndex("matrix_id")));
        return userInfo;
    }

    /**
     * Convenience overloads fill the unused restriction with null and default appendSharedChat to
     * true. Passing a department disables the email fallback.
     */
    public static List<IDisplayBean> search(String query, int limit, String departmentId, boolean emailable){
        return search(query, limit, null, departmentId, emailable);
    }
    public static List<IDisplayBean> search(String query, int limit, List<String> userids, boolean emailable){
        return search(query, limit, userids, null, emailable);
    }
    public static List<IDisplayBean> search(String query, int limit, List<String> userids,String departmentId, boolean emailable){
        return search(query,limit,userids,departmentId,emailable,true);
    }

    /**
     * An empty query returns null. Otherwise the text is matched as a substring against several
     * name, title, pinyin, remark and matrix-id columns. Deleted users are excluded, and the
     * results are wrapped as SearchUserBean objects with emails, phones and department name
     * attached.
     */
    public static List<IDisplayBean> search(String query, int limit, List<String> userids, String departmentId, boolean emailable, boolean appendSharedChat){
        if(TextUtils.isEmpty(query)){
            return null;
        }
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        // Wrapping the query in % on both sides makes LIKE match it anywhere in the column. Any %
        // or _ typed by the user also act as wildcards.
        String likeQuery = "%" + query + "%";
        List<String> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT * FROM UserInfoStore WHERE (")
                .append("user_name like ?").append(" OR ")
                .append("user_display_name like ?").append(" OR ")
                .append("user_name like ?").append(" OR ")
                .append("user_title like ?").append(" OR ")
                .append("display_name_py like ?").append(" OR ")
                .append("remark_name like ?").append(" OR ")
                .append("remark_name_py like ?").append(" OR ")
                .append("matrix_id like ?").append(") ");
        // one argument per "like ?" above
        for(int i = 0; i < 8; ++i){
            args.add(likeQuery);
        }

        sql.append(" AND ").append(" del != 1 ");
        // the email fallback search only runs without user or department restrictions
        boolean needEmailSearch = true;
        // Restricting to a non-empty user id list adds one placeholder per id. Those arguments
        // come after the eight LIKE arguments, in the same order as their placeholders in the SQL.
        if(userids != null && userids.size() > 0){
            sql.append(" AND user_id IN ( ");
            boolean flag = false;

            for(int i  = 0; i < userids.size(); ++i){
                if(flag){
                    sql.append(",");
                }
                sql.append("?");
                args.add(userids.get(i));
                flag = true;
            }
            sql.append(" ) ");
            needEmailSearch = false;
        }

        // The department argument is appended last, matching its position as the final placeholder
        // before LIMIT.
        if(!TextUtils.isEmpty(departmentId)){
            needEmailSearch = false;
            sql.append(" AND belong_to_department_id = ? ");
            args.add(departmentId);
        }
        // The limit is concatenated rather than bound. A negative limit means no limit in SQLite,
        // and zero returns no rows.
        sql.append(" LIMIT ").append(limit);
        List<IDisplayBean> displayBeans  = new ArrayList<>();
        UserEmailStoreHelper emailStoreHelper = new UserEmailStoreHelper();
        UserPhoneHelper phoneHelper = new UserPhoneHelper();
        Cursor cursor = null;
        // Caches departments by id for this one call, so users sharing a department trigger only
        // one DepartmentStoreHelper lookup.
        Map departmentMap = new WeakHashMap();
        try {
            cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));

            cursor.moveToFirst();
            while(cursor.isAfterLast() == false){
                User userInfo = cursor2User(cursor);
                userInfo.setEmails(emailStoreHelper.getDatas("UserEmailStore", userInfo.getId()));
                userInfo.setPhoneNumbers(phoneHelper.getDatas("UserPhoneStore", userInfo.getId()));
                SearchUserBean userBean = new SearchUserBean(userInfo, query);

                String deptId = userBean.getDepartmentId();
                if(!TextUtils.isEmpty(deptId)) {
                    Department department = (Department)departmentMap.get(deptId);
                    if(department == null) {
                        // A department that is missing from the store leaves the bean without a
                        // department name and is not cached, so it is looked up again for the next
                        // user with that id.
                        department = DepartmentStoreHelper.getDepartmentById(deptId);
                    }
                    if(department != null) {
                        userBean.setDepartmentName(department.getDisplayName());
                        departmentMap.put(deptId, department);
                    }
                }
                displayBeans.add(userBean);
                cursor.moveToNext();
            }

            // The email-table search runs only without user or department restrictions and only if
            // rows are still short of the limit. It is asked for exactly the remaining count: for
            // limit 20 with 15 name hits, it requests 5.
            if(needEmailSearch && displayBeans.size() < limit){
                List<IDisplayBean> users = emailStoreHelper.search(db, query, limit - displayBeans.size(), userids);
                if(users != null){
                    for(IDisplayBean displayBean : users){
                        // Beans already present, as judged by contains and hence the beans'
                        // equals, are not added twice. Because of this, the final list can hold
                        // fewer than limit entries.
                        if(!displayBeans.contains(displayBean)){
                            displayBeans.add(displayBean);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return displayBeans;
    }

    /**
     * Resolves the id to its bare row first. An unknown id gives getManagers(User) a null, which
     * returns null.
     */
    public static List<User> getManagers(String userId){
        if(TextUtils.isEmpty(userId)){
            return null;
        }

        return getManagers(getUser(userId));
    }

    /**
     * Walks manager_id links upward from the given user. The returned list excludes the starting
     * user and is ordered top-most first.
     */
    public static List<User> getManagers(User userInfo){
        if(userInfo == null){
            return null;
        }
        List<User> users = new ArrayList<>();
        // Seeded with the starting user's id, so a chain that loops back to them ends the walk
        // instead of repeating.
        Set<String> visitedIds = new HashSet<>();
        visitedIds.add(userInfo.getId());
        // The loop ends when a manager_id is empty, when the referenced manager is not stored
        // (getUser returns null, and the continue leads straight to the null check), when a
        // user names themselves as manager, or when an already visited user comes round again.
        while (true){
            if(userInfo == null || TextUtils.isEmpty(userInfo.getManagerId())){
                break;
            }else{
                // Despite its name, this holds the id of the user whose manager is being fetched.
                // The check below compares the fetched row against it to catch self-reference.
                String managerId = userInfo.getId() ;
                userInfo = getUser(userInfo.getManagerId(), true, false);
                if(userInfo == null) {
                    continue;
                }else if(TextUtils.equals(userInfo.getId(), managerId) || !visitedIds.add(userInfo.getId())) {
                    //防止上级是自己导致死循环
                    break;
                } else {
                    // Prepending reverses the walk order. For A -> B -> C, where C has no
                    // manager_id, the walk adds B then C and returns [C, B].
                    users.add(0 ,userInfo);
                }
            }
        }
        return users;
    }


    /**
     * Returns the matrix ids of a department's non-deleted members, skipping null or blank ones.
     * An empty department id gives null rather than an empty list.
     */
    public static List<String> getDepartmentMatrixIds(String departmentId, boolean containsMe) {
        if(TextUtils.isEmpty(departmentId)){
            return null;
        }
        List<String> ids = new ArrayList<>();
        Cursor cursor = null;
        String[] selectionArgs = new String[]{departmentId};
        String selection = "belong_to_department_id = ? and del != 1 and matrix_id is NOT NULL and trim(matrix_id) != ''";
        // When containsMe is false, the current session's own matrix id is excluded. The selection
        // and argument array are replaced together so the placeholder count stays at two.
        if (!containsMe) {
            selection += " and matrix_id != ?";
            selectionArgs = new String[]{departmentId, MatrixHolder.getInstance(BaseModule.getContext()).getSession().getMyUserId()};
        }
        try {
            cursor = StoreManager.getInstance().getDb().query("UserInfoStore", new String[]{"matrix_id"}, selection, selectionArgs, null, null, null);
            cursor.moveToFirst();
            while(!cursor.isAfterLast()){

                String matrixId = cursor.getString(cursor.getColumnIndex("matrix_id"));
                // Even after the SQL filter, an empty string read back is skipped, so only
                // non-empty ids are returned.
                if(!TextUtils.isEmpty(matrixId)) {
                    ids.add(matrixId);
                }
                cursor.moveToNext();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * Reads only display name, thumbnail avatar and matrix id. The returned User has every other
     * field unset, so it must not be saved back through insertOrUpdate.
     */
    public static User getBriefUserByMatrixId(String matrixId){
        if(TextUtils.isEmpty(matrixId)){
            return null;
        }
        Cursor cursor = null;
        User userInfo = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("UserInfoStore", new String[]{"user_display_name", "avatar_t_url", "matrix_id"}, "matrix_id=?", new String[]{matrixId}, null, null, null, null);
            if(cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();
                userInfo = new User();
                userInfo.setDisplayName(cursor.getString(cursor.getColumnIndex("user_display_name")));
                userInfo.setMatrixId(cursor.getString(cursor.getColumnIndex("matrix_id")));
                userInfo.setAvatarTUrl(cursor.getString(cursor.getColumnIndex("avatar_t_url")));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return userInfo;
    }

    /**
     * Same department, deletion, matrix-id and containsMe rules as getDepartmentMatrixIds, but
     * each hit becomes a three-field User instead of a string.
     */
    public static List<User> getBriefDepartmentMatrixUsers(String departmentId, boolean containsMe) {
        if(TextUtils.isEmpty(departmentId)){
            return null;
        }
        List<User> users = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] selectionArgs = new String[]{departmentId};
            String selection = "belong_to_department_id = ? and del != 1 and matrix_id is NOT NULL and trim(matrix_id) != ''";
            if (!containsMe) {
                selection += " and matrix_id != ?";
                selectionArgs = new String[]{departmentId, MatrixHolder.getInstance(BaseModule.getContext()).getSession().getMyUserId()};
            }
            cursor = StoreManager.getInstance().getDb().query("UserInfoStore", new String[]{"user_display_name", "avatar_t_url", "matrix_id"}, selection, selectionArgs, null, null, null);
            cursor.moveToFirst();
            while(!cursor.isAfterLast()){
                User userInfo = new User();
                userInfo.setDisplayName(cursor.getString(cursor.getColumnIndex("user_display_name")));
                userInfo.setMatrixId(cursor.getString(cursor.getColumnIndex("matrix_id")));
                userInfo.setAvatarTUrl(cursor.getString(cursor.getColumnIndex("avatar_t_url")));
                users.add(userInfo);
                cursor.moveToNext();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return users;
    }

    /**
     * Counts with the same filters as getDepartmentMatrixIds. Members without a matrix id are
     * therefore not counted, and the result may be smaller than the department's full headcount.
     * Returns 0 for an empty id or when the query fails.
     */
    public static int getCountByDepartmentId(String departmentId, boolean containsMe) {
        if(TextUtils.isEmpty(departmentId)){
            return 0;
        }
        int count = 0;
        Cursor cursor = null;
        try {
            String sql = "select count(*) c from UserInfoStore where belong_to_department_id = ? and del != 1 and matrix_id is NOT NULL and trim(matrix_id) != ''";
            String[] selectionArgs = new String[]{departmentId};
            if (!containsMe) {
                sql += " and matrix_id != ?";
                selectionArgs = new String[]{departmentId, MatrixHolder.getInstance(BaseModule.getContext()).getSession().getMyUserId()};
            }
            cursor = StoreManager.getInstance().getDb().rawQuery(sql, selectionArgs);
            if(cursor != null) {
                cursor.moveToFirst();
                // COUNT(*) always yields exactly one row, aliased c, so reading after moveToFirst
                // is valid even when nothing matches.
                count = cursor.getInt(cursor.getColumnIndex("c"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Full-row lookup by matrix id with no child data; a lighter form of getUserByMatrixId.
     */
    public static User getSelectUserByMatrixId(String matrixId) {
        if(TextUtils.isEmpty(matrixId)){
            return null;
        }
        Cursor cursor = null;
        User userInfo = null;
        try {
            cursor = StoreManager.getInstance().getDb().query("UserInfoStore", null, "matrix_id=?", new String[]{matrixId}, null, null, null, null);
            if(cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();
                userInfo = cursor2User(cursor);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return userInfo;
    }

    /**
     * Uses the same substring match and deletion rule as search, but with no limit, no
     * restrictions and no email fallback. Returns three-field Users, and an empty query gives
     * null.
     */
    public static List<User> searchBriefUsers(String query) {
        if (TextUtils.isEmpty(query)) {
            return null;
        }

        SQLiteDatabase db = StoreManager.getInstance().getDb();
        String likeQuery = "%" + query + "%";
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT user_display_name,avatar_t_url,matrix_id FROM UserInfoStore WHERE (")
                .append("user_name like ?").append(" OR ")
                .append("user_display_name like ?").append(" OR ")
                .append("user_name like ?").append(" OR ")
                .append("user_title like ?").append(" OR ")
                .append("display_name_py like ?").append(" OR ")
                .append("remark_name like ?").append(" OR ")
                .append("remark_name_py like ?").append(" OR ")
                .append("matrix_id like ?").append(") ");
        sql.append(" AND ").append(" del != 1 ");
        // Eight copies of the pattern, one for each LIKE placeholder in the SQL above.
        String[] selectionArgs = new String[]{likeQuery, likeQuery, likeQuery, likeQuery,
                likeQuery, likeQuery, likeQuery, likeQuery};
        List<User> users = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql.toString(), selectionArgs);
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                User briefUser = new User();
                String title = cursor.getString(cursor.getColumnIndex("user_display_name"));
                briefUser.setMatrixId(cursor.getString(cursor.getColumnIndex("matrix_id")));
                briefUser.setAvatarTUrl(cursor.getString(cursor.getColumnIndex("avatar_t_url")));
                briefUser.setSearchType(11);
                // The current session user is left out of the results. The session's own id is
                // looked up again for every row.
                if (!TextUtils.equals(briefUser.getMatrixId(), MatrixHolder.getInstance(BaseModule.getContext()).getSession().getMyUserId())) {
                    // Only a non-null display name is passed through ExtendsKt.getKeywordStr with
                    // the query. Otherwise the display name stays unset.
                    if (title != null) {
                        briefUser.setDisplayName(ExtendsKt.getKeywordStr(title, query));
                    }
                    users.add(briefUser);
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
        return users;
    }
}
