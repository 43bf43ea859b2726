/*
 * Reads the DepartmentInfoStore table through the StoreManager database to answer questions about
 * the department tree, where each row points to its parent through parent_id and root departments
 * have none. The list queries share two loops, queryDepartments for full rows and
 * queryDepartmentIds for ids only; both order by show_order and skip rows marked del = 1.
 * getAllChildDepartmentIds walks the tree level by level through getChildDepartmentIds, and
 * searchDepartmentUsers repackages name matches as User entries. Each query method opens and
 * closes its own cursor and logs and swallows exceptions, returning whatever it has collected.
 */
package app.store2;

import app.store.StoreManager;
import app.contacts.store.UserStoreHelper;

import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DepartmentStoreHelper {
    public static String TAG = "DepartmentStoreHelper";

    /**
     * Returns null for an empty id; unlike the list queries it does not filter on del, so a
     * deleted department is still returned.
     */
    public static Department getDepartment(String departmentId) {
        if (TextUtils.isEmpty(departmentId)) {
            return null;
        }
        Department department = null;
        Cursor dbCursor = null;
        try {
            dbCursor = StoreManager.getInstance().getDb().query(
                    "DepartmentInfoStore",
                    null,
                    "id = ?",
                    new String[]{departmentId},
                    null, null, null);
            if (dbCursor != null) {
                // When no row matches, moveToFirst leaves the cursor before the first row, so
                // reading throws and the catch leaves department as null.
                dbCursor.moveToFirst();
                department = readDepartment(dbCursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dbCursor != null && !dbCursor.isClosed()) {
                dbCursor.close();
            }
        }
        return department;
    }

    /**
     * An empty parent id means the top level, so the result then matches getRootDepartments.
     */
    public static List<Department> getDepartments(String parentDepartmentId) {
        if (TextUtils.isEmpty(parentDepartmentId)) {
            return getRootDepartments();
        }
        return queryDepartments(
                "parent_id = ? and del != 1",
                new String[]{parentDepartmentId}
        );
    }

    public static List<Department> getRootDepartments() {
        return queryDepartments(
                "parent_id is null and del != 1",
                null
        );
    }

    /**
     * Shared loop for the department list queries. The number of ? placeholders in the selection
     * must match selectionArray, and null is fine when there are none. An empty result gives an
     * empty list, because isAfterLast is true on an empty cursor. If an exception occurs mid-loop,
     * the rows already read are still returned.
     */
    public static List<Department> queryDepartments(String selection, String[] selectionArray) {
        List<Department> departmentRet = new ArrayList<>();
        Cursor dbCursor = null;
        try {
            dbCursor = StoreManager.getInstance().getDb().query(
                    "DepartmentInfoStore",
                    null, selection, selectionArray, null, null,
                    "show_order");
            dbCursor.moveToFirst();
            while (!dbCursor.isAfterLast()) {
                Department department = readDepartment(dbCursor);
                if (department != null) {
                    departmentRet.add(department);
                }
                dbCursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dbCursor != null && !dbCursor.isClosed()) {
                dbCursor.close();
            }
        }
        return departmentRet;
    }

    /**
     * Reads only the current row; the caller positions and closes the cursor.
     */
    public static Department readDepartment(Cursor dbCursor) {
        Department departmentBean = new Department();
        departmentBean.setId(dbCursor.getString(dbCursor.getColumnIndex("id")));
        departmentBean.setDisplayName(dbCursor.getString(dbCursor.getColumnIndex("display_name")));
        departmentBean.setDescription(dbCursor.getString(dbCursor.getColumnIndex("description")));
        departmentBean.setDepartmentType(dbCursor.getString(dbCursor.getColumnIndex("department_type")));
        departmentBean.setParentId(dbCursor.getString(dbCursor.getColumnIndex("parent_id")));
        departmentBean.setParentName(dbCursor.getString(dbCursor.getColumnIndex("parent_name")));
        departmentBean.setDel(dbCursor.getInt(dbCursor.getColumnIndex("del")));
        departmentBean.setShowOrder(dbCursor.getInt(dbCursor.getColumnIndex("show_order")));
        return departmentBean;
    }

    public static List<String> getChildDepartmentIds(String parentDepartmentId) {
        if (TextUtils.isEmpty(parentDepartmentId)) {
            return queryDepartmentIds(
                    "parent_id is null and del != 1",
                    null
            );
        }
        return queryDepartmentIds(
                "parent_id = ? and del != 1",
                new String[]{parentDepartmentId}
        );
    }

    public static List<String> getRootDepartmentIds() {
        return queryDepartmentIds(
                "parent_id is null and del != 1",
                null
        );
    }

    /**
     * Works like queryDepartments but fetches only the id column and drops rows whose id is null
     * or empty.
     */
    public static List<String> queryDepartmentIds(String selection, String[] selectionArray) {
        List<String> childDepartmentIds = new ArrayList<>();
        Cursor dbCursor = null;
        try {
            dbCursor = StoreManager.getInstance().getDb().query(
                    "DepartmentInfoStore",
                    new String[]{"id"},
                    selection, selectionArray, null, null,
                    "show_order");
            dbCursor.moveToFirst();
            while (!dbCursor.isAfterLast()) {
                String departmentId = dbCursor.getString(dbCursor.getColumnIndex("id"));
                if (!TextUtils.isEmpty(departmentId)) {
                    childDepartmentIds.add(departmentId);
                }
                dbCursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dbCursor != null && !dbCursor.isClosed()) {
                dbCursor.close();
            }
        }
        return childDepartmentIds;
    }

    /**
     * Returns 0 for an empty id; otherwise the count, including the include-me and exclusion
     * rules, comes entirely from UserStoreHelper.
     */
    public static int countMembers(String departmentId, boolean includeMe, List<String> excludeMatrixIds) {
        if (TextUtils.isEmpty(departmentId)) {
            return 0;
        }
        return UserStoreHelper.countUsersInDepartment(departmentId, includeMe, excludeMatrixIds);
    }

    // Collects the ids of all descendant departments recursively; null when there are none.
    public static List<String> getAllChildDepartmentIds(String departmentId) {
        if (TextUtils.isEmpty(departmentId)) {
            return null;
        }
        List<String> childDepartments = new ArrayList<>();
        List<String> departmentIds = getChildDepartmentIds(departmentId);
        if (departmentIds.size() == 0) {
            return null;
        }
        childDepartments.addAll(departmentIds);
        // Direct children are added first, then each child's descendants in turn. For A with
        // children B and C and grandchild D under B, the result is [B, C, D]. A leaf child yields
        // null here, which the check below skips.
        for (String child : departmentIds) {
            List<String> childIds = getAllChildDepartmentIds(child);
            if (childIds != null && childIds.size() > 0) {
                childDepartments.addAll(childIds);
            }
        }
        return childDepartments;
    }

    public static List<User> searchDepartmentUsers(String search, int limit, String parentId) {
        List<User> userRet = new ArrayList<>();
        Cursor dbCursor = null;
        String selection = "display_name like ?";
        // The search text is wrapped for a substring match, so "ops" becomes "%ops%". With parent
        // id "p1" the arguments become ["%ops%", "p1"], in the same order as the placeholders.
        String[] selectArray = new String[]{"%" + search + "%"};
        if (!TextUtils.isEmpty(parentId)) {
            selection += " AND parent_id = ? ";
            selectArray = new String[]{"%" + search + "%", parentId};
        }
        selection += " AND del != 1 ";
        try {
            dbCursor = StoreManager.getInstance().getDb().query(
                    "DepartmentInfoStore", null, selection,
                    selectArray, null, null, null, String.valueOf(limit));
            dbCursor.moveToFirst();
            while (!dbCursor.isAfterLast()) {
                Department department = readDepartment(dbCursor);
                // Matching departments are returned as user entries of type 5
                User user = new User();
                user.setDisplayName(department.getDisplayName());
                user.setId(department.getId());
                // The department id fills both the id and the matrix id, and the parent's name is
                // stored as the entry's department name.
                user.setMatrixId(department.getId());
                user.setType(5);
                user.setDepartmentName(department.getParentName());
                userRet.add(user);
                dbCursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dbCursor != null && !dbCursor.isClosed()) {
                dbCursor.close();
            }
        }
        return userRet;
    }
}
