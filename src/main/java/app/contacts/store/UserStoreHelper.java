/*
 * Reads and writes contact users in the UserInfoStore table of the shared SQLCipher database from
 * StoreManager, with e-mails, phones, addresses and IM entries kept in separate per-user tables.
 * toContentValues and cursorToUser map the same 22 columns in opposite directions, so rows written
 * by saveUsers are rebuilt by cursorToUser in each full-row lookup. Lookups go by user id, matrix
 * id or department. The department and search queries skip rows whose del is 1, while the id and
 * matrix-id lookups do not. Each query runs inside a try that catches any exception and closes the
 * cursor in finally, so a failure returns null, zero or a partly filled list instead of throwing.
 */
package app.contacts.store;

import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.store.helper.bean.SearchUserBean;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import app.base.ChatUtilsKt;
import app.crypto.keyshare.SessionManager;
import app.resources.AppGlobals;
import app.log.Logger;
import app.store.StoreManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.WeakHashMap;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Holds only static methods and the log tag; it keeps no database state of its own and fetches the
 * database from StoreManager on every call.
 */
public class UserStoreHelper {
    /**
     * Log tag passed to Logger.error when saveUsers fails.
     */
    public static String TAG = "UserStoreHelper";

    /**
     * Builds one UserInfoStore row from a User, with the same column set that cursorToUser reads
     * back. The user must be non-null; saveUsers checks that before calling.
     */
    public static ContentValues toContentValues(final User user) {
        ContentValues values = new ContentValues();
        values.put("user_id", user.getId());
        values.put("belong_to_department_id", user.getDepartmentId());
        values.put("user_name", user.getUserName());
        values.put("user_display_name", user.getDisplayName());
        values.put("user_nickname", user.getNickName());
        values.put("user_profile_url", user.getProfileUrl());
        values.put("user_type", user.getUserType());
        values.put("user_title", user.getUserTitle());
        values.put("user_preferred_language", user.getPreferredLanguage());
        values.put("user_locale", user.getLocale());
        values.put("user_timezone", user.getTimezone());
        values.put("display_name_py", user.getDisplayNamePy());
        values.put("remark_name", user.getRemarkName());
        values.put("remark_name_py", user.getRemarkNamePy());
        values.put("avatar_o_url", user.getAvatarOUrl());
        values.put("avatar_t_url", user.getAvatarTUrl());
        // The boolean is stored as 1 or 0 because cursorToUser reads the column with getInt and
        // compares it to 1.
        values.put("user_active", user.isActive() ? 1 : 0);
        values.put("work_description", user.getWorkDescription());
        values.put("status_description", user.getStatusDescription());
        values.put("manager_id", user.getManagerId());
        values.put("del", user.getDel());
        values.put("matrix_id", user.getMatrixId());
        return values;
    }

    /**
     * Writes a batch of users and their contact lists in one transaction. A null or empty list
     * returns before the database is touched.
     */
    public static void saveUsers(final List<User> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        StoreManager manager = StoreManager.getInstance();
        SQLiteDatabase database = manager.getDb();
        // Everything below commits together. If any save throws, the catch skips
        // setTransactionSuccessful and endTransaction rolls back the whole batch, including users
        // saved earlier in the loop.
        database.beginTransaction();

        // One instance of each child store is reused for every user in the batch.
        AddressStore addressStoreHelper = new AddressStore();
        EmailStore emailStoreHelper = new EmailStore();
        ImsStore imsHelper = new ImsStore();
        PhoneStore phoneHelper = new PhoneStore();
        try {
            for (User user : list) {
                // Users without an id are skipped rather than failing the batch, since user_id is
                // the key that every child table is saved under.
                if (user == null || TextUtils.isEmpty(user.getId())) {
                    continue;
                }

                // CONFLICT_REPLACE makes a save of an existing user_id overwrite the old row
                // instead of failing, so the method refreshes users as well as adding them.
                database.insertWithOnConflict("UserInfoStore", "user_id", UserStoreHelper.toContentValues(user),
                        SQLiteDatabase.CONFLICT_REPLACE);


                // Each child list goes to its own table keyed by the user id, inside the same
                // transaction as the user row.
                emailStoreHelper.save(user.getId(), user.getEmails(), database, "UserEmailStore");

                addressStoreHelper.save(user.getId(), user.getAddresses(), database, "UserAddressStore");

                imsHelper.save(user.getId(), user.getIms(), database, "UserImsStore");

                phoneHelper.save(user.getId(), user.getPhones(), database, "UserPhoneStore");
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // The error is logged and swallowed, so callers get no signal that the batch was
            // rolled back.
            Logger.error(TAG, e.getMessage());
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns one non-deleted user of the department, or null when the id is empty, no row matches
     * or the query fails.
     */
    public static User getUserByDepartmentId(String departmentId) {
        if (TextUtils.isEmpty(departmentId)) {
            return null;
        }

        Cursor cursor = null;
        User bean = null;
        EmailStore emailStoreHelper = new EmailStore();
        PhoneStore phoneHelper = new PhoneStore();
        try {
            SQLiteDatabase database = StoreManager.getInstance().getDb();
            // The last argument limits the result to one row, so the loop below runs at most once.
            cursor = database.query("UserInfoStore", null,
                    "belong_to_department_id = ? and del != 1", new String[]{departmentId},
                    null, null, null, "1");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                bean = cursorToUser(cursor);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return bean;
    }

    /**
     * Lists the non-deleted users of a department as DepartmentUserBean items built from six
     * columns only, so the other User fields stay unset. Returns null for an empty id and an empty
     * list when nothing matches.
     */
    public static List<IDisplayBean> getDepartmentUsers(String departmentId) {
        if (TextUtils.isEmpty(departmentId)) {
            return null;
        }

        List<IDisplayBean> usersList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String columns[] = new String[]{"display_name_py", "user_id"
                    , "user_display_name", "avatar_t_url"
                    , "matrix_id", "user_title"};
            SQLiteDatabase database = StoreManager.getInstance().getDb();
            cursor = database.query("UserInfoStore", columns, "belong_to_department_id = "
                            + "? and del != 1", new String[]{departmentId},
                    null, null, null);
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // does not run and the list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                User item = new User();
                item.setId(cursor.getString(cursor.getColumnIndex("user_id")));
                item.setDisplayName(cursor.getString(cursor.getColumnIndex("user_display_name")));
                item.setDisplayNamePy(cursor.getString(cursor.getColumnIndex("display_name_py")));
                item.setMatrixId(cursor.getString(cursor.getColumnIndex("matrix_id")));
                item.setAvatarTUrl(cursor.getString(cursor.getColumnIndex("avatar_t_url")));
                item.setUserTitle(cursor.getString(cursor.getColumnIndex("user_title")));

                usersList.add(new DepartmentUserBean(item));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // On failure the rows read so far are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return usersList;
    }

    /**
     * Loads a user by primary id with no del filter, so users marked deleted are still found. Each
     * of the two flags adds one query to fill phones or e-mails from their child tables.
     */
    public static User getUserById(String userId, boolean needPhone, boolean needEmail) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        Cursor cursor = null;
        User bean = null;
        EmailStore emailStoreHelper = new EmailStore();
        PhoneStore phoneHelper = new PhoneStore();
        try {
            SQLiteDatabase database = StoreManager.getInstance().getDb();
            cursor = database.query("UserInfoStore", null, "user_id=?", new String[]{userId}, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Only the first row is read, and the child lists below are keyed by the id taken
                // from that row.
                bean = cursorToUser(cursor);
                if (needEmail) {
                    bean.setEmails(emailStoreHelper.queryAll("UserEmailStore", bean.getId()));
                }
                if (needPhone) {
                    bean.setPhones(phoneHelper.queryAll("UserPhoneStore", bean.getId()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return bean;
    }

    /**
     * Same as getUsersByIdsWithMe, with the current user kept in the results.
     */
    public static List<User> getUsersByIds(List<String> userIds, boolean needPhone, boolean needEmail) {
        return getUsersByIdsWithMe(userIds, needPhone, needEmail, true);
    }

    /**
     * Fetches several users in one IN query with no del filter. Results come back in the
     * database's order, not the order of userIds; ids with no row are missing, and an id listed
     * twice still yields one row. Returns null for a null or empty list.
     */
    public static List<User> getUsersByIdsWithMe(List<String> userIds, boolean needPhone, boolean needEmail, boolean needMe) {
        if (userIds == null || userIds.size() == 0) {
            return null;
        }
        List<User> users = new ArrayList<>();
        Cursor cursor = null;
        StringBuilder query = new StringBuilder();
        User bean = null;
        // Sized for every id; index counts the slots actually filled once the current user is
        // skipped.
        String[] queryIds = new String[userIds.size()];
        EmailStore emailStoreHelper = new EmailStore();
        PhoneStore phoneHelper = new PhoneStore();

        int index = 0;
        int insertCount = 0;
        try {
            query.append("user_id in ( ");
            for (int i = 0; i < userIds.size(); i++) {
                // When needMe is false, the cached current user id gets no placeholder and no
                // argument.
                if (!needMe && TextUtils.equals(userIds.get(i), UserCache.getUserId()))
                    continue;
                if (insertCount != 0)
                    query.append(",");
                insertCount++;
                // Example: ids [a, me, b] with needMe false give the clause user_id in ( ? , ? )
                // and the arguments [a, b].
                query.append(" ? ");
                queryIds[index] = userIds.get(i);
                index++;
            }
            query.append(" )");

            SQLiteDatabase database = StoreManager.getInstance().getDb();
            // copyOf trims the unused trailing slots so the argument count equals the number of
            // placeholders.
            cursor = database.query("UserInfoStore", null, query.toString(), Arrays.copyOf(queryIds, index), null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                bean = cursorToUser(cursor);
                if (needEmail) {
                    bean.setEmails(emailStoreHelper.queryAll("UserEmailStore", bean.getId()));
                }
                if (needPhone) {
                    bean.setPhones(phoneHelper.queryAll("UserPhoneStore", bean.getId()));
                }
                users.add(bean);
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

    /**
     * Fetches all the given users in one IN query and moves the row whose id equals ownerId to the
     * front, while the rest keep cursor order. No del filter is applied, and null comes back for a
     * null or empty list.
     */
    public static List<User> getUsersByIdsWithOwnerFirst(List<String> userIds, String ownerId) {
        if (userIds == null || userIds.size() == 0) {
            return null;
        }
        List<User> users = new ArrayList<>();
        Cursor cursor = null;
        StringBuilder query = new StringBuilder();
        User bean = null;
        String[] queryIds = new String[userIds.size()];

        int index = 0;
        int insertCount = 0;
        try {
            query.append("user_id in ( ");
            for (int i = 0; i < userIds.size(); i++) {
                if (insertCount != 0)
                    query.append(",");
                insertCount++;
                query.append(" ? ");
                queryIds[index] = userIds.get(i);
                index++;
            }
            query.append(" )");

            SQLiteDatabase database = StoreManager.getInstance().getDb();
            cursor = database.query("UserInfoStore", null, query.toString(), queryIds, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                bean = cursorToUser(cursor);
                String curId = bean.getId();
                if (TextUtils.equals(ownerId, curId)) {
                    // Inserting at index 0 puts the owner first even when its row comes last; for
                    // example rows [b, o, c] with owner o give [o, b, c].
                    users.add(0, bean);
                } else {
                    users.add(bean);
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

    /**
     * Full row by user id without the phone and e-mail queries; null when no row matches or the
     * query fails.
     */
    public static User getSimpleUserById(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        Cursor cursor = null;
        User bean = null;
        try {
            SQLiteDatabase database = StoreManager.getInstance().getDb();
            cursor = database.query("UserInfoStore", null, "user_id=?", new String[]{userId}, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                bean = cursorToUser(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return bean;
    }

    /**
     * Like getUserById but keyed on matrix_id; the child lists are still looked up by the user_id
     * read from the row, and only the first matching row is used.
     */
    public static User getUserByMatrixIdWithDetails(String matrixId, boolean needPhone, boolean needEmail) {
        if (TextUtils.isEmpty(matrixId)) {
            return null;
        }

        Cursor cursor = null;
        User bean = null;
        EmailStore emailStoreHelper = new EmailStore();
        PhoneStore phoneHelper = new PhoneStore();
        try {
            SQLiteDatabase database = StoreManager.getInstance().getDb();
            cursor = database.query("UserInfoStore", null, "matrix_id=?", new String[]{matrixId}, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                bean = cursorToUser(cursor);
                if (needEmail) {
                    bean.setEmails(emailStoreHelper.queryAll("UserEmailStore", bean.getId()));
                }
                if (needPhone) {
                    bean.setPhones(phoneHelper.queryAll("UserPhoneStore", bean.getId()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return bean;
    }

    /**
     * Rebuilds a User from the cursor's current row. The cursor must carry all 22 columns written
     * by toContentValues, so only queries that select every column pass their cursor here.
     */
    public static User cursorToUser(Cursor cursor) {
        User bean = new User();
        bean.setId(cursor.getString(cursor.getColumnIndex("user_id")));
        bean.setDepartmentId(cursor.getString(cursor.getColumnIndex("belong_to_department_id")));
        bean.setUserName(cursor.getString(cursor.getColumnIndex("user_name")));
        bean.setDisplayName(cursor.getString(cursor.getColumnIndex("user_display_name")));
        bean.setNickName(cursor.getString(cursor.getColumnIndex("user_nickname")));
        bean.setProfileUrl(cursor.getString(cursor.getColumnIndex("user_profile_url")));
        bean.setUserType(cursor.getString(cursor.getColumnIndex("user_type")));
        bean.setUserTitle(cursor.getString(cursor.getColumnIndex("user_title")));
        bean.setPreferredLanguage(cursor.getString(cursor.getColumnIndex("user_preferred_language")));
        bean.setLocale(cursor.getString(cursor.getColumnIndex("user_locale")));
        bean.setTimezone(cursor.getString(cursor.getColumnIndex("user_timezone")));
        bean.setDisplayNamePy(cursor.getString(cursor.getColumnIndex("display_name_py")));
        bean.setRemarkName(cursor.getString(cursor.getColumnIndex("remark_name")));
        bean.setRemarkNamePy(cursor.getString(cursor.getColumnIndex("remark_name_py")));
        bean.setAvatarOUrl(cursor.getString(cursor.getColumnIndex("avatar_o_url")));
        bean.setAvatarTUrl(cursor.getString(cursor.getColumnIndex("avatar_t_url")));
        int active = cursor.getInt(cursor.getColumnIndex("user_active"));
        // Any stored value other than 1 reads as inactive.
        bean.setActive(active == 1);
        bean.setWorkDescription(cursor.getString(cursor.getColumnIndex("work_description")));
        bean.setStatusDescription(cursor.getString(cursor.getColumnIndex("status_description")));
        bean.setManagerId(cursor.getString(cursor.getColumnIndex("manager_id")));
        bean.setDel(cursor.getInt(cursor.getColumnIndex("del")));
        bean.setMatrixId(cursor.getString(cursor.getColumnIndex("matrix_id")));
        return bean;
    }

    /**
     * Restricts the search to one department; a non-empty department id also turns off the e-mail
     * fill in searchUsers.
     */
    public static List<IDisplayBean> searchUsersByDepartment(final String keyword, int limit, final String departmentId, boolean needMe) {
        return searchUsersInListAndDepartment(keyword, limit, null, departmentId, needMe);
    }

    /**
     * Restricts the search to the given user ids; a non-empty list turns off the e-mail fill in
     * searchUsers.
     */
    public static List<IDisplayBean> searchUsersInList(final String keyword, int limit, final List<String> users, boolean needMe) {
        return searchUsersInListAndDepartment(keyword, limit, users, null, needMe);
    }

    public static List<IDisplayBean> searchUsersInListAndDepartment(final String keyword, int limit, final List<String> users, String departId, boolean needMe) {
        return searchUsers(keyword, limit, users, departId, needMe, true);
    }

    /**
     * Searches non-deleted users whose names, pinyin fields, remarks or matrix id contain the
     * keyword, optionally narrowed to an id list and a department. Each hit becomes a
     * SearchUserBean with e-mails, phones and department name filled in. Returns null for an empty
     * keyword.
     */
    public static List<IDisplayBean> searchUsers(final String keyword, int limit, final List<String> users, String departId, boolean needMe, boolean includeDel) {
        if (TextUtils.isEmpty(keyword)) {
            return null;
        }

        // keyword, ids and department are bound as arguments, never concatenated into the SQL
        String likeKeyword = "%" + keyword + "%";
        List<String> whereConditionValues = new ArrayList<>();

        SQLiteDatabase database = StoreManager.getInstance().getDb();
        // The % on both sides turns each like into a contains match, so keyword ab matches xaby.
        StringBuilder sql = new StringBuilder("SELECT * FROM UserInfoStore"
                + " WHERE (user_name like ?"
                + " OR user_display_name like ?"
                + " OR user_name like ?"
                + " OR display_name_py like ?"
                + " OR remark_name like ?"
                + " OR remark_name_py like ?"
                + " OR matrix_id like ?"
                + ") ");
        // one argument for each like clause above
        for (int i = 0; i < 7; i++) {
            whereConditionValues.add(likeKeyword);
        }

        sql.append(" AND del != 1 ");

        // Stays true only when neither an id list nor a department narrows the query, and only
        // then are e-mail matches added after the main query.
        boolean isQueryAll = true;
        if (users != null && users.size() > 0) {
            isQueryAll = false;
            sql.append(" AND user_id IN ( ");
            boolean isNeeComma = false;
            for (int i = 0; i < users.size(); i++) {
                if (isNeeComma) {
                    sql.append(",");
                }
                sql.append("?");
                // Ids are added after the seven keyword arguments, in the same order as their
                // placeholders.
                whereConditionValues.add(String.valueOf(users.get(i)));
                isNeeComma = true;
            }
            sql.append(" ) ");
        }
        if (!TextUtils.isEmpty(departId)) {
            isQueryAll = false;
            sql.append(" AND belong_to_department_id = " + "?" + " ");
            whereConditionValues.add(departId);
        }

        // The same limit also bounds how many e-mail matches may be added later.
        sql.append(" LIMIT " + limit);

        Cursor cursor = null;
        List<IDisplayBean> resultList = new ArrayList<>();
        EmailStore emailStoreHelper = new EmailStore();
        PhoneStore phoneHelper = new PhoneStore();
        // Caches the departments found during this call so users who share a department reuse one
        // lookup. An entry dropped by garbage collection only leads to another
        // DepartmentStore.findById.
        Map<String, Department> deps = new WeakHashMap<>();
        try {
            // The arguments run in placeholder order: seven keyword copies, then any ids, then the
            // department.
            cursor = database.rawQuery(sql.toString(), whereConditionValues.toArray(new String[0]));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                User user = cursorToUser(cursor);
                // Two more queries per hit load the e-mails and phones.
                user.setEmails(emailStoreHelper.queryAll("UserEmailStore", user.getId()));
                user.setPhones(phoneHelper.queryAll("UserPhoneStore", user.getId()));
                SearchUserBean searchUserBean = new SearchUserBean(user, keyword);
                String departId1 = searchUserBean.getDepartmentId();
                if (!TextUtils.isEmpty(departId1)) {
                    Department bean = deps.get(departId1);
                    if (bean == null) {
                        bean = DepartmentStore.findById(departId1);
                    }
                    // A department id with no stored department leaves the name unset and is not
                    // cached, so it is looked up again for the next user in that department.
                    if (bean != null) {
                        searchUserBean.setDepartmentName(bean.getName());
                        deps.put(departId1, bean);
                    }
                }
                resultList.add(searchUserBean);
                cursor.moveToNext();
            }

            // fill the remaining places with matches found by e-mail
            if (isQueryAll && resultList.size() < limit) {
                // Example: with limit 10 and 4 name hits, the e-mail search is asked for at most 6
                // more.
                int searchLimit = limit - resultList.size();
                // users is null or empty here, because a non-empty list clears isQueryAll.
                List<IDisplayBean> searches = emailStoreHelper.searchUsers(database, keyword, searchLimit, users);
                if (searches != null) {
                    for (IDisplayBean iSearch : searches) {
                        // Repeats are dropped by the list's contains check, which relies on how
                        // the beans define equals.
                        if (!resultList.contains(iSearch)) {
                            resultList.add(iSearch);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // On failure the hits gathered so far are returned.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return resultList;
    }

    /**
     * Walks up the managerId links and inserts each manager at index 0, so the top of the chain
     * comes first. Example: A reports to B, B reports to C, and getManagerChain(A) gives [C, B].
     * The walk stops when a manager id is not found or a user already seen in the walk comes up again. Returns
     * null only for a null user.
     */
    public static List<User> getManagerChain(User user) {
        if (user == null) {
            return null;
        }
        List<User> managers = new ArrayList<>();
        // seen starts with the starting user, so a chain that points back to it stops before
        // adding it.
        Set<String> seen = new HashSet<>();
        seen.add(user.getId());
        while (user != null && !TextUtils.isEmpty(user.getManagerId())) {
            String currentId = user.getId();
            // Each step is a separate lookup that also loads the manager's phones but not the
            // e-mails. A missing manager returns null and ends the walk.
            user = UserStoreHelper.getUserById(user.getManagerId(), true, false);
            // The id checks stop on a self-reference or a repeat, so a cycle from A to B and back
            // to A ends with [B].
            if (user != null && !TextUtils.equals(user.getId(), currentId) && seen.add(user.getId())) {
                managers.add(0, user);
            } else {
                break;
            }
        }
        return managers;
    }

    /**
     * Collects the matrix ids of a department's non-deleted users and skips blank ids. With
     * includeMe false, the current session's user id is compared against matrix_id and left out.
     * Returns null for an empty department id.
     */
    public static List<String> getMatrixIds(String departmentId, boolean includeMe) {
        if (TextUtils.isEmpty(departmentId)) {
            return null;
        }

        List<String> matrixIds = new ArrayList<>();
        Cursor cursor = null;
        String whereClause = "belong_to_department_id = " + "? and "
                + "del != 1 and "
                + "matrix_id is NOT NULL and trim(matrix_id) != ''";
        String[] whereArgs;
        if (!includeMe) {
            whereClause += " and matrix_id != ?";
            // The arguments follow placeholder order: department first, then the excluded id.
            whereArgs = new String[]{departmentId, SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession().getMyUserId()};
        } else {
            whereArgs = new String[]{departmentId};
        }
        try {
            SQLiteDatabase database = StoreManager.getInstance().getDb();
            cursor = database.query("UserInfoStore", new String[]{"matrix_id"},
                    whereClause,
                    whereArgs,
                    null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String matrixId = cursor.getString(cursor.getColumnIndex("matrix_id"));
                // Second guard for empty ids, on top of the SQL trim check.
                if (!TextUtils.isEmpty(matrixId)) {
                    matrixIds.add(matrixId);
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
        return matrixIds;
    }

    /**
     * Fetches only the display name, thumbnail avatar, matrix id and title, so every other field
     * of the returned User stays unset, including the user id. No del filter is applied.
     */
    public static User getBasicUserByMatrixId(String matrixId) {
        if (TextUtils.isEmpty(matrixId)) {
            return null;
        }

        Cursor cursor = null;
        User bean = null;
        try {
            SQLiteDatabase database = StoreManager.getInstance().getDb();
            cursor = database.query("UserInfoStore", new String[]{"user_display_name",
                            "avatar_t_url", "matrix_id", "user_title"},
                    "matrix_id=?", new String[]{matrixId}, null, null,
                    null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                bean = new User();
                bean.setDisplayName(cursor.getString(cursor.getColumnIndex("user_display_name")));
                bean.setMatrixId(cursor.getString(cursor.getColumnIndex("matrix_id")));
                bean.setAvatarTUrl(cursor.getString(cursor.getColumnIndex("avatar_t_url")));
                bean.setUserTitle(cursor.getString(cursor.getColumnIndex("user_title")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return bean;
    }

    /**
     * Uses the same filter as getMatrixIds but returns basic User objects holding the four display
     * columns.
     */
    public static List<User> getBasicUsersInDepartment(String departmentId, boolean inCludeMe) {
        if (TextUtils.isEmpty(departmentId)) {
            return null;
        }

        List<User> userList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String where = "belong_to_department_id = " + "? and "
                    + "del != 1 and "
                    + "matrix_id is NOT NULL and trim(matrix_id) != ''";
            String[] whereArgs;
            if (!inCludeMe) {
                where += " and matrix_id != ?";
                whereArgs = new String[]{departmentId, SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession().getMyUserId()};
            } else {
                whereArgs = new String[]{departmentId};
            }
            SQLiteDatabase database = StoreManager.getInstance().getDb();
            cursor = database.query("UserInfoStore", new String[]{"user_display_name",
                            "avatar_t_url", "matrix_id", "user_title"},
                    where, whereArgs,
                    null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                User item = new User();
                item.setDisplayName(cursor.getString(cursor.getColumnIndex("user_display_name")));
                item.setMatrixId(cursor.getString(cursor.getColumnIndex("matrix_id")));
                item.setAvatarTUrl(cursor.getString(cursor.getColumnIndex("avatar_t_url")));
                item.setUserTitle(cursor.getString(cursor.getColumnIndex("user_title")));
                userList.add(item);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return userList;
    }

    /**
     * Counts the department users that getBasicUsersInDepartment would return, minus any matrix
     * ids in cannotSelects. Returns 0 for an empty department id or on failure.
     */
    public static int countUsersInDepartment(String departmentId, boolean includeMe, List<String> cannotSelects) {
        if (TextUtils.isEmpty(departmentId)) {
            return 0;
        }

        Cursor cursor = null;
        int result = 0;
        try {
            String sql = "select count(*) c from UserInfoStore where belong_to_department_id = "
                    + "? and "
                    + "del != 1 and "
                    + "matrix_id is NOT NULL and trim(matrix_id) != ''";
            String[] selectionArgs;
            if (!includeMe) {
                sql += " and matrix_id != ?";
                selectionArgs = new String[]{departmentId, SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession().getMyUserId()};
            } else {
                selectionArgs = new String[]{departmentId};
            }
            if (cannotSelects != null && cannotSelects.size() > 0) {
                // excluded ids are bound as arguments, never concatenated into the SQL
                List<String> args = new ArrayList<>(Arrays.asList(selectionArgs));
                sql += " and matrix_id not in (";
                for (int i = 0; i < cannotSelects.size(); i++) {
                    if (i != 0)
                        sql += ",";
                    sql += " ?";
                    args.add(String.valueOf(cannotSelects.get(i)));
                }
                sql += ")";
                selectionArgs = args.toArray(new String[0]);
            }
            SQLiteDatabase database = StoreManager.getInstance().getDb();
            cursor = database.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                cursor.moveToFirst();
                // count(*) always yields exactly one row, so reading the first row is enough; the
                // alias c names its column.
                result = cursor.getInt(cursor.getColumnIndex("c"));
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
     * Full row by matrix id without the child lists. If several rows share the matrix id, only the
     * first is returned.
     */
    public static User getUserByMatrixId(String matrixId) {
        if (TextUtils.isEmpty(matrixId)) {
            return null;
        }

        Cursor cursor = null;
        User bean = null;
        try {
            SQLiteDatabase database = StoreManager.getInstance().getDb();
            cursor = database.query("UserInfoStore", null, "matrix_id=?", new String[]{matrixId}, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                bean = cursorToUser(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return bean;
    }

    /**
     * Keyword search that returns light User objects for display: four columns, the display name
     * passed through ChatUtilsKt.highlightKeyword, and no row limit. Returns null for an empty
     * keyword.
     */
    public static List<User> searchBasicUsers(final String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return null;
        }
        // the keyword is bound as an argument, once for each like clause
        String likeKeyword = "%" + keyword + "%";
        String[] selectionArgs = new String[]{likeKeyword, likeKeyword, likeKeyword, likeKeyword,
                likeKeyword, likeKeyword, likeKeyword};
        SQLiteDatabase database = StoreManager.getInstance().getDb();
        StringBuilder sql = new StringBuilder("SELECT "
                + "user_display_name,avatar_t_url,matrix_id,user_title"
                + " FROM UserInfoStore"
                + " WHERE (user_name like ?"
                + " OR user_display_name like ?"
                + " OR user_name like ?"
                + " OR display_name_py like ?"
                + " OR remark_name like ?"
                + " OR remark_name_py like ?"
                + " OR matrix_id like ?"
                + ") ");
        sql.append(" AND del != 1 ");

        Cursor cursor = null;
        List<User> resultList = new ArrayList<>();
        try {
            cursor = database.rawQuery(sql.toString(), selectionArgs);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                User user = new User();
                String name = cursor.getString(cursor.getColumnIndex("user_display_name"));
                user.setMatrixId(cursor.getString(cursor.getColumnIndex("matrix_id")));
                user.setAvatarTUrl(cursor.getString(cursor.getColumnIndex("avatar_t_url")));
                user.setUserTitle(cursor.getString(cursor.getColumnIndex("user_title")));
                user.setType(11);
                // the current user is left out of the results
                if (!TextUtils.equals(user.getMatrixId(), SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession().getMyUserId())) {
                    // A null display name is left unset instead of being highlighted.
                    if (name != null) {
                        user.setDisplayName(ChatUtilsKt.highlightKeyword(name, keyword));
                    }
                    resultList.add(user);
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

        return resultList;
    }

    /**
     * Searches four columns (user name, display name, remark name and matrix id) and returns full
     * users with e-mails and phones. It sets no row limit, so each hit costs two extra queries.
     */
    public static List<User> searchUsersWithContacts(final String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return null;
        }
        EmailStore emailStoreHelper = new EmailStore();
        PhoneStore phoneHelper = new PhoneStore();
        // the keyword is bound as an argument, once for each like clause
        String likeKeyword = "%" + keyword + "%";
        String[] selectionArgs = new String[]{likeKeyword, likeKeyword, likeKeyword, likeKeyword};
        SQLiteDatabase database = StoreManager.getInstance().getDb();
        StringBuilder sql = new StringBuilder("SELECT * FROM UserInfoStore"
                + " WHERE (user_name like ?"
                + " OR user_display_name like ?"
                + " OR remark_name like ?"
                + " OR matrix_id like ?"
                + ") ");
        sql.append(" AND del != 1 ");

        Cursor cursor = null;
        List<User> resultList = new ArrayList<>();
        try {
            cursor = database.rawQuery(sql.toString(), selectionArgs);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                User user = cursorToUser(cursor);
                user.setEmails(emailStoreHelper.queryAll("UserEmailStore", user.getId()));
                user.setPhones(phoneHelper.queryAll("UserPhoneStore", user.getId()));
                resultList.add(user);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return resultList;
    }
}
