/*
 * Declares the schema of a conversation table within teams, holding name, type, display and
 * reminder settings, sort order, recent and topic times and a privilege code, returned by
 * getCreateSQL.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.team;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class ConversationStore extends Store {

    //频道的表
    public static final ConversationStore STORE = new ConversationStore();
    public static final String TABLE_NAME = "ConversationStore";
    @Override
    public String getCreateSQL() {
        // conversationId, teamId and conversationName must be present and del defaults to 0; no
        // column besides _id is unique, so the same conversationId can be stored in more than one
        // row.
        return "CREATE TABLE IF NOT EXISTS ConversationStore (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "conversationId INTEGER NOT NULL," +
                "teamId INTEGER NOT NULL," +
                "conversationName VARCHAR NOT NULL," +
                "description VARCHAR," +
                "conversationType INTEGER," +
                "autoDisplay INTEGER," +
                "coordinate INTEGER," +
                "del INTEGER NOT NULL DEFAULT 0," +
                "createdBy VARCHAR," +
                "created VARCHAR," +
                "top INTEGER," +
                "isNotShow INTEGER," +
                "remind INTEGER," +
                "recentTimestamp BIGINT," +
                "updateTimestamp BIGINT," +
                "sort INTEGER," +
                "currentTopicTime BIGINT," +
                "privilegeCode VARCHAR" + ")";
    }
}
