/*
 * Defines the user table with hand-written SQL keyed by the text user_id, holding names, avatars,
 * profile and status fields, plus a unique index over user_id, department and user name.
 */
package ai.ralnerel.eachchat.android.base.store.db.table;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class UserInfoStore extends Store {

    public static final String TABLE_NAME = "UserInfoStore";
    public static final UserInfoStore STORE = new UserInfoStore();
    /**
     * Has no IF NOT EXISTS, so it must run once per database; a second run fails because
     * user_index already exists.
     */
    public static final String CREATE_INDEX = "CREATE UNIQUE INDEX user_index ON " + TABLE_NAME + " (user_id,belong_to_department_id,user_name)";


    @Override
    public String getCreateSQL() {
        // Only del has a default, 0; every other column an insert leaves out is stored as NULL.
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (user_id VARCHAR PRIMARY KEY NOT NULL,"
                + "belong_to_department_id VARCHAR,"
                + "user_name VARCHAR,"
                + "user_display_name VARCHAR,"
                + "user_nickname VARCHAR,"
                + "user_profile_url VARCHAR,"
                + "user_type VARCHAR,"
                + "user_title VARCHAR,"
                + "user_preferred_language VARCHAR,"
                + "user_locale VARCHAR,"
                + "user_timezone VARCHAR,"
                + "display_name_py VARCHAR,"
                + "remark_name VARCHAR,"
                + "remark_name_py VARCHAR,"
                + "avatar_o_url VARCHAR,"
                + "avatar_t_url VARCHAR,"
                + "user_active INTEGER,"
                + "work_description VARCHAR,"
                + "manager_id VARCHAR,"
                + "del INTEGER DEFAULT 0,"
                + "matrix_id VARCHAR,"
                + "status_description VARCHAR)";
    }
}
