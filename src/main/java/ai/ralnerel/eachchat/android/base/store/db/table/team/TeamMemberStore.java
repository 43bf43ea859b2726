/*
 * Declares the schema linking members to teams, with a member type and display, top and remind
 * values, returned by getCreateSQL.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.team;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class TeamMemberStore extends Store {

    //用户本地团队的表
    public static final TeamMemberStore STORE = new TeamMemberStore();
    public static final String TABLE_NAME = "TeamMemberStore";
    @Override
    public String getCreateSQL() {
        // teamId must be non-null and memberType falls back to 1; unlike ConversationMemberStore,
        // display, top and remind have no default and may be null.
        return "CREATE TABLE IF NOT EXISTS TeamMemberStore (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "teamId VARCHAR NOT NULL," +
                "memberId VARCHAR," +
                "memberType INTEGER NOT NULL DEFAULT 1 ," +
                "display INTEGER," +
                "top INTEGER," +
                "remind INTEGER," +
                "del INTEGER" + ")";
    }
}
