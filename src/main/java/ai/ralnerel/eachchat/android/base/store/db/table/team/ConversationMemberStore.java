/*
 * Declares the schema linking members to team conversations, with a member type and top, display
 * and remind settings, returned by getCreateSQL.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.team;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class ConversationMemberStore extends Store {

    //频道的表
    public static final ConversationMemberStore STORE = new ConversationMemberStore();
    public static final String TABLE_NAME = "ConversationMemberStore";
    @Override
    public String getCreateSQL() {
        // An insert that leaves out the defaulted columns gets memberType 1, top 0, display 1 and
        // remind 0, but an explicit null in any NOT NULL column fails; ids here are VARCHAR, while
        // ConversationStore keeps them as INTEGER.
        return "CREATE TABLE IF NOT EXISTS ConversationMemberStore (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "conversationId VARCHAR NOT NULL," +
                "teamId VARCHAR NOT NULL," +
                "memberId VARCHAR," +
                "memberType INTEGER NOT NULL DEFAULT 1 ," +
                "top INTEGER NOT NULL DEFAULT 0," +
                "display INTEGER NOT NULL DEFAULT 1," +
                "remind INTEGER NOT NULL DEFAULT 0," +
                "del INTEGER" + ")";
    }
}
