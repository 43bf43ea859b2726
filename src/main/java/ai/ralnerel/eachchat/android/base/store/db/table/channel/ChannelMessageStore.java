/*
 * Declares the schema of a table of channel messages, one row per sequenceId, through the CREATE
 * statement that getCreateSQL returns.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.channel;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class ChannelMessageStore extends Store  {

    //自服务频道

    public static final ChannelMessageStore STORE = new ChannelMessageStore();
    public static final String TABLE_NAME = "ChannelMessageStore";
    @Override
    public String getCreateSQL() {
        // Because of IF NOT EXISTS, running this on a database that already has the table does
        // nothing, so editing the column list here does not change an existing table; a second row
        // with the same sequenceId fails its insert.
        return "CREATE TABLE IF NOT EXISTS ChannelMessageStore (" +
                "sequenceId VARCHAR PRIMARY KEY," +
                "msgId VARCHAR," +
                "channelId VARCHAR," +
                "msgContentType  INTEGER," +
                "fromId  VARCHAR," +
                "timestamp  BIGINT," +
                "content  VARCHAR," +
                "delFlag INTEGER," +
                "updateTimestamp BIGINT," +
                "timelineId VARCHAR" + ")";
    }
}
