/*
 * Persists departments in the DepartmentInfoStore table and reads them back as a tree.
 * saveDepartments writes a batch in one transaction, findById fetches a single row, and
 * listChildren, listRootDepartments and searchDepartments return rows wrapped as DepartmentBean
 * display items. fromCursor and toContentValues keep the column mapping in one place for all of
 * these methods. The listing and search queries leave out rows whose del column is 1, but findById
 * does not filter on del.
 */
package app.contacts.store;

import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.store.helper.bean.DepartmentBean;

import app.log.Logger;
import app.store.StoreManager;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class DepartmentStore {
  public static String TAG = "DepartmentStoreHelper";

  /**
   * A null or empty list does nothing, and departments that are null or have an empty id are
   * skipped. CONFLICT_REPLACE overwrites any row an insert conflicts with. If an insert throws,
   * the error is logged and setTransactionSuccessful is never reached, so endTransaction rolls
   * back the whole batch.
   */
  public static void saveDepartments(List<Department> departments) {
    if (departments != null && departments.size() != 0) {
      SQLiteDatabase database = StoreManager.getInstance().getDb();
      database.beginTransaction();
      try {
        for (Department department : departments) {
          if (department != null && !TextUtils.isEmpty(department.getId())) {
            database.insertWithOnConflict(
                "DepartmentInfoStore", "id", toContentValues(department),
                SQLiteDatabase.CONFLICT_REPLACE);
          }
        }
        database.setTransactionSuccessful();
      } catch (Exception e) {
        Logger.error(TAG, e.getMessage());
      } finally {
        database.endTransaction();
      }
    }
  }

  public static Department findById(String id) {
    if (TextUtils.isEmpty(id)) {
      return null;
    }
    Department department = null;
    Cursor cursor = null;
    try {
      SQLiteDatabase database = StoreManager.getInstance().getDb();
      cursor =
          database.query("DepartmentInfoStore", null, "id = ?", new String[] {id}, null,
              null, null);
      // Only the first matching row is used; with no match, or on an exception, the method returns
      // null.
      if (cursor != null && cursor.getCount() > 0) {
        cursor.moveToFirst();
        department = fromCursor(cursor);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
      }
    }

    return department;
  }

  public static List<IDisplayBean> listChildren(String id) {
    if (TextUtils.isEmpty(id)) {
      // A null or empty id stands for the top level, so the request is routed to the root listing.
      return listRootDepartments();
    }
    String selection = "parent_id = ? and del != 1";
    return queryDepartments(selection, new String[] {id});
  }

  public static List<IDisplayBean> listRootDepartments() {
    // Roots are rows whose parent_id is SQL NULL; an empty-string parent_id would not match.
    // Because NULL != 1 is not true in SQL, rows with a NULL del are excluded as well.
    String selection = "parent_id is null and del != 1";
    return queryDepartments(selection, null);
  }

  public static List<IDisplayBean> queryDepartments(String selection, String[] selectionArgs) {
    Cursor c = null;
    List<IDisplayBean> departments = new ArrayList<>();
    try {
      SQLiteDatabase db = StoreManager.getInstance().getDb();
      // Results are ordered by show_order ascending; on an exception the trace is printed and the
      // rows read so far are returned.
      c = db.query("DepartmentInfoStore", null, selection, selectionArgs, null, null,
          "show_order");
      for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
        Department department = fromCursor(c);
        if (department != null) {
          DepartmentBean departmentBean = new DepartmentBean(department);
          departments.add(departmentBean);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c != null && !c.isClosed()) {
        c.close();
      }
    }
    return departments;
  }

  public static Department fromCursor(Cursor cursor) {
    Department department = new Department();
    department.setId(
        cursor.getString(cursor.getColumnIndex("id")));
    department.setDisplayName(
        cursor.getString(cursor.getColumnIndex("display_name")));
    department.setDescription(
        cursor.getString(cursor.getColumnIndex("description")));
    department.setDepartmentType(cursor.getString(
        cursor.getColumnIndex("department_type")));
    department.setParentId(
        cursor.getString(cursor.getColumnIndex("parent_id")));
    department.setParentName(
        cursor.getString(cursor.getColumnIndex("parent_name")));
    department.setDel(cursor.getInt(cursor.getColumnIndex("del")));
    department.setShowOrder(
        cursor.getInt(cursor.getColumnIndex("show_order")));

    return department;
  }

  public static ContentValues toContentValues(Department department) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("id", department.getId());
    contentValues.put("display_name", department.getDisplayName());
    contentValues.put("description", department.getDescription());
    contentValues.put("department_type", department.getDepartmentType());
    contentValues.put("parent_id", department.getParentId());
    contentValues.put("parent_name", department.getParentName());
    contentValues.put("del", department.getDel());
    contentValues.put("show_order", department.getShowOrder());

    return contentValues;
  }

  public static List<IDisplayBean> searchDepartments(String str, int limit, String parentId) {
    Cursor c = null;
    List<IDisplayBean> departments = new ArrayList<>();
    try {
      // For example, str "dev" with parentId "42" builds "display_name like ? AND parent_id = ?
      // AND del != 1 " with the arguments "%dev%" and "42", and limit 20 becomes LIMIT "20". Any %
      // or _ inside str also act as wildcards. Only direct children of parentId are matched.
      String selection = "display_name like ?";
      String likeArg = "%" + str + "%";
      String[] selectionArgs = new String[] {likeArg};
      if (!TextUtils.isEmpty(parentId)) {
        selection += " AND parent_id = ? ";
        selectionArgs = new String[] {likeArg, parentId};
      }
      selection += " AND del != 1 ";
      SQLiteDatabase db = StoreManager.getInstance().getDb();
      c = db.query("DepartmentInfoStore", null, selection, selectionArgs, null,
          null, null, String.valueOf(limit));
      for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
        Department department = fromCursor(c);
        DepartmentBean deptBean = new DepartmentBean(department);
        departments.add(deptBean);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c != null && !c.isClosed()) {
        c.close();
      }
    }
    return departments;
  }
}
