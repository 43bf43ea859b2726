/*
 * Declares the schema for notifications, each with an operate type, notify id, operator and
 * operator avatar URLs, content and member id, returned by getCreateSQL.
 */
package ai.ralnerel.eachchat.android.base.store.db.table.notify;

import ai.ralnerel.eachchat.android.base.store.db.Store;

/**
 *针对于申请、邀请通知
 */
public class NotifyStore extends Store {


    public static final NotifyStore STORE = new NotifyStore();
    public static final String TABLE_NAME = "NotifyStore";
    @Override
    public String getCreateSQL() {
        // updateTimestamp here is VARCHAR, unlike the BIGINT timestamps in ChannelStore, so values
        // compare as text: "9" sorts after "10".
        return "CREATE TABLE IF NOT EXISTS NotifyStore (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "operateType INTEGER," +
                "notifyId VARCHAR," +
                "operator VARCHAR," +
                "operatorOUrl VARCHAR," +
                "operatorTUrl VARCHAR," +
                "content VARCHAR," +
                "memberId VARCHAR," +
                "updateTimestamp VARCHAR" + ")";
    }
}
