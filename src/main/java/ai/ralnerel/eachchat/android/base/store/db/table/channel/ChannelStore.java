/*
 * Declares the schema of a channel table keyed by channelId, with name, owner, avatar URLs, member
 * and manager id lists and several integer flags, returned as one CREATE statement by
 * getCreateSQL.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.channel;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class ChannelStore extends Store  {

    //自服务频道

    public static final ChannelStore STORE = new ChannelStore();
    /**
     * The same name is written out again inside the SQL string below, so a rename has to change
     * both places.
     */
    public static final String TABLE_NAME = "ChannelStore";
    @Override
    public String getCreateSQL() {
        // userIds and managerUserIds are single VARCHAR columns, so each row holds its whole id
        // list as one string rather than as rows in a separate table.
        return "CREATE TABLE IF NOT EXISTS ChannelStore (" +
                "channelId VARCHAR PRIMARY KEY," +
                "channelName VARCHAR," +
                "description VARCHAR," +
                "channelType  INTEGER," +
                "type  INTEGER," +
                "owner  VARCHAR," +
                "delFlag  INTEGER," +
                "subFlag  INTEGER," +
                "hideFlag  INTEGER," +
                "topFlag  INTEGER," +
                "notificationFlag  INTEGER," +
                "avatarOUrl  VARCHAR," +
                "avatarTUrl  VARCHAR," +
                "userIds VARCHAR," +
                "managerUserIds VARCHAR," +
                "timestamp BIGINT," +
                "updateTimestamp BIGINT," +
                "sort INTEGER," +
                "managerFlag INTEGER" + ")";
    }
}
