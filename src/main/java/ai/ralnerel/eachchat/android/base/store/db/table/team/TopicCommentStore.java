/*
 * Declares the schema of a topic comment table, each row tied to a conversation and team, with
 * author, topic ids, user id lists, counts, content and readerFlag, subFlag and upFlag values,
 * returned by getCreateSQL.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.team;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class TopicCommentStore extends Store {



    public static final TopicCommentStore STORE = new TopicCommentStore();
    public static final String TABLE_NAME = "TopicCommentStore";
    @Override
    public String getCreateSQL() {
        // Unlike TopicStore, timestamp and updateTimestamp are VARCHAR here, so they sort as text;
        // each user id list is one string per row, and readerFlag, subFlag, upFlag and delFlag
        // default to 0 when an insert leaves them out.
        return "CREATE TABLE IF NOT EXISTS TopicCommentStore (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "conversationId INTEGER NOT NULL," +
                "teamId INTEGER NOT NULL," +
                "timestamp VARCHAR," +
                "updateTimestamp VARCHAR," +
                "readerFlag INTEGER NOT NULL DEFAULT 0," +
                "subFlag INTEGER NOT NULL DEFAULT 0," +
                "fromId VARCHAR," +
                "reTopicId VARCHAR," +
                "subUserIds VARCHAR," +
                "topUserIds VARCHAR," +
                "upUserIds VARCHAR," +
                "topicId VARCHAR," +
                "upFlag INTEGER NOT NULL DEFAULT 0," +
                "replyCount INTEGER," +
                "upCount INTEGER," +
                "content VARCHAR," +
                "commentCount INTEGER," +
                "lastComment VARCHAR," +
                "delFlag INTEGER NOT NULL DEFAULT 0" + " )";
    }
}
