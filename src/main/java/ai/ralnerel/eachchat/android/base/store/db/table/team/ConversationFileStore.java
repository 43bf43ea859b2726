/*
 * Declares the schema of a table of conversation files, each row placing a file in a team,
 * conversation and folder with its size, type, creator, modifier and timestamps, returned by
 * getCreateSQL.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.team;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class ConversationFileStore extends Store  {

    public static final ConversationFileStore STORE = new ConversationFileStore();
    public static final String TABLE_NAME = "ConversationFileStore";
    @Override
    public String getCreateSQL() {
        // _id is the local AUTOINCREMENT key, while id and fileId are separate BIGINT columns with
        // no uniqueness rule, so inserting the same file again adds a row; created, lastModified
        // and updateTimestamp are stored as text.
        return "CREATE TABLE IF NOT EXISTS ConversationFileStore (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "id BIGINT," +
                "createdBy VARCHAR," +
                "lastModifiedBy VARCHAR," +
                "sourceConversationId INTEGER," +
                "del INTEGER," +
                "teamId INTEGER," +
                "conversationId INTEGER," +
                "type VARCHAR," +
                "size BIGINT," +
                "operator VARCHAR," +
                "fileId BIGINT," +
                "updateTimestamp VARCHAR," +
                "name VARCHAR," +
                "memberId VARCHAR," +
                "top INTEGER," +
                "created VARCHAR," +
                "lastModified VARCHAR," +
                "folderId INTEGER" + ")";
    }
}
