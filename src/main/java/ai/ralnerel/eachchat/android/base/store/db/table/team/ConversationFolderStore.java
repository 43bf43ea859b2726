/*
 * Declares the schema of a conversation folder table, where each folder carries a parentId and
 * level along with team, conversation and creator fields, returned by getCreateSQL.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.team;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class ConversationFolderStore extends Store {

    //频道的表
    public static final ConversationFolderStore STORE = new ConversationFolderStore();
    public static final String TABLE_NAME = "ConversationFolderStore";
    @Override
    public String getCreateSQL() {
        // folderId INTEGER PRIMARY KEY aliases the SQLite rowid without AUTOINCREMENT: a supplied
        // value is kept as given, a null one gets the next free rowid, and a duplicate fails the
        // insert.
        return "CREATE TABLE IF NOT EXISTS ConversationFolderStore (" +
                "folderId INTEGER PRIMARY KEY," +
                "teamId INTEGER," +
                "conversationId INTEGER," +
                "folderName VARCHAR," +
                "parentId INTEGER," +
                "level INTEGER," +
                "top INTEGER," +
                "createdBy VARCHAR," +
                "lastModifiedBy VARCHAR," +
                "updateTimestamp BIGINT," +
                "del INTEGER" + ")";
    }
}
