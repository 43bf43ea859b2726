/*
 * Declares the schema of a topic table, each row tied to a conversation and team, with author,
 * referenced topic, user id lists, counts, content, conversationUserIds and conversationUserCount,
 * returned by getCreateSQL.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.team;

import ai.ralnerel.eachchat.android.base.store.db.Store;

public class TopicStore extends Store {
    public static final TopicStore STORE = new TopicStore();
    public static final String TABLE_NAME = "TopicStore";

    @Override
    public String getCreateSQL() {
        // Timestamps are BIGINT here, and conversationId and teamId may be null, unlike
        // TopicCommentStore where both are NOT NULL; readerFlag, subFlag, upFlag, delFlag and
        // conversationUserCount default to 0.
        return "CREATE TABLE IF NOT EXISTS TopicStore (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "conversationId INTEGER ," +
                "teamId INTEGER," +
                "timestamp BIGINT," +
                "updateTimestamp BIGINT," +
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
                "conversationUserIds VARCHAR," +
                "conversationUserCount INTEGER NOT NULL DEFAULT 0," +
                "delFlag INTEGER NOT NULL DEFAULT 0" + " )";
    }
}
