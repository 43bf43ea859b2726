/*
 * Defines the department table with hand-written SQL keyed by the text id, plus a unique index
 * over the id, name and parent columns.
 */
package ai.ralnerel.eachchat.android.base.store.db.table;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class DepartmentInfoStore extends Store {

    public static final String TABLE_NAME = "DepartmentInfoStore";
    public static final DepartmentInfoStore STORE = new DepartmentInfoStore();
    /**
     * Has no IF NOT EXISTS, so it succeeds once per database; a second run fails because
     * department_index already exists.
     */
    public static final String CREATE_INDEX = "CREATE UNIQUE INDEX department_index ON " + TABLE_NAME + " (id,display_name,parent_id,parent_name)";

    @Override
    public String getCreateSQL() {
        // del and show_order default to 0 when an insert leaves them out.
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (id VARCHAR PRIMARY KEY NOT NULL,"
                + "display_name VARCHAR,"
                + "description VARCHAR,"
                + "department_type VARCHAR,"
                + "parent_id VARCHAR,"
                + "del INTEGER DEFAULT 0,"
                + "show_order INTEGER DEFAULT 0,"
                + "parent_name VARCHAR)";
    }
}
