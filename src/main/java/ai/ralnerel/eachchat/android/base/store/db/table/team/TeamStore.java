/*
 * Declares the schema of the local team table, with name, type, avatar URLs, beFound and tagScope
 * settings, creator and privilege code, returned by getCreateSQL.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.team;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class TeamStore extends Store {

    //用户本地团队的表
    public static final TeamStore STORE = new TeamStore();
    public static final String TABLE_NAME = "TeamStore";
    @Override
    public String getCreateSQL() {
        // id is NOT NULL UNIQUE, so a second row with the same team id fails its insert, while _id
        // stays the local AUTOINCREMENT key; beFound and tagScope default to 1 and del defaults to
        // 0.
        return "CREATE TABLE IF NOT EXISTS TeamStore (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "id INTEGER NOT NULL UNIQUE," +
                "teamName VARCHAR NOT NULL," +
                "description VARCHAR," +
                "teamType INTEGER," +
                "avatarOUrl VARCHAR," +
                "avatarTUrl VARCHAR," +
                "beFound INTEGER NOT NULL DEFAULT 1," +
                "tagScope INTEGER NOT NULL DEFAULT 1," +
                "del INTEGER NOT NULL DEFAULT 0," +
                "isNotShow INTEGER," +
                "createdBy VARCHAR," +
                "created VARCHAR," +
                "privilegeCode VARCHAR" + ")";
    }
}
