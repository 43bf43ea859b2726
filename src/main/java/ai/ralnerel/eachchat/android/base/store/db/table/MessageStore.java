/*
 * Defines the message table with hand-written SQL keyed by the text message_id, plus a unique
 * index over message_id and group_id.
 */
package ai.ralnerel.eachchat.android.base.store.db.table;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class MessageStore extends Store {

    public static final String TABLE_NAME = "MessageStore";
    public static final MessageStore STORE = new MessageStore();
    /**
     * Has no IF NOT EXISTS, so it must run once per database; a second run fails because
     * message_index already exists.
     */
    public static final String CREATE_INDEX = "CREATE UNIQUE INDEX message_index ON " + TABLE_NAME + " (message_id,group_id)";


    @Override
    public String getCreateSQL() {
        // No column has a default, so any value an insert leaves out is stored as NULL.
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (message_id VARCHAR PRIMARY KEY NOT NULL,"
                + "time_line_id VARCHAR,"
                + "message_type INTEGER,"
                + "message_direction INTEGER,"
                + "message_status INTEGER,"
                + "message_content VARCHAR,"
                + "sequence_id BIGINT,"
                + "message_from_id VARCHAR,"
                + "group_id VARCHAR,"
                + "message_timestamp VARCHAR,"
                + "file_local_path VARCHAR,"
                + "secret_id VARCHAR,"
                + "message_to_id VARCHAR,"
                + "team_id INTEGER)";
    }

}
