/*
 * Defines the group table with hand-written SQL: an auto-increment _id, a required unique
 * group_id, and text and integer columns for members, notices, drafts and unread state.
 */
package ai.ralnerel.eachchat.android.base.store.db.table;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class GroupStore extends Store {

    public static final String TABLE_NAME = "GroupStore";
    public static final GroupStore STORE = new GroupStore();
    /**
     * Has no IF NOT EXISTS, so it must run once per database; a second run fails because
     * group_index already exists.
     */
    public static final String CREATE_INDEX = "CREATE UNIQUE INDEX group_index ON " + TABLE_NAME + " (group_id)";

    @Override
    public String getCreateSQL() {
        // is_encryption and read_status_max_seq_id start at 0 when an insert leaves them out;
        // un_read_count has no default and stays NULL.
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "group_id VARCHAR NOT NULL UNIQUE,"
                + "contain_user_id VARCHAR,"
                + "group_name VARCHAR,"
                + "group_avatar VARCHAR,"
                + "group_type INTEGER,"
                + "status INTEGER,"
                + "manager_id VARCHAR,"
                + "user_id VARCHAR,"
                + "last_message_content VARCHAR,"
                + "last_message_time VARCHAR,"
                + "owner VARCHAR,"
                + "group_notice VARCHAR,"
                + "notice_time VARCHAR,"
                + "notice_userId VARCHAR,"
                + "draft VARCHAR,"
                + "mention_flag INTEGER,"
                + "is_encryption INTEGER DEFAULT 0,"
                + "read_status_max_seq_id BIGINT DEFAULT 0,"
                + "un_read_count INTEGER)";
    }
}
