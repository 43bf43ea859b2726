/*
 * Reads and writes department rows in the DepartmentInfoStore table of the SQLCipher database held
 * by StoreManager. Rows are converted to and from Department objects through one column mapping.
 * Writes go in as one batch inside a transaction. Reads fetch whole rows or only ids, filter by
 * parent and by the del flag, and sort by show_order. Descendant ids are gathered recursively from
 * the id queries, and user counts are summed over a department and, optionally, all of its
 * descendants through UserStoreHelper. Exceptions are caught, so callers get null or an empty list
 * rather than an exception.
 */
package ai.ralnerel.eachchat.android.base.store.helper;

import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.store.StoreManager;
import app.contacts.store.UserStoreHelper;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class DepartmentStoreHelper {
    private static String TAG = "DepartmentStoreHelper";

    /**
     * Writes the whole batch in one transaction. A null entry or a department with an empty id is
     * skipped. A row that clashes with a unique constraint of the table replaces the stored row
     * instead of failing.
     */
    public static void bulkInsert(List<Department> departments) {
        if (departments == null || departments.size() == 0) {
            return;
        }
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();
        try {
            for (int i=0; i<departments.size(); i++) {
                Department department = departments.get(i);
                if (department == null || TextUtils.isEmpty(department.getId())) {
                    continue;
                }
                ContentValues contentValues = getContentValues(department);
                db.insertWithOnConflict("DepartmentInfoStore",
                        "id", contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // This line is reached only after every row is written. If any insert throws, the
            // catch skips it and endTransaction rolls back the whole batch, so none of it is kept.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Looks up one row by exact id with no del filter, so a row marked deleted is returned as
     * well. An empty id returns null without opening the database.
     */
    public static Department getDepartmentById(String departmentId) {
        Cursor cursor = null;
        Department department = null;
        if (TextUtils.isEmpty(departmentId)) {
            return department;
        }
        try {
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            cursor = db.query("DepartmentInfoStore", null, "id = ?",
                    new String[]{departmentId}, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                department = cursor2Department(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the cursor in finally releases it on both the normal path and the exception
            // path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return department;
    }

    /**
     * An empty parent id falls back to the root departments. Otherwise only the direct children
     * whose del is not 1 are returned, sorted by show_order.
     */
    public static List<Department> getDepartmentsByParentId(String parentId) {
        if (TextUtils.isEmpty(parentId)) {
            return getRootDepartments();
        }
        // A row whose del is NULL also fails this test, because a comparison with NULL is never
        // true in SQL.
        String selection = "parent_id = ? and del != 1";
        String[] selectionValue = new String[]{parentId};
        return queryDepartments(selection, selectionValue);
    }

    public static List<Department> getRootDepartments() {
        // Root departments are the rows with no parent_id, with the same del filter as the child
        // query.
        String selection = "parent_id is null and del != 1";
        return queryDepartments(selection, null);
    }

    /**
     * Passes no selection, so every row comes back, including those marked deleted.
     */
    public static List<Department> getDepartments() {
        return queryDepartments(null, null);
    }

    /**
     * Shared by the list queries. It walks the cursor from the first row past the last, mapping
     * each row with cursor2Department. If an exception occurs midway, the rows collected so far
     * are still returned.
     */
    private static List<Department> queryDepartments(String selection, String[] selectionValue) {
        List<Department> teamDetailList = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            // Sorting by show_order keeps siblings in their display order, ascending.
            cursor = db.query("DepartmentInfoStore", null, selection,
                    selectionValue, null, null, "show_order");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Department department = cursor2Department(cursor);
                if (department != null) {
                    teamDetailList.add(department);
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
        return teamDetailList;
    }

    /**
     * Reads each column by name, so the cursor must come from a query that selected all of these
     * columns. The names must match the ones written by getContentValues.
     */
    private static Department cursor2Department(android.database.Cursor cursor) {
        Department department = new Department();
        department.setId(cursor.getString(cursor.getColumnIndex("id")));
        department.setDisplayName(cursor.getString(cursor.getColumnIndex("display_name")));
        department.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        department.setDepartmentType(cursor.getString(cursor.getColumnIndex("department_type")));
        department.setParentId(cursor.getString(cursor.getColumnIndex("parent_id")));
        department.setParentName(cursor.getString(cursor.getColumnIndex("parent_name")));
        department.setDel(cursor.getInt(cursor.getColumnIndex("del")));
        department.setShowOrder(cursor.getInt(cursor.getColumnIndex("show_order")));
        return department;
    }

    /**
     * Must stay in step with cursor2Department. The id column is included so a conflicting insert
     * can replace the existing row.
     */
    private static ContentValues getContentValues(Department department) {
        ContentValues values = new ContentValues();
        values.put("id", department.getId());
        values.put("display_name", department.getDisplayName());
        values.put("description", department.getDescription());
        values.put("department_type", department.getDepartmentType());
        values.put("parent_id", department.getParentId());
        values.put("parent_name", department.getParentName());
        values.put("del", department.getDel());
        values.put("show_order", department.getShowOrder());
        return values;
    }

    /**
     * Mirrors getDepartmentsByParentId but returns only the ids: the root ids for an empty parent,
     * otherwise the non-deleted direct children in show_order.
     */
    public static List<String> getDepartmentIdsByParentId(String parentId) {
        if (TextUtils.isEmpty(parentId)) {
            return getRootDepartmentIds();
        }
        String selection = "parent_id = ? and del != 1";
        String[] selectionValue = new String[]{parentId};
        return queryDepartmentIds(selection, selectionValue);
    }

    public static List<String> getRootDepartmentIds() {
        String selection = "parent_id is null and del != 1";
        return queryDepartmentIds(selection, null);
    }

    /**
     * Selects only the id column, which is lighter than loading whole departments for tree walks.
     * Empty ids are dropped from the result.
     */
    private static List<String> queryDepartmentIds(String selection, String[] selectionValue) {
        List<String> teamIdList = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            cursor = db.query("DepartmentInfoStore", new String[]{"id"},
                    selection, selectionValue, null, null, "show_order");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                if (!TextUtils.isEmpty(id)) {
                    teamIdList.add(id);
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
        return teamIdList;
    }

    /**
     * Adds the department's own users to, optionally, the users of every descendant. For example,
     * a department with 3 users and children holding 2 and 4 gives 3 + 2 + 4 = 9 when
     * containChildrens is true, and 3 when it is false.
     */
    public static int getDepartmentUserCount(String departmentId, boolean containChildrens) {
        if (TextUtils.isEmpty(departmentId)) {
            return 0;
        }
        int count = UserStoreHelper.countUsersInDepartment(departmentId, false, null);
        // getAllChildDepartmentIds returns null for a department with no children, so the null
        // check also covers a leaf.
        List<String> childIds = containChildrens ? getAllChildDepartmentIds(departmentId) : null;
        if (childIds != null) {
            for (String childId : childIds) {
                count += UserStoreHelper.countUsersInDepartment(childId, false, null);
            }
        }
        return count;
    }

    /**
     * Collects descendants level by level under each branch. All direct children come first, then
     * each child's own descendants are appended in turn. For example, if A has children B and C,
     * and B has child D, the result for A is [B, C, D].
     */
    public static List<String> getAllChildDepartmentIds(String departmentId) {
        if (TextUtils.isEmpty(departmentId)) {
            return null;
        }
        List<String> allDepartmentIds = new ArrayList<>();
        List<String> directlyChild = getDepartmentIdsByParentId(departmentId);
        // Returning null rather than an empty list ends the recursion at a leaf, so callers must
        // check for null.
        if (directlyChild.size() == 0) {
            return null;
        }
        allDepartmentIds.addAll(directlyChild);

        for (String id : directlyChild) {
            List<String> childChilds = getAllChildDepartmentIds(id);
            if (childChilds != null && childChilds.size() > 0) {
                allDepartmentIds.addAll(childChilds);
            }
        }
        return allDepartmentIds;
    }

    // Loads the department stored under the given id
    public static Department getParentDepartment(String departmentId) {
        // Uses the same id lookup as getDepartmentById, with no del filter, so a row marked
        // deleted is still returned.
        Cursor cursor = null;
        Department parentDepartment = null;
        if (TextUtils.isEmpty(departmentId)) {
            return parentDepartment;
        }
        try {
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            cursor = db.query("DepartmentInfoStore", null, "id = ?",
                    new String[]{departmentId}, null, null, null);
            if (null != cursor) {
                cursor.moveToFirst();
                parentDepartment = cursor2Department(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return parentDepartment;
    }
}
